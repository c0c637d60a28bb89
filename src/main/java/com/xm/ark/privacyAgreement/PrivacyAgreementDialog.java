/*
 * Shows a privacy consent dialog that cannot be cancelled, with a layout and texts chosen by the
 * style PrivacyManager reports: 0 picks the default layout and any other value picks the green
 * one. The caller passes agree and disagree runnables to showWithCallbacks, which stores them in
 * fields that the button listeners from init read when clicked. Agreeing dismisses the dialog and
 * goes through checkPrivacyAndProceed, which runs the agree callback at once or one second later,
 * depending on a flag and the current channel. Disagreeing opens a second confirmation dialog; one
 * of its outcomes proceeds the same way, and the other runs the disagree callback and dismisses.
 */
package com.xm.ark.privacyAgreement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.List;

import unnamed.ChannelConfig;
import unnamed.EventReporter2;
import unnamed.KeyValueStore;
import unnamed.PrivacyFlags;
import unnamed.PrivacyManager;
import unnamed.PrivacyTracker;
import unnamed.StringDecoder;

public class PrivacyAgreementDialog extends AnimationDialog {
    public PrivacyAgreementDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Both callbacks are public and set by showWithCallbacks. Every use checks them for null, so a
     * dialog opened with a plain show() skips them.
     */
    public Runnable agreeCallback;
    public Runnable disagreeCallback;

    /**
     * 显示弹窗
     * @param agreeCallback 同意
     * @param disagreeCallback 不同意
     */
    public void showWithCallbacks(Runnable agreeCallback, Runnable disagreeCallback) {
        // They are stored before show() so both fields are already set when a button click reads
        // them.
        this.agreeCallback = agreeCallback;
        this.disagreeCallback = disagreeCallback;
        show();
        PrivacyTracker.trackPopShow(1);
        EventReporter2.getInstance().report(StringDecoder.decode(""), null, PrivacyManager.getInstance().getSessionId());
    }

    @Override
    public int getLayoutResource() {
        // Any value other than 0, not only 1, selects the green layout. The same test in init
        // picks the text setup, and only the default setup also looks up tv_desc.
        if (PrivacyManager.getInstance().getPrivacyDialogStyle() == 0) {
            return R.layout.dialog_privacy_agreement_layout;
        } else {
            return R.layout.dialog_privacy_agreement_green_layout;
        }
    }

