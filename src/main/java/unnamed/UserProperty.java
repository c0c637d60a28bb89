package unnamed;

import com.lorvaria.base.utils.LogUtils;

// No analytics server here: each property goes to the log.
public class UserProperty {
    public static void set(String name, boolean value) {
        LogUtils.i(UserProperty.class.getSimpleName(), name + ',' + value);
    }
}
