// Stand-in for the ad SDK's prejudge answer: whether the install is natural.
package com.xm.ark.deviceActivate;

public class PrejudgeNatureBean {
    private final boolean nature;

    public PrejudgeNatureBean(boolean nature) {
        this.nature = nature;
    }

    public boolean isNature() {
        return nature;
    }
}
