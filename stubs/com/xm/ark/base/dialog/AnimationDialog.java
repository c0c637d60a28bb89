// Stand-in for the ad SDK's AnimationDialog: shows getLayoutResource(), calls init(); no animation here.
package com.xm.ark.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public abstract class AnimationDialog extends Dialog {
    public AnimationDialog(Context context) {
        super(context);
    }

    public abstract int getLayoutResource();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        init();
    }

    public void dismissNoAnimation() {
        dismiss();
    }
}
