/*
 * Non-cancelable confirmation dialog. Its buttons report the click to PrivacyTracker with this
 * dialog's type and a code, 1 for agree or 2 for disagree, then dismiss the dialog and run the
 * matching callback. showWithCallbacks stores both callbacks before showing, so the handlers find
 * them set.
 */
package com.xm.ark.privacyAgreement;

import android.content.Context;

import com.xm.ark.R;
import com.xm.ark.base.dialog.AnimationDialog;

import unnamed.PrivacyTracker;

/** Second confirmation after "disagree": agree goes on, disagree gives up. */
public class PrivacyAgreementAgainDialog extends AnimationDialog {
    /**
     * Passed unchanged to every PrivacyTracker call, linking the show and click events of one
     * dialog.
     */
    public final int type;
    public Runnable agreeCallback;
    public Runnable disagreeCallback;

    public PrivacyAgreementAgainDialog(Context context, int type) {
        super(context);
        this.type = type;
    }

    public void showWithCallbacks(Runnable agreeCallback, Runnable disagreeCallback) {
        this.agreeCallback = agreeCallback;
        this.disagreeCallback = disagreeCallback;
        show();
        PrivacyTracker.trackPopShow(type);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_privacy_agreement_again_layout;
    }

    @Override
    public void init() {
        setCancelable(false);
        findViewById(R.id.agree).setOnClickListener(v -> {
            PrivacyTracker.trackPopClick(type, 1);
            dismiss();
            agreeCallback.run();
        });
        findViewById(R.id.disagree).setOnClickListener(v -> {
            PrivacyTracker.trackPopClick(type, 2);
            dismiss();
            disagreeCallback.run();
        });
    }
}
