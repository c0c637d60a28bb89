/*
 * Passes CommonApp's application, null before CommonApp.init, to the utility library's Utils.init.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.lorvaria.base.CommonApp;

public class AppBootstrap {
    public static void init() {
        Utils.init(CommonApp.getInstance().getApp());
    }
}