    @Override
    @SuppressLint("")
    public void init() {
        // Back presses and outside touches cannot close it, so the user has to press one of the
        // two buttons.
        setCancelable(false);
        if (PrivacyManager.getInstance().getPrivacyDialogStyle() == 0) {
            setupDefaultTexts();
        } else {
            setupGreenTexts();
        }

        // 点击同意
        findViewById(R.id.agree).setOnClickListener(v -> {
            PrivacyTracker.trackPopClick(1, 1);
            EventReporter2.getInstance().report(StringDecoder.decode(""), StringDecoder.decode(""), PrivacyManager.getInstance().getSessionId());
            // dismissNoAnimation runs before checkPrivacyAndProceed, so an agree callback that
            // runs immediately finds the dialog already dismissed.
            dismissNoAnimation();
            checkPrivacyAndProceed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 点击不同意，弹出二次确认弹窗
        findViewById(R.id.disagree).setOnClickListener(v -> {
            PrivacyTracker.trackPopClick(1, 2);
            EventReporter2.getInstance().report(StringDecoder.decode(""), StringDecoder.decode(""), PrivacyManager.getInstance().getSessionId());
            // The confirmation dialog gets this click's context and the value 2. This dialog is
            // not dismissed here and stays open beneath it until one of the confirmation outcomes
            // runs.
            PrivacyAgreementAgainDialog againDialog = new PrivacyAgreementAgainDialog(v.getContext(), 2);
            // The first lambda is the user agreeing after all, so it repeats the agree button's
            // dismiss-and-proceed steps. The second runs the disagree callback before dismiss(),
            // which takes the animated path, unlike both agree paths.
            againDialog.showWithCallbacks(() -> {
                EventReporter2.getInstance().report(StringDecoder.decode(""), StringDecoder.decode(""), PrivacyManager.getInstance().getSessionId());
                dismissNoAnimation();
                checkPrivacyAndProceed();
            }, () -> {
                EventReporter2.getInstance().report(StringDecoder.decode(""), StringDecoder.decode(""), PrivacyManager.getInstance().getSessionId());
                if (disagreeCallback != null) {
                    disagreeCallback.run();
                }
                dismiss();
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 默认样式
     */
    public final void setupDefaultTexts() {
        TextView descText = findViewById(R.id.tv_desc);
        String appName = AppUtils.getAppName(getContext(), getContext().getPackageName());
        ((TextView) findViewById(R.id.tv_title)).setText(StringDecoder.decode(""));
        //用户隐私
        TextView detail = findViewById(R.id.tv_detail);
        // The second argument is only given to Color.parseColor for the link colour, so it must be
        // a colour string such as "#RRGGBB".
        detail.setText(buildAgreementText(detail, StringDecoder.decode("")));

        descText.setText(StringDecoder.decode(""));
    }

    /**
     * 获取协议文本
     * @param tv 用来承载文本内容的 textView
     * @param themeStr 主题颜色
     */
    public final CharSequence buildAgreementText(TextView tv, String themeStr) {
        // The text is built in this order: a sentence with the app name, then a company sentence
        // only when ChannelConfig has a non-empty company name, then a locally stored text plus a
        // newline when present, then fixed text with two clickable links.
        String appName = AppUtils.getAppName(getContext(), getContext().getPackageName());
        // The stored value is read with a null default, so a missing key leaves localWmTxt null
        // and the isEmpty check below skips it.
        String localWmTxt = KeyValueStore.getStore(StringDecoder.decode("")).decodeString(StringDecoder.decode(""), null);

        // This first segment has no click span, so no TextView is passed. The link segments below
        // pass tv so SpanUtils can make the TextView respond to span clicks.
        SpannableStringBuilder privacyMsgBuilder = SpanUtils.with(null).append(StringDecoder.decode("") + appName + StringDecoder.decode("")).create();
        if (!TextUtils.isEmpty(ChannelConfig.getInstance().getCompanyName())) {
            // The format string receives appName first and the company name second.
            privacyMsgBuilder.append(String.format(StringDecoder.decode(""), appName, ChannelConfig.getInstance().getCompanyName()));
        }

        if (!TextUtils.isEmpty(localWmTxt)) {
            privacyMsgBuilder.append(localWmTxt).append("\n");
        }

        privacyMsgBuilder.append(StringDecoder.decode(""));
        // Each link is its own span built through SpanUtils and appended into the builder. The
        // first opens the agreement page and the second the policy page, both through
        // ISupportService, and the tracker gets 1 or 2 to tell them apart.
        privacyMsgBuilder
            .append(SpanUtils.with(tv).append(StringDecoder.decode(""))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        PrivacyTracker.trackPageClick(1, 1);
                        ModuleService.getService(ISupportService.class).launchAgreementPage(getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // super keeps the default link drawing and only the colour is replaced
                        // with themeStr. A string parseColor cannot read throws when the span is
                        // drawn.
                        ds.setColor(Color.parseColor(themeStr));
                    }
                })
                .create()
            ).append(StringDecoder.decode(""))
            .append(SpanUtils.with(tv).append(StringDecoder.decode(""))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        PrivacyTracker.trackPageClick(1, 2);
                        ModuleService.getService(ISupportService.class).launchPolicyPage(getContext());
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor(themeStr));
                    }
                })
                .create())
            .append(StringDecoder.decode(""));
        privacyMsgBuilder.append(StringDecoder.decode(""));

        return privacyMsgBuilder;
    }


    /**
     * 绿色样式
     */
    public final void setupGreenTexts() {
        String appName = AppUtils.getAppName(getContext(), getContext().getPackageName());
        ((TextView) findViewById(R.id.tv_title)).setText(StringDecoder.decode(""));
        TextView detail = findViewById(R.id.tv_detail);
        // The green style sets only the title and the detail; tv_desc keeps whatever its layout
        // defines.
        detail.setText(buildAgreementText(detail, StringDecoder.decode("")));
    }

    /**
     * 检查是否直接执行回调/延迟执行回调
     */
    public final void checkPrivacyAndProceed() {
        // The global flag comes first: when it is set, the callback is delayed without checking
        // the channel list.
        if (PrivacyFlags.shouldDelayCallback()) {
            runAgreeCallbackDelayed();
            return;
        }

        // Otherwise the callback is delayed only when the current channel id is in the configured
        // list. For example, with the list ["a","b"], channel "b" is delayed and channel "c" runs
        // at once. A null list also runs at once.
        List<String> privacyDelayCallbackChannels = ChannelConfig.getInstance().getPrivacyDelayCallbackChannels();
        String currentChannelId = ChannelConfig.getChannel();
        if (privacyDelayCallbackChannels != null) {
            for (String channelId : privacyDelayCallbackChannels) {
                if (channelId.equals(currentChannelId)) {
                    runAgreeCallbackDelayed();
                    return;
                }
            }
        }
        if (agreeCallback != null) {
            agreeCallback.run();
        }
    }

    /**
     * 延迟回调
     */
    public final void runAgreeCallbackDelayed() {
        // The callback is posted to the UI thread after 1000 ms. The null check happens when the
        // task runs, so a callback set to null in the meantime is skipped.
        ThreadUtils.runInUIThreadDelayed(() -> {
            if (agreeCallback != null) {
                agreeCallback.run();
            }
        }, 1000);
    }
}
