/*
 * Runs the launch-screen ads: a primary ad in one container and, unless
 * AppConfig.sCheckMainClearFinish is set, a secondary ad in a second container, with a progress
 * animation that acts as the load timeout. loadAds creates the ad workers and starts the
 * animation. The host then calls checkAndResume or resumeLoading, which set showPending so a
 * loaded primary ad gets shown. Every ad callback updates the volatile state and the static
 * adFinished and secondAdFinished flags, and most post skipTask, which calls finishStartup only
 * once the required ads are done. finishStartup runs the StartupFinishCallback once, and detaching
 * releases the workers and stops the animator.
 */
package com.lorvaria.cleaner.module.launchad;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvaria.base.utils.LogUtils;
import com.lorvaria.cleaner.R;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ActivityStateChecker;
import unnamed.AdListener;
import unnamed.AppConfig;
import unnamed.ChannelConfig;
import unnamed.EventReporter;
import unnamed.ExtraRewardInfo;
import unnamed.KeyResolver;
import unnamed.MainThreadRunner;
import unnamed.NbHelper;
import unnamed.PreferenceStore;
import unnamed.StartupAdConfig;
import unnamed.StartupFinishCallback;
import unnamed.TimeRecorder;
import unnamed.TraceRecorder;
import unnamed.TrackEventLogger;

/**
 * 启动广告View
 *
 * 封装了启动广告的加载、展示、进度条、超时等逻辑
 */
public class StartupView extends RelativeLayout {

    /**
     * Receives the primary ad through AdWorkerParams.setBannerContainer in loadPrimaryAd.
     */
    public FrameLayout adContainer;
    /**
     * Holds the secondary ad; made visible just before that ad is shown and set to GONE when the
     * secondary ad fails, closes or finishes.
     */
    public FrameLayout secondAdContainer;
    public ProgressBar progressBar;
    public TextView tipsText;
    /**
     * Set in loadPrimaryAd and cleared by releaseAds when destroyed; handleAdState treats a null
     * worker as a finished ad.
     */
    public AdWorker primaryAdWorker;
    public AdWorker secondaryAdWorker;
    /**
     * Invoked at most once, because finishStartup clears it right after calling onFinish.
     */
    public StartupFinishCallback finishCallback;

    /**
     * Static, so shared by every StartupView and kept until finishStartup resets it; true once the
     * primary ad has ended, failed or was found unusable.
     */
    public static boolean adFinished = false;
    /**
     * Static twin of adFinished for the secondary ad; finishWhenAdsDone only reads it in two-ad
     * mode.
     */
    public static boolean secondAdFinished = false;

