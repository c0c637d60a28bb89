/*
 * Two-button dialog holding a keep and a revoke callback. The static show builds and displays it
 * in one call. init wires each button to dismiss the dialog before running its callback.
 */
package com.xm.ark.privacyAgreement;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.R;
import com.xm.ark.base.dialog.AnimationDialog;

/** Asks whether to withdraw the privacy agreement: keep, or revoke. */
public class BackPrivacyAgreementAuthorizeDialog extends AnimationDialog {
    public final Runnable keepCallback;
    public final Runnable revokeCallback;

    public BackPrivacyAgreementAuthorizeDialog(Context context, Runnable keepCallback, Runnable revokeCallback) {
        super(context);
        this.keepCallback = keepCallback;
        this.revokeCallback = revokeCallback;
    }

    public static void show(Activity activity, Runnable keepCallback, Runnable revokeCallback) {
        new BackPrivacyAgreementAuthorizeDialog(activity, keepCallback, revokeCallback).show();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_back_privacy_authorize_layout;
    }

    @Override
    public void init() {
        // Not cancelable, so back and outside taps do nothing; only the two buttons close it.
        setCancelable(false);
        findViewById(R.id.privacy_keep).setOnClickListener(v -> {
            // Both callbacks must be non-null, as they run without a check.
            dismiss();
            keepCallback.run();
        });
        findViewById(R.id.privacy_revoke).setOnClickListener(v -> {
            dismiss();
            revokeCallback.run();
        });
    }
}
