// Stand-in for the ad SDK's SceneAdParams: its builder keeps every value it is given under the setter's name;
// the getters the privacy flow reads return what their setters were given.
package com.xm.ark.adcore.core;

import android.app.Activity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The built SceneAdParams keeps its own copy of the builder's map, so setter calls made on the
 * builder after o0OO00O do not change params that were already built. Each builder setter returns
 * the same builder, so calls can be chained.
 */
public class SceneAdParams {
    public interface AppInfoProvider {
        JSONObject getAppInfo();
    }

    public interface PrivacyPolicyListener {
        void onPrivacyRevoked();
    }

    public interface StatusListener {
        void onStatus(boolean isOutside, String name);
    }

    private final Map<String, Object> values;

    private SceneAdParams(Map<String, Object> values) {
        this.values = values;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Given to {@code oo0O0o}. */
    public PrivacyPolicyListener getPrivacyPolicyListener() {
        return (PrivacyPolicyListener) values.get("oo0O0o");
    }

    /** Given to {@code o0oOo000}. */
    public int getPrivacyDialogStyle() {
        return intValue("o0oOo000");
    }

    /** Given to {@code ooooO0}. */
    @SuppressWarnings("unchecked")
    public List<String> getPrivacyActivityChannel() {
        return (List<String>) values.get("ooooO0");
    }

    /** Given to {@code o0OOoO0O}. */
    public int getPrivacyMode() {
        return intValue("o0OOoO0O");
    }

    /**
     * An int setting that was never given reads as 0. The cast holds because each key read here is
     * stored only by a setter that takes an int and boxes it as an Integer.
     */
    private int intValue(String setter) {
        Object value = values.get(setter);
        return value == null ? 0 : (Integer) value;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder keep(String setter, Object value) {
            values.put(setter, value);
            return this;
        }

        public Builder o0oO0oOo(boolean v) { return keep("o0oO0oOo", v); }
        public Builder o0oOo000(int v) { return keep("o0oOo000", v); }
        public Builder oOOoO0Oo(String v) { return keep("oOOoO0Oo", v); }
        public Builder ooOoO0O(String v) { return keep("ooOoO0O", v); }
        public Builder oO0O(String v) { return keep("oO0O", v); }
        public Builder oo00oOoo(String v) { return keep("oo00oOoo", v); }
        public Builder oOO0O0O(String v) { return keep("oOO0O0O", v); }
        public Builder oo0O00OO(String v) { return keep("oo0O00OO", v); }
        public Builder oo0oOooo(String v) { return keep("oo0oOooo", v); }
        public Builder OO(String v) { return keep("OO", v); }
        public Builder o000ooO(int v) { return keep("o000ooO", v); }
        public Builder oO0OO00O(String v) { return keep("oO0OO00O", v); }
        public Builder o0000oOo(Activity v) { return keep("o0000oOo", v); }
        public Builder o0o0O0(String v) { return keep("o0o0O0", v); }
        public Builder oOoo0oOo(String v) { return keep("oOoo0oOo", v); }
        public Builder oO0Oo0O(String v) { return keep("oO0Oo0O", v); }
        public Builder oOoOoO0(String v) { return keep("oOoOoO0", v); }
        public Builder ooO000o0(String v) { return keep("ooO000o0", v); }
        public Builder oOOoo00(AppInfoProvider v) { return keep("oOOoo00", v); }
        public Builder o00oOoo0(boolean v) { return keep("o00oOoo0", v); }
        public Builder oOO0oO00(String v) { return keep("oOO0oO00", v); }
        public Builder ooOOO0oo(String v) { return keep("ooOOO0oo", v); }
        public Builder oO0OOoOO(Class<?> v) { return keep("oO0OOoOO", v); }
        public Builder oOoOOOOO(boolean v) { return keep("oOoOOOOO", v); }
        public Builder oo0OooOO(boolean v) { return keep("oo0OooOO", v); }
        public Builder oo0O0o(PrivacyPolicyListener v) { return keep("oo0O0o", v); }
        public Builder o00oooo(String v) { return keep("o00oooo", v); }
        public Builder oOoOo0oO(String v) { return keep("oOoOo0oO", v); }
        public Builder o0OOoO0O(int v) { return keep("o0OOoO0O", v); }
        public Builder OOO0O0(StatusListener v) { return keep("OOO0O0", v); }
        public Builder ooooO0(List<String> v) { return keep("ooooO0", v); }
        public Builder o00oo0o(boolean v) { return keep("o00oo0o", v); }

        public SceneAdParams o0OO00O() {
            return new SceneAdParams(new HashMap<>(values));
        }
    }
}
