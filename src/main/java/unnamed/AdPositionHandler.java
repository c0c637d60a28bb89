/*
 * Keeps one recorded position, with -1 meaning none. handle logs both positions and clears the
 * record when the given one matches, so each record matches once.
 */
package unnamed;

import android.app.Activity;

import com.lorvaria.base.utils.LogUtils;

public class AdPositionHandler {
    private static int recordedPosition = -1;

    public static void record(int position) {
        recordedPosition = position;
    }

    public static void handle(Activity activity, int position) {
        LogUtils.i(AdPositionHandler.class.getSimpleName(), position + StringDecoder.decode("") + recordedPosition);
        if (position == recordedPosition) {
            recordedPosition = -1;
        }
    }
}
