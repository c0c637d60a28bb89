/*
 * Receives a PrejudgeNatureBean once a prejudge result is known.
 */
package unnamed;

import com.xm.ark.deviceActivate.PrejudgeNatureBean;

public interface PrejudgeCallback {
    void onResult(PrejudgeNatureBean bean);
}
