/*
 * Shows a dialog that cannot be cancelled, announcing a changed agreement version. Caller-supplied
 * HTML is the detail text, and the description ends in a clickable policy link. showWithContent
 * builds and shows the dialog from an Activity in one call. show() is overridden so each display
 * is tracked however it is started, and the close icon is the only control here that dismisses the
 * dialog.
 */
package com.xm.ark.privacyAgreement;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.base.dialog.AnimationDialog;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import unnamed.PrivacyTracker;
import unnamed.StringDecoder;

/**
 * 协议版本变更弹窗
 */
public class PrivacyAgreementVChangeDialog extends AnimationDialog {
    /**
     * Read once in init; when it is null or empty, tv_detail keeps what the layout gives it.
     */
    public String htmlContent;

    public PrivacyAgreementVChangeDialog(@NonNull Context context, String htmlContent) {
        super(context);
        this.htmlContent = htmlContent;
    }

    public static void showWithContent(Activity activity, String htmlContent) {
        new PrivacyAgreementVChangeDialog(activity, htmlContent).show();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_privacy_agreement_v_change_layout;
    }

    @Override
    public void init() {
        setCancelable(false);
        TextView tvDesc = findViewById(R.id.tv_desc);
        ((TextView) findViewById(R.id.tv_title)).setText(StringDecoder.decode(""));
        if (!TextUtils.isEmpty(htmlContent)) {
            TextView detail = findViewById(R.id.tv_detail);
            // The content is parsed as HTML markup, so tags are rendered rather than shown as
            // literal text.
            detail.setText(Html.fromHtml(htmlContent));
        }
        // The leading plain segment gets no TextView; only the link segment receives tvDesc, the
        // same pattern the main dialog's agreement text uses.
        SpannableStringBuilder descBuilder = SpanUtils.with(null).append(StringDecoder.decode("")).create();

        String policyLinkText = StringDecoder.decode("");

        tvDesc.setText(descBuilder.append(SpanUtils.with(tvDesc).append(policyLinkText).setClickSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View widget) {
                // The values 3 and 2 are used: 3 is the value show() passes to trackPopShow, and 2
                // is what the main dialog uses for its policy link.
                PrivacyTracker.trackPageClick(3, 2);
                ModuleService.getService(ISupportService.class).launchPolicyPage(getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(StringDecoder.decode("")));
            }
        })
            .create()));
        // Clicks go to onCloseClicked, which dismisses the dialog before tracking the click.
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show() {
        // Tracking follows super.show(), so it is recorded whether the dialog opens through
        // showWithContent or through a direct show() call.
        super.show();
        PrivacyTracker.trackPopShow(3);
    }
}