    /** 启动广告状态 */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int LOADING = 0;
        int LOADED = 1;
        int SHOWING = 2;
        int LOAD_FAILED = 3;
        int SHOW_FAIL = 4;
        int VIDEO_FINISHED = 5;
        int CLOSE = 6;
        /**
         * Initial value, and the only state from which loadAds starts loading; later calls skip
         * straight past that block.
         */
        int NO_INIT = -1;
    }

    /**
     * Volatile because it is written from ad listener callbacks, the animator end listener and
     * handleLoadFailed, and read by checkAndResume.
     */
    public volatile @State int state = State.NO_INIT;
    /**
     * Set by checkAndResume while still loading, and by resumeLoading. Until it is true, a loaded
     * primary ad is only recorded, and the timeout and failure paths do not post skipTask.
     */
    public volatile boolean showPending = false;

    /**
     * Set in loadAds; onAdLoaded subtracts it from the current time to log load time, e.g. a start
     * at 1000 and a load at 3500 logs 2500 ms.
     */
    public long startTime;
    /**
     * Length of the progress animation: adConfig.second seconds times 1000, e.g. 5 gives 5000 ms.
     */
    public long durationMillis;
    public ObjectAnimator progressAnimator;
    /**
     * Fetched lazily from StartupAdConfig by whichever of loadPrimaryAd and startProgressAnimation
     * runs first; first is the scene request id and second the duration in seconds.
     */
    public Pair<String, Integer> adConfig = null;

    /** 加载广告超时跳过 */
    public Runnable loadFailedTask = () -> handleLoadFailed();

    /** 跳过广告 */
    public Runnable skipTask = () -> finishWhenAdsDone();

    public StartupView(Context context) {
        super(context);
        // Each constructor inflates and binds the child views, so the container and progress
        // fields are set before any other method runs.
        initView();
    }

    public StartupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StartupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Destroys each worker that releaseAds accepts and clears its reference, so a delayed
        // showSecondaryAd finds null and returns.
        releaseAds();
        // Listeners are removed before cancel because cancelling ends the animator, which would
        // otherwise run onAnimationEnd, set LOAD_FAILED and post skipTask for a detached view.
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 设置播放完初始化任务回调
     */
    public void setFinishCallback(StartupFinishCallback callback) {
        // Replaces any earlier callback; only the last one set is run by finishStartup.
        this.finishCallback = callback;
        for (int i = 0; i < 10; i++) {}
    }

    public void initView() {
        // Passing true attaches the inflated children directly under this view, so bindViews can
        // find them by id.
        LayoutInflater.from(getContext()).inflate(R.layout.view_main_startup, this, true);
        bindViews();
    }

    public final void bindViews() {
        // A clickable view consumes touch events, so taps on the launch screen don't reach views
        // underneath it.
        setClickable(true);
        adContainer = findViewById(R.id.activity_main_20_start_ad_container);
        secondAdContainer = findViewById(R.id.activity_main_20_start_ad_container2);
        progressBar = findViewById(R.id.start_up_progressBar);
        tipsText = findViewById(R.id.tv_tips);
    }

    /**
     * 开始加载广告
     */
    public void loadAds() {
        // Logs an event and starts three traces under resolved keys; the primary listener stops
        // traces on load, failure and show.
        TrackEventLogger.log(KeyResolver.resolve(""));
        TraceRecorder.start(KeyResolver.resolve(""));
        TraceRecorder.start(KeyResolver.resolve(""));
        TraceRecorder.start(KeyResolver.resolve(""));

        // Reset on every call, even when nothing new is loaded, so the load time logged in
        // onAdLoaded measures from the latest call.
        startTime = System.currentTimeMillis();

        if (this.state == State.NO_INIT) {
            loadPrimaryAd();
            // When sCheckMainClearFinish is set, only the primary ad is loaded, and
            // finishWhenAdsDone waits for adFinished alone.
            if (!AppConfig.sCheckMainClearFinish) {
                loadSecondaryAd();
            } else {
                LogUtils.d(KeyResolver.resolve(""), KeyResolver.resolve(""));
            }
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 检查状态并恢复
     */
    public void checkAndResume() {
        // A host that ActivityStateChecker reports as invalid goes straight to the finish check
        // without showing anything.
        if (ActivityStateChecker.isInvalid(getContext())) {
            TrackEventLogger.log(KeyResolver.resolve(""));
            scheduleSkipTask();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // LOADED shows the primary ad now; LOADING sets showPending so onAdLoaded shows it; any
        // other state (failed, closed, not started) goes to the finish check.
        if (this.state == State.LOADED) {
            handleAdState(State.LOADED);
        } else if (this.state == State.LOADING) {
            showPending = true;
        } else {
            scheduleSkipTask();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 恢复加载
     */
    public void resumeLoading() {
        // Set before loadAds so the eventual onAdLoaded already sees showPending and shows the ad.
        showPending = true;
        loadAds();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public final void loadPrimaryAd() {
        KeyResolver.resolve("");
        KeyResolver.resolve("");
        // The banner container tells the worker where to render the primary ad.
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(adContainer);
        if (adConfig == null) {
            adConfig = StartupAdConfig.getInstance().getAdConfig();
        }

        // This listener drives the primary ad: each end or failure sets adFinished, most also post
        // skipTask, and failure or showing starts the secondary path through
        // handleAdState(SHOWING).
        primaryAdWorker = new AdWorker(getContext(), new SceneAdRequest(adConfig.first), adWorkerParams, new AdListener() {
            @Override
            public void onAdFailed(String errorMessage) {
                // Marks the primary ad done before handing over, so the finish check then waits
                // only on the secondary ad.
                adFinished = true;
                KeyResolver.resolve("");
                KeyResolver.resolve("");
                TrackEventLogger.log(KeyResolver.resolve(""));
                TraceRecorder.stop(KeyResolver.resolve(""));
                ChannelConfig.refresh();
                LogUtils.d(KeyResolver.resolve(""),
                        KeyResolver.resolve("") + String.format(KeyResolver.resolve(""), errorMessage));
                state = State.LOAD_FAILED;
                // In two-ad mode the secondary path starts even though the primary failed; SHOWING
                // here selects that path and does not describe the primary ad.
                if (!AppConfig.sCheckMainClearFinish) {
                    handleAdState(State.SHOWING);
                }
                // Without showPending the host has not asked to show yet; its later checkAndResume
                // sees LOAD_FAILED and posts skipTask there.
                if (showPending) {
                    scheduleSkipTask();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onAdLoaded() {
                KeyResolver.resolve("");
                KeyResolver.resolve("");
                TraceRecorder.stop(KeyResolver.resolve(""));
                TrackEventLogger.log(new String[]{KeyResolver.resolve("")});
                ChannelConfig.refresh();

                // state must become LOADED before hideProgressBar, because cancelling the animator
                // runs onAnimationEnd, which would otherwise mark LOAD_FAILED.
                state = State.LOADED;
                hideProgressBar();

                long timeCost = System.currentTimeMillis() - startTime;
                LogUtils.d(KeyResolver.resolve(""), KeyResolver.resolve("") + timeCost + KeyResolver.resolve("") + showPending);
                // Shows at once only if the host already asked; otherwise checkAndResume shows it
                // later from the LOADED state.
                if (showPending) {
                    handleAdState(State.LOADED);
                }
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onAdShowed() {
                adFinished = true;
                TraceRecorder.stop(KeyResolver.resolve(""));
                KeyResolver.resolve("");
                KeyResolver.resolve("");
                // Records in PreferenceStore and TimeRecorder, under resolved keys, that an ad was
                // shown and when.
                PreferenceStore.putBoolean(KeyResolver.resolve(""), true);
                LogUtils.d(KeyResolver.resolve(""), KeyResolver.resolve(""));
                TimeRecorder.save(KeyResolver.resolve(""), System.currentTimeMillis());

                // Once the primary ad is on screen, two-ad mode queues the secondary ad, which
                // handleAdState shows one second later.
                state = State.SHOWING;
                if (!AppConfig.sCheckMainClearFinish) {
                    handleAdState(State.SHOWING);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdExtraReward(ExtraRewardInfo rewardInfo) {
                super.onAdExtraReward(rewardInfo);
                KeyResolver.resolve("");
                KeyResolver.resolve("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                super.onAdShowFailed(errorInfo);
                KeyResolver.resolve("");
                String message = KeyResolver.resolve("") + JSON.toJSONString(errorInfo);

                adFinished = true;
                // A show failure ends the primary ad; the secondary path still starts in two-ad
                // mode, and skipTask checks whether both are done.
                state = State.SHOW_FAIL;
                if (!AppConfig.sCheckMainClearFinish) {
                    handleAdState(State.SHOWING);
                }
                scheduleSkipTask();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                KeyResolver.resolve("");
                KeyResolver.resolve("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onVideoFinish() {
                // The end of the video counts as done without waiting for a close; skipTask
                // finishes startup if the other ad is also done.
                adFinished = true;
                KeyResolver.resolve("");
                KeyResolver.resolve("");
                LogUtils.d(KeyResolver.resolve(""), KeyResolver.resolve(""));
                state = State.VIDEO_FINISHED;
                scheduleSkipTask();
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onAdClosed() {
                adFinished = true;
                KeyResolver.resolve("");
                KeyResolver.resolve("");
                LogUtils.d(KeyResolver.resolve(""), KeyResolver.resolve(""));
                state = State.CLOSE;
                scheduleSkipTask();
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onStimulateSuccess() {
                super.onStimulateSuccess();
                adFinished = true;
                scheduleSkipTask();
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onRewardFinish() {
                super.onRewardFinish();
                KeyResolver.resolve("");
                KeyResolver.resolve("");
                // Only marks the ad done; finishing waits for a later callback that posts
                // skipTask.
                adFinished = true;
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onAdShowFailed() {
                KeyResolver.resolve("");
                KeyResolver.resolve("");
                adFinished = true;
                state = State.SHOW_FAIL;
                if (!AppConfig.sCheckMainClearFinish) {
                    handleAdState(State.SHOWING);
                }

                scheduleSkipTask();
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
        });
        // oOOoOOo() is called on the new worker, then state becomes LOADING and the progress
        // animation is posted to the main thread.
        primaryAdWorker.oOOoOOo();
        state = State.LOADING;

        // 在主线程启动进度条动画
        MainThreadRunner.post(this::startProgressDeferred);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public final void loadSecondaryAd() {
        KeyResolver.resolve("");
        KeyResolver.resolve("");
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        // Same setup as the primary ad, but it renders into secondAdContainer and takes its scene
        // id from KeyResolver instead of adConfig.
        adWorkerParams.setBannerContainer(secondAdContainer);
        // Every terminal callback here sets secondAdFinished, and the failure, close and finish
        // ones also hide the container and post skipTask; none of them changes state.
        secondaryAdWorker = new AdWorker(getContext(), new SceneAdRequest(KeyResolver.resolve("")), adWorkerParams, new AdListener() {
            @Override
            public void onAdFailed(String errorMessage) {
                KeyResolver.resolve("");
                KeyResolver.resolve("");
                secondAdFinished = true;
                // Hiding the container keeps a failed or finished secondary ad from covering the
                // screen.
                secondAdContainer.setVisibility(GONE);
                ChannelConfig.refresh();

                scheduleSkipTask();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdLoaded() {
                KeyResolver.resolve("");
                KeyResolver.resolve("");
                ChannelConfig.refresh();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onAdShowed() {
                KeyResolver.resolve("");
                KeyResolver.resolve("");
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onAdExtraReward(ExtraRewardInfo rewardInfo) {
                super.onAdExtraReward(rewardInfo);
                KeyResolver.resolve("");
                KeyResolver.resolve("");
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onAdShowFailed(ErrorInfo errorInfo) {
                super.onAdShowFailed(errorInfo);
                KeyResolver.resolve("");
                String message = KeyResolver.resolve("") + JSON.toJSONString(errorInfo);
                secondAdFinished = true;
                secondAdContainer.setVisibility(GONE);

                scheduleSkipTask();
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                KeyResolver.resolve("");
                KeyResolver.resolve("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onVideoFinish() {
                KeyResolver.resolve("");
                KeyResolver.resolve("");
                secondAdFinished = true;
                secondAdContainer.setVisibility(GONE);

                scheduleSkipTask();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onAdClosed() {
                KeyResolver.resolve("");
                KeyResolver.resolve("");
                secondAdFinished = true;
                secondAdContainer.setVisibility(GONE);

                scheduleSkipTask();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onStimulateSuccess() {
                super.onStimulateSuccess();
                secondAdFinished = true;
                secondAdContainer.setVisibility(GONE);

                scheduleSkipTask();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onRewardFinish() {
                super.onRewardFinish();
                KeyResolver.resolve("");
                KeyResolver.resolve("");
                // Marks done without hiding or posting skipTask, so a later callback has to
                // trigger the finish check.
                secondAdFinished = true;
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onAdShowFailed() {
                KeyResolver.resolve("");
                KeyResolver.resolve("");
                secondAdFinished = true;
                secondAdContainer.setVisibility(GONE);

                scheduleSkipTask();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        secondaryAdWorker.oOOoOOo();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 处理广告状态：展示第一个或第二个广告
     *
     * @param state 需处理广告逻辑的状态值
     */
    public final void handleAdState(@State int state) {
        // LOADED shows the primary ad in place; a null worker, or one whose ooO0O0o() returns
        // true, counts as finished so startup is not blocked.
        if (state == State.LOADED) {
            AdWorker adWorker = this.primaryAdWorker;
            if (adWorker != null && !adWorker.ooO0O0o()) {
                // Casting getContext() to Activity requires the view to be created with an
                // Activity context; any other Context throws ClassCastException.
                this.primaryAdWorker.oOOo00((Activity) getContext());
            } else {
                adFinished = true;
                scheduleSkipTask();
            }
        } else if (state == State.SHOWING) {
            // SHOWING starts the secondary path: the ad is shown one second later on the main
            // thread, or marked finished at once if no usable worker exists.
            AdWorker adWorker = this.secondaryAdWorker;
            if (adWorker != null && !adWorker.ooO0O0o()) {
                MainThreadRunner.postDelayed(() -> showSecondaryAd(), 1000L);
            } else {
                secondAdFinished = true;
                scheduleSkipTask();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 展示第二个广告
     */
    private void showSecondaryAd() {
        // 延迟期间广告可能已被释放
        if (secondaryAdWorker == null) {
            return;
        }
        // The container is made visible only now, since the secondary listener hides it again on
        // failure or end.
        secondAdContainer.setVisibility(VISIBLE);
        secondaryAdWorker.oOOo00((Activity) getContext());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public final void releaseAds() {
        if (this.primaryAdWorker != null) {
            KeyResolver.resolve("");
            String message = KeyResolver.resolve("") + this.primaryAdWorker.ooO0O0o();
        }
        if (this.secondaryAdWorker != null) {
            KeyResolver.resolve("");
            String message = KeyResolver.resolve("") + this.secondaryAdWorker.ooO0O0o();
        }

        KeyResolver.resolve("");
        String message = KeyResolver.resolve("") + AppConfig.sCheckMainClearFinish
                + KeyResolver.resolve("") + adFinished
                + KeyResolver.resolve("") + secondAdFinished;

        // A worker is destroyed with oOOoOOoO() and its reference cleared only when ooO0O0o()
        // returns false; otherwise the reference is kept.
        AdWorker primary = this.primaryAdWorker;
        if (primary != null && !primary.ooO0O0o()) {
            this.primaryAdWorker.oOOoOOoO();
            this.primaryAdWorker = null;
        }
        AdWorker secondary = this.secondaryAdWorker;
        if (secondary != null && !secondary.ooO0O0o()) {
            this.secondaryAdWorker.oOOoOOoO();
            this.secondaryAdWorker = null;
        }
        for (int i = 0; i < 10; i++) {}
    }

    public final void scheduleSkipTask() {
        // Posting defers the finish check until the current callback returns. Several posts may
        // queue up, but the null check on finishCallback keeps onFinish to a single call.
        MainThreadRunner.post(skipTask);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public final void startProgressAnimation() {
        if (progressBar == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        // 广告时长
        if (adConfig == null) {
            adConfig = StartupAdConfig.getInstance().getAdConfig();
        }
        // The product is computed in int and then widened to long, e.g. adConfig.second = 3 gives
        // 3000 ms for the run from 0 to 100.
        durationMillis = adConfig.second.intValue() * 1000;
        LogUtils.d(KeyResolver.resolve(""), KeyResolver.resolve("") + durationMillis + KeyResolver.resolve(""));
        TrackEventLogger.log(KeyResolver.resolve("") + durationMillis + KeyResolver.resolve(""));

        // Animates the progress bar property named by the resolved string from 0 to 100; the
        // DecelerateInterpolator makes it advance quickly at first and slowly near the end.
        progressAnimator = ObjectAnimator.ofInt(progressBar, KeyResolver.resolve(""), 0, 100);
        progressAnimator.setDuration(durationMillis);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Reaching the end without LOADED means the ad missed its time window, so state
                // becomes LOAD_FAILED and checkAndResume treats the load as failed. This listener
                // also runs when hideProgressBar cancels the animator.
                if (state != State.LOADED) {
                    LogUtils.d(KeyResolver.resolve(""), KeyResolver.resolve("") + durationMillis + KeyResolver.resolve(""));

                    state = State.LOAD_FAILED;
                    if (showPending) {
                        TrackEventLogger.log(KeyResolver.resolve(""));
                        scheduleSkipTask();
                    }
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });

        NbHelper.onProgressStart();
        progressAnimator.start();
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Posted from loadPrimaryAd through MainThreadRunner, so the animator is created and started
     * on the main thread.
     */
    private void startProgressDeferred() {
        startProgressAnimation();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public final void hideProgressBar() {
        ObjectAnimator animator = this.progressAnimator;
        // Views are hidden only when an animator exists; a second call finds the field null and
        // does nothing.
        if (animator != null) {
            animator.cancel();
            this.progressAnimator = null;
            progressBar.setVisibility(GONE);
            tipsText.setVisibility(GONE);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Body of loadFailedTask: it releases both workers before marking LOAD_FAILED, and posts
     * skipTask only when the host has already asked to show.
     */
    private void handleLoadFailed() {
        releaseAds();
        state = State.LOAD_FAILED;

        if (showPending) {
            TrackEventLogger.log(KeyResolver.resolve(""));
            EventReporter.report(KeyResolver.resolve(""));
            scheduleSkipTask();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Body of skipTask. Single-ad mode finishes once adFinished is true, and two-ad mode needs
     * both flags. For example, a closed primary ad with the secondary still showing gives true and
     * false, so nothing happens until the secondary listener posts skipTask again.
     */
    private void finishWhenAdsDone() {
        KeyResolver.resolve("");
        String message = KeyResolver.resolve("") + AppConfig.sCheckMainClearFinish
                + KeyResolver.resolve("") + adFinished
                + KeyResolver.resolve("") + secondAdFinished;

        if (AppConfig.sCheckMainClearFinish && adFinished) {
            finishStartup();
        } else if (adFinished && secondAdFinished) {
            finishStartup();
        }
    }

    public final void finishStartup() {
        // The callback runs only once, and the static flags are reset only on that run, so a later
        // instance starts with both false.
        StartupFinishCallback callback = this.finishCallback;
        if (callback != null) {
            callback.onFinish();
            this.finishCallback = null;

            adFinished = false;
            secondAdFinished = false;
        }

        // Removing loadFailedTask drops any pending run, so it cannot release ads or post skipTask
        // after startup has finished.
        MainThreadRunner.remove(loadFailedTask);
        LogUtils.d(KeyResolver.resolve(""), KeyResolver.resolve(""));
        hideProgressBar();
        KeyResolver.resolve("");
        KeyResolver.resolve("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
