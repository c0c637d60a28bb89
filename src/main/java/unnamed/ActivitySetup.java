/*
 * Asks ARouter to inject the activity, filling its @Autowired fields from the launch intent's
 * extras.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;

public class ActivitySetup {
    public static void apply(Activity activity) {
        ARouter.getInstance().inject(activity);
    }
}
