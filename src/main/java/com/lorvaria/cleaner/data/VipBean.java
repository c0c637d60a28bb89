/*
 * Mutable holder of two membership flags, both false until set; the permanent flag's getter is
 * getPermanentMember, not an is-prefixed name.
 */
package com.lorvaria.cleaner.data;

public class VipBean {
    private boolean member;
    private boolean permanentMember;

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public boolean getPermanentMember() {
        return permanentMember;
    }

    public void setPermanentMember(boolean permanentMember) {
        this.permanentMember = permanentMember;
    }
}
