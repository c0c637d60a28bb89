/*
 * Runs the splash screen that decides which screen the app opens after the startup ad, the
 * membership check and the permission guide. onCreate sets up the window, trackers and
 * StartupView, then registers the ad listener. The listener's result feeds checkVipThenStart,
 * which either queries membership or calls proceedToHome. proceedToHome starts SDKs, then posts
 * routeByActivationState, which ends in dispatchLaunchRoute either directly or via the StartupView
 * finish callback. dispatchLaunchRoute runs once per instance. A home launch that arrives while
 * LaunchGate blocks is stored in pendingLaunch and retried from onResume.
 */
package com.lorvaria.cleaner.launch;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.defianttech.diskdiggerpro.R;
import com.lorvaria.base.CommonApp;
import com.lorvaria.base.utils.CleanerSpUtil;
import com.lorvaria.base.utils.LogUtils;
import com.lorvaria.cleaner.data.VipBean;
import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.cleaner.home.vm.HomeViewModel;
import com.lorvaria.cleaner.launch.dialog.PaySuccessDialog;
import com.lorvaria.cleaner.module.launchad.StartupView;
import com.lorvaria.cleaner.utils.CommonSettingConfig;
import com.lorvaria.cleaner.view.notification.NotificationActionReceiver;
import com.lorvaria.cleaner.widget.widgetprovider.WidgetClearBoostBattery4X1;
import com.xm.ark.base.utils.net.NetUtil;
import com.xmiles.tool.network.response.IResponse;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Pair;

import unnamed.ActivitySetup;
import unnamed.ActivityStateChecker;
import unnamed.AdLoadListener;
import unnamed.AdPositionHandler;
import unnamed.ApiPaths;
import unnamed.AppBootstrap;
import unnamed.AppContextHolder;
import unnamed.AppServiceManager;
import unnamed.AppStateChecker;
import unnamed.ChannelConfig;
import unnamed.CpuTemperatureMonitor;
import unnamed.EventReporter;
import unnamed.EventTracker;
import unnamed.ExternalLaunchState;
import unnamed.FeatureSwitch;
import unnamed.HotLaunchState;
import unnamed.IntentDispatcher;
import unnamed.LabelFactory;
import unnamed.LaunchGate;
import unnamed.LaunchTypeHolder;
import unnamed.MainThreadRunner;
import unnamed.NetworkSpeedMonitor;
import unnamed.OnStartupFinishListener;
import unnamed.RemoteConfig;
import unnamed.RewardPointStore;
import unnamed.SdkBootstrap;
import unnamed.StartupSwitch;
import unnamed.StatLogger;
import unnamed.StatusFormatter;
import unnamed.StepTracer;
import unnamed.StringDecoder;
import unnamed.TrackEventLogger;
import unnamed.UrlBuilder;
import unnamed.UsagePermission;
import unnamed.UserProperty;
import unnamed.VipInfoRequest;
import unnamed.VipState;
import unnamed.WidgetHelper;

/**
 * 广告闪屏界面
 */
@Route(path = "/app/CleanerADStartActivity")
public class CleanerADStartActivity extends AppCompatActivity implements OnStartupFinishListener {

    public static final String LOG_TAG = StringDecoder.decrypt("");

    /**
     * 是否第一次启动APP
     */
    public boolean isFirstRun = true;

    /**
     * Set by the ARouter injector from the launch intent. dispatchLaunchRoute navigates here only
     * when the intent carries no ad-position extra.
     */
    @Autowired(name = "routeUri")
    public Uri routeUri = null;
    /**
     * Used by dispatchLaunchRoute only when routeUri is null, as an ARouter path string.
     */
    @Autowired(name = "path")
    public String path = null;
    /**
     * Passed on to HomeActivity as an extra, together with source, in startHomeActivity.
     */
    @Autowired(name = "from")
    public String from = null;
    @Autowired
    public String source = null;

    /**
     * Looked up in onCreate right after setContentView. proceedToHome and finishStartupView call
     * into it, so both must run only after onCreate.
     */
    public StartupView startupView;
    /**
     * Created in onCreate from the application instance and refreshed on every proceedToHome call.
     */
    public HomeViewModel homeViewModel;

    // 当前界面是否是第一次 onResume 回调
    public boolean isFirstResume = true;

    /**
     * Int extra naming an ad position. Both reportLaunchStats and dispatchLaunchRoute read it with
     * -1 as the default, and treat -1 as "no ad launch".
     */
    public static final String EXTRA_AD_POSITION = StringDecoder.decrypt("");
    /**
     * Int extra read only when an ad position is present. A value of 1 starts home only, 2 starts
     * home and also hands the position to AdPositionHandler, and any other value, including the
     * default -1, starts home with the ad flag true.
     */
    public static final String EXTRA_AD_ACTION = StringDecoder.decrypt("");

    /**
     * 是否已经处理
     */
    public boolean handled;

    public static boolean launchedOnce;

    static {
        StringDecoder.decrypt("");
        launchedOnce = false;
    }

    /**
     * onDestroy unbinds serviceConnection only while this is true.
     */
    public boolean isServiceBound = false;

    /**
     * When the ad finishes, its success flag is stored through ActivityStateChecker before
     * checkVipThenStart runs. A successful ad therefore counts as activated and skips the
     * membership query.
     */
    public AdLoadListener adListener = new AdLoadListener() {
        @Override
        public void onResult(boolean success) {
            ActivityStateChecker.setAdResult(CleanerADStartActivity.this, success);
            checkVipThenStart(success);
        }

        @Override
        public void loadAd() {
        }
    };


    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * StartupView calls this because onCreate registers the activity as its finish callback. A
     * second call, for example after routeByActivationState already routed, is ignored by the
     * handled flag in dispatchLaunchRoute.
     */
    @Override
    public void onStartupFinished() {
        dispatchLaunchRoute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(-1, -1);

        AppBootstrap.init();
        ActivitySetup.apply(this);
        homeViewModel = new HomeViewModel(CommonApp.getInstance().getApp());
        CleanerSpUtil.INSTANCE.init();
        LogUtils.i(StringDecoder.decrypt(""), StringDecoder.decrypt("") + toString());
        // On Lollipop and later the status bar is drawn transparent behind the content. Older
        // versions only get the translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_cleaner_start_normal);
        // Runs before the startup view is looked up, so the external-launch event is logged as
        // soon as the layout is set.
        handleLaunchIntent();
        // Has to follow setContentView; otherwise findViewById returns null and the callback
        // registration below throws.
        startupView = findViewById(R.id.start_up_view);
        startupView.setFinishCallback(this);
        // Replaces the default true. The stored value later chooses the launch type label and the
        // first-run event values in onActivityResult.
        isFirstRun = ActivityStateChecker.isFirstLaunch(getApplication());

        EventReporter.setFirstLaunch(isFirstRun);
        UserProperty.set(StringDecoder.decrypt(""), true);
        TrackEventLogger.logLaunch(StringDecoder.decrypt(""));

        // Opens three step timers. StepTracer.end calls in proceedToHome, finishStartupView and
        // dispatchLaunchRoute close steps as the flow moves on.
        StepTracer.begin(StringDecoder.decrypt(""));
        StepTracer.begin(StringDecoder.decrypt(""));
        StepTracer.begin(StringDecoder.decrypt(""));

        // Records ad-position stats, the launch time and the hot-start state before the ad
        // listener is registered.
        reportLaunchStats();

        ChannelConfig.init();

        // Once registered, the listener's onResult drives the rest of startup through
        // checkVipThenStart.
        adListener.register(this);
        EventReporter.track(StringDecoder.decrypt(""));
        // A notification launch consumes the receiver's static flag, so the next launch does not
        // count as a notification launch. Every other launch marks the permission check as
        // pending.
        if (NotificationActionReceiver.fromNotification) {
            NotificationActionReceiver.fromNotification = false;
        } else {
            FeatureSwitch.setPermissionCheckPending(true);
        }
        StatusFormatter formatter = StatusFormatter.INSTANCE;

        // Temperature and the first value of the network speed pair are each formatted into a pair
        // whose two parts are joined with nothing between them; a pair ("a", "b") becomes "ab".
        Pair<String, String> temperatureInfo = formatter.format(CpuTemperatureMonitor.INSTANCE.getTemperature());
        Pair<String, String> networkInfo = formatter.format(NetworkSpeedMonitor.INSTANCE.getSpeed().getFirst());

        String temperatureStatus = temperatureInfo.getFirst() + temperatureInfo.getSecond();
        String networkStatus = networkInfo.getFirst() + networkInfo.getSecond();
        TrackEventLogger.logDeviceStatus(temperatureStatus, networkStatus);
        EventTracker.INSTANCE.track(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), temperatureStatus, StringDecoder.decrypt(""), networkStatus);

        // Hands the launch intent to the shared dispatcher. onNewIntent does the same for intents
        // that reach an existing instance.
        IntentDispatcher.getInstance().getHandler().handle(getIntent());
    }


    /**
     * 启动主页
     */
    public final void startHomeActivity(boolean launchFromAd) {
        // When the app is active and LaunchGate blocks, nothing starts. The request and its ad
        // flag are saved so onResume can retry, and finish() clears the saved request.
        if (AppStateChecker.isActive() && LaunchGate.getInstance().isBlocking()) {
            pendingLaunch = true;
            pendingShowAd = launchFromAd;
            return;
        }

        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decrypt(""), launchFromAd);
        intent.putExtra(StringDecoder.decrypt(""), from);
        intent.putExtra(StringDecoder.decrypt(""), source);
        // Copies all extras of the launch intent after the three above. An incoming extra with the
        // same key as one of them replaces it.
        intent.putExtras(getIntent());
        startActivity(intent);

        // Finishing here removes the splash screen from the back stack once home is started.
        finish();
    }

    /**
     * Clearing pendingLaunch after finishing stops onResume from starting home a second time from
     * an activity that is going away.
     */
    @Override
    public void finish() {
        super.finish();
        pendingLaunch = false;
    }

    /**
     * Set only by startHomeActivity when LaunchGate blocks. Read in onResume, cleared in finish.
     */
    public boolean pendingLaunch = false;
    public boolean pendingShowAd = false;

    /**
     * Starts home without the ad flag only when a top activity exists and TestMainActivity is not
     * in the stack. Otherwise it does nothing and this screen stays open.
     */
    public final void startHomeUnlessTestRunning() {
        if (AppContextHolder.getTopActivity(getApplicationContext()) != null) {

            if (!ActivityUtils.isActivityExistsInStack(TestMainActivity.class)) {
                startHomeActivity(false);
            }
        }
    }

    /**
     * Continues startup once the ad or membership outcome is known. When activated is false, it
     * loads ads unless the app is active and fetches remote config. When it is true, it disables
     * StartupSwitch and logs an extra event. Both paths start SDKs and services, refresh the view
     * model, post routing and set two channel labels.
     */
    public void proceedToHome(boolean activated) {
        // Closes one of the step timers opened in onCreate.
        StepTracer.end(StringDecoder.decrypt(""));

        // Ads load only when activated is false and AppStateChecker reports the app as not active.
        if (!activated) {
            if (!AppStateChecker.isActive()) {
                startupView.loadAds();
            }
        }

        SdkBootstrap.INSTANCE.init();

        String uiStatus;
        if (activated) {
            uiStatus = StringDecoder.decrypt("");
        } else {
            uiStatus = StringDecoder.decrypt("");
            // Only the non-activated path fetches remote config. One string from the response is
            // saved through ActivityStateChecker, and a network error is ignored.
            RemoteConfig.getInstance().fetch(
                    (JSONObject config) -> ActivityStateChecker.saveConfigValue(config.getString(StringDecoder.decrypt(""))),
                    (VolleyError error) -> {
                    });
        }
        // The result of starting the app services is not used here.
        AppServiceManager.getInstance().start(result -> {
        });
        if (activated) {
            TrackEventLogger.log(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            StartupSwitch.INSTANCE.setEnabled(false);
        }
        TrackEventLogger.log(StringDecoder.decrypt(""), StringDecoder.decrypt(""), uiStatus);


        homeViewModel.refresh();


        // Routing is posted to the main thread, so it runs after this call returns rather than
        // inside it.
        scheduleStartup();


        LabelFactory labels = LabelFactory.INSTANCE;
        StatusFormatter formatter = StatusFormatter.INSTANCE;
        // Temperature and network speed are each reduced to a level by StatusFormatter, turned
        // into labels and stored on ChannelConfig under two fixed keys.
        ChannelConfig.setLabel(10328, labels.tierLabel(formatter.toLevel(CpuTemperatureMonitor.INSTANCE.getTemperature())));
        ChannelConfig.setLabel(10329, labels.levelLabel(formatter.toLevel(NetworkSpeedMonitor.INSTANCE.getSpeed().getFirst())));
    }

    // 通过反射调用开关方法
    public final void invokeReflectiveFlag() {
        // Looks up a class and a static method taking a boolean by name, then calls the method
        // with true; the null receiver means a static call. Any lookup or invocation failure is
        // printed and ignored, so the startup view still resumes.
        try {
            Class<?> cls = Class.forName(StringDecoder.decrypt(""));
            Method method = cls.getDeclaredMethod(StringDecoder.decrypt(""), boolean.class);
            method.setAccessible(true);
            method.invoke(null, Boolean.TRUE);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reflective call and the step timer end both run before the startup view is asked to
     * check and resume.
     */
    public final void finishStartupView() {
        invokeReflectiveFlag();
        StepTracer.end(StringDecoder.decrypt(""));
        startupView.checkAndResume();
    }

    /**
     * When activated is true, the app is active, or the pay page was already shown, this goes
     * straight to proceedToHome. Otherwise it queries membership: members go on to the permission
     * request, non-members get the pay page 100 ms later, and a failed query calls proceedToHome
     * with activated false.
     */
    public final void checkVipThenStart(boolean activated) {

        if (activated || AppStateChecker.isActive() || VipState.payPageShown) {
            proceedToHome(activated);
        } else {
            //查询vip信息
            this.requestVipInfo(new IResponse<VipBean>() {
                @Override
                public void onSuccess(VipBean data) {
                    LogUtils.d(StringDecoder.decrypt("") + JSON.toJSONString(data));
                    // Either membership flag makes the user count as a member, both here and in
                    // the check below.
                    VipState.isVip = data.isMember() || data.getPermanentMember();
                    if (data.isMember() || data.getPermanentMember()) {
                        requestPermissionsAndStart();
                    } else {
                        MainThreadRunner.postDelayed(this::navigateToPay, 100);
                    }
                }

                // Opens the pay page through ARouter with the built URL and REQUEST_CODE, so its
                // result comes back to onActivityResult. Setting payPageShown afterwards makes
                // later checkVipThenStart calls skip the query.
                private void navigateToPay() {
                    String payPageUrl = UrlBuilder.build(ApiPaths.PAY_PAGE);
                    ARouter.getInstance()
                            .build(StringDecoder.decrypt(""))
                            .withString(StringDecoder.decrypt(""), payPageUrl)
                            .withTransition(R.anim.pop_show, R.anim.pop_hidden)
                            .navigation(CleanerADStartActivity.this, REQUEST_CODE);

                    VipState.payPageShown = true;
                }

                @Override
                public void onFailure(String errCode, String errMsg) {
                    LogUtils.d(StringDecoder.decrypt("") + errMsg + StringDecoder.decrypt("") + errCode);
                    proceedToHome(activated);
                }
            });
        }
    }

    /**
     * Matched in onActivityResult to recognise the return from the pay page.
     */
    static final int REQUEST_CODE = 898;


    /**
     * Posting to the main thread defers routeByActivationState until after the caller's current
     * work completes.
     */
    public final void postDeferredStartup() {
        MainThreadRunner.post(this::runDeferredStartup);
    }


    /**
     * The boolean extra defaults to false, so an intent without it counts as a normal launch and
     * records no extra event.
     */
    public final void handleLaunchIntent() {
        boolean isExternalLaunch = getIntent().getBooleanExtra(StringDecoder.decrypt(""), false);
        LogUtils.i(StringDecoder.decrypt(""), StringDecoder.decrypt("") + isExternalLaunch);
        if (isExternalLaunch) {
            EventReporter.trackLaunch(StringDecoder.decrypt(""));
        }
    }


    /**
     * An activated user is routed at once. Otherwise the startup view is resumed, and its finish
     * callback routes later through onStartupFinished.
     */
    public final void routeByActivationState() {

        if (ActivityStateChecker.isActivated(CleanerADStartActivity.this)) {
            dispatchLaunchRoute();
        } else {
            finishStartupView();
        }
    }

    public final void scheduleStartup() {
        postDeferredStartup();
    }

    /**
     * Asks for the widget only when the user is not activated, the prompt is enabled, the stored
     * count is below 1 and no such widget exists. The count is saved before the request, so a
     * failing request still uses up the prompt. For example, a count of 0 is saved as 1, and the
     * next launch fails the count < 1 test.
     */
    private void logStartupStateAndPinWidget() {
        int widgetPromptCount = FeatureSwitch.getWidgetPromptCount();
        LogUtils.d(StringDecoder.decrypt("") + ActivityStateChecker.isActivated(CleanerADStartActivity.this));
        LogUtils.d(StringDecoder.decrypt("") + FeatureSwitch.isWidgetPromptEnabled());
        LogUtils.d(StringDecoder.decrypt("") + widgetPromptCount);
        LogUtils.d(StringDecoder.decrypt("") + widgetPromptCount);
        LogUtils.d(StringDecoder.decrypt("") + WidgetHelper.INSTANCE
                .hasWidget(CleanerADStartActivity.this, WidgetClearBoostBattery4X1.class));
        if (!ActivityStateChecker.isActivated(CleanerADStartActivity.this) && FeatureSwitch.isWidgetPromptEnabled() && widgetPromptCount < 1 && !WidgetHelper.INSTANCE
                .hasWidget(CleanerADStartActivity.this, WidgetClearBoostBattery4X1.class)) {
            FeatureSwitch.setWidgetPromptCount(++widgetPromptCount);
            EventTracker.INSTANCE.track(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            // Any exception from the pin request is printed and swallowed, so the tracking call
            // below still runs.
            try {
                requestPinWidget(CleanerADStartActivity.this, WidgetClearBoostBattery4X1.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            TrackEventLogger.logWithData(StringDecoder.decrypt(""), null);

        }
    }

    /**
     * The widget check runs 200 ms later on the main thread instead of inside the permission
     * request flow.
     */
    public final void postDelayedLogStartup() {
        MainThreadRunner.postDelayed(this::logStartupStateAndPinWidget, 200);
    }

    /**
     * 申请系统小部件
     */
    public final void requestPinWidget(Context context, Class widgetClass) {
        // Does nothing below Android O. On newer versions it records a stat either way, and
        // requests the pin only when the launcher supports it. The broadcast PendingIntent targets
        // the widget class. Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse and
        // update one PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager =
                    AppWidgetManager.getInstance(context.getApplicationContext());
            ComponentName widgetProvider = new ComponentName(context, widgetClass);
            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
                Bundle extras = new Bundle();
                StatLogger.record(StringDecoder.decrypt(""), "");
                Intent pinnedWidgetCallbackIntent = new Intent(context, widgetClass);
                PendingIntent successCallback =
                        PendingIntent.getBroadcast(context, 0/* requestCode */,
                                pinnedWidgetCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                appWidgetManager.requestPinAppWidget(widgetProvider, extras, successCallback);
            } else {
                StatLogger.record(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the app as not in the foreground whenever this screen pauses.
        ActivityStateChecker.setForeground(AppContextHolder.getContext(), false);

    }

    @Override
    public void onResume() {
        super.onResume();

        if (isFirstResume) {
            isFirstResume = false;
        }
        FeatureSwitch.refresh();

        // Retries a home launch that LaunchGate deferred, with the ad flag saved at that time.
        if (pendingLaunch) {
            startHomeActivity(pendingShowAd);
        }
    }

    /**
     * 处理外链
     *
     * @return 是否已处理
     */
    public final boolean handleExternalRoute() {

        // Returns true only after starting another screen and finishing this one. The first block
        // only records tracking events. The second block does the routing.
        String actionType = getIntent().getStringExtra(StringDecoder.decrypt(""));
        String targetType = getIntent().getStringExtra(StringDecoder.decrypt(""));
        String sourceType = getIntent().getStringExtra(StringDecoder.decrypt(""));
        // Tracking needs both an action and a target. The target and source checks are separate
        // ifs, so every comparison that matches records its event.
        if (!TextUtils.isEmpty(actionType) && !TextUtils.isEmpty(targetType)) {
            if (actionType.equals(StringDecoder.decrypt(""))) {
                if (targetType.equals(StringDecoder.decrypt(""))) {
                    EventTracker.INSTANCE.track(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                }
                if (targetType.equals(StringDecoder.decrypt(""))) {
                    EventTracker.INSTANCE.track(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                }
                if (targetType.equals(StringDecoder.decrypt(""))) {
                    EventTracker.INSTANCE.track(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                }
                if (targetType.equals(StringDecoder.decrypt(""))) {
                    EventTracker.INSTANCE.track(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                }
            } else if (actionType.equals(StringDecoder.decrypt(""))) {
                // In this action branch an empty source records one fallback event. The next
                // action branch records nothing when the source is empty.
                if (!TextUtils.isEmpty(sourceType)) {
                    if (sourceType.equals(StringDecoder.decrypt(""))) {
                        EventTracker.INSTANCE.track(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    }
                    if (sourceType.equals(StringDecoder.decrypt(""))) {
                        EventTracker.INSTANCE.track(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    }
                    if (sourceType.equals(StringDecoder.decrypt(""))) {
                        EventTracker.INSTANCE.track(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    }
                    if (sourceType.equals(StringDecoder.decrypt(""))) {
                        EventTracker.INSTANCE.track(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    }
                } else {
                    EventTracker.INSTANCE.track(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                }
            } else if (actionType.equals(StringDecoder.decrypt(""))) {
                if (!TextUtils.isEmpty(sourceType)) {
                    if (sourceType.equals(StringDecoder.decrypt(""))) {
                        EventTracker.INSTANCE.track(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    }
                    if (sourceType.equals(StringDecoder.decrypt(""))) {
                        EventTracker.INSTANCE.track(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    }
                    if (sourceType.equals(StringDecoder.decrypt(""))) {
                        EventTracker.INSTANCE.track(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    }
                }
            } else if (actionType.equals(StringDecoder.decrypt(""))) {
                if (targetType.equals(StringDecoder.decrypt(""))) {
                    EventTracker.INSTANCE.track(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                }
                if (targetType.equals(StringDecoder.decrypt(""))) {
                    EventTracker.INSTANCE.track(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                }
                if (targetType.equals(StringDecoder.decrypt(""))) {
                    EventTracker.INSTANCE.track(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                }
            }
        }
        if (!TextUtils.isEmpty(actionType)) {
            // Set for any non-empty action, even when no target matches and the method returns
            // false.
            ExternalLaunchState.active = true;
            if (!TextUtils.isEmpty(targetType)) {
                if (targetType.equals(StringDecoder.decrypt(""))) {
                    // HomeActivity gets the action and target as extras and is started without the
                    // flags and extras that startHomeActivity adds.
                    Intent intent = new Intent(this, HomeActivity.class);
                    intent.putExtra(StringDecoder.decrypt(""), actionType);
                    intent.putExtra(StringDecoder.decrypt(""), targetType);
                    startActivity(intent);
                    finish();
                    return true;
                } else if (targetType.equals(StringDecoder.decrypt(""))) {
                    ARouter.getInstance()
                            .build(StringDecoder.decrypt("")).navigation(this);
                    finish();
                    return true;
                } else if (targetType.equals(StringDecoder.decrypt(""))) {
                    ARouter.getInstance()
                            .build(StringDecoder.decrypt("")).navigation(this);
                    finish();
                    return true;
                } else if (targetType.equals(StringDecoder.decrypt(""))) {
                    ARouter.getInstance()
                            .build(StringDecoder.decrypt(""))
                            .navigation(this);
                    finish();
                    return true;
                } else if (targetType.equals(StringDecoder.decrypt(""))) {
                    // A route path from the intent is used when present. A missing or empty one
                    // falls back to a fixed route.
                    String routePath = getIntent().getStringExtra(StringDecoder.decrypt(""));
                    if (TextUtils.isEmpty(routePath)) {
                        ARouter.getInstance()
                                .build(StringDecoder.decrypt(""))
                                .navigation(this);
                    } else {
                        ARouter.getInstance()
                                .build(routePath)
                                .navigation(this);
                    }
                    finish();
                    return true;
                }
            }
            // A non-empty action with an empty or unknown target still returns false, so
            // dispatchLaunchRoute goes on with its own routing.
            return false;
        }
        return false;

    }

    /**
     * 处理选择路由的目标界面
     */
    public final void dispatchLaunchRoute() {
        LogUtils.i(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        // Both onStartupFinished and routeByActivationState lead here. The flag makes sure only
        // the first call routes and later calls return at once.
        if (handled) {
            return;
        }
        handled = true;
        StepTracer.end(StringDecoder.decrypt(""));

        UserProperty.set(StringDecoder.decrypt(""), true);
        EventReporter.track(StringDecoder.decrypt(""));
        // Clears the cold launch flag and sets the permission check as pending before any routing
        // choice.
        FeatureSwitch.setColdLaunch(false);

        FeatureSwitch.setPermissionCheckPending(true);

        // An external route has already started its screen and finished this one, so nothing else
        // runs.
        if (handleExternalRoute()) {
            return;
        }


        // Example: position 5 with action 2 starts home when allowed and then calls
        // AdPositionHandler.handle(this, 5). The same position with no action extra reads -1 and
        // calls startHomeActivity(true).
        int adPosition = getIntent().getIntExtra(EXTRA_AD_POSITION, -1);
        if (adPosition != -1) {
            LogUtils.i(StringDecoder.decrypt(""), StringDecoder.decrypt(""));

            int adAction = getIntent().getIntExtra(EXTRA_AD_ACTION, -1);
            if (adAction == 1) {
                startHomeUnlessTestRunning();
            } else if (adAction == 2) {
                startHomeUnlessTestRunning();
                AdPositionHandler.handle(this, adPosition);
            } else {
                startHomeActivity(true);
            }
        } else if (routeUri != null) {
            LogUtils.i(StringDecoder.decrypt(""), StringDecoder.decrypt("") + routeUri.toString());
            // The ARouter navigation is issued first; home is then started with the ad flag, and
            // that call finishes this screen unless LaunchGate defers it.
            ARouter.getInstance().build(routeUri).navigation();
            startHomeActivity(true);
        } else if (path != null) {
            LogUtils.i(StringDecoder.decrypt(""), StringDecoder.decrypt("") + path);
            ARouter.getInstance().build(path).navigation();
            startHomeActivity(true);
        } else {
            startHomeActivity(true);
        }
    }

    public final void reportLaunchStats() {
        // Only action 2 records the ad position here; dispatchLaunchRoute later handles the same
        // case for routing.
        int adPosition = getIntent().getIntExtra(EXTRA_AD_POSITION, -1);
        if (adPosition != -1) {
            int adAction = getIntent().getIntExtra(EXTRA_AD_ACTION, -1);
            if (adAction == 2) {
                AdPositionHandler.record(adPosition);
            }
        }

        // Stores the launch time, resets the reward point store and clears the hot start flag
        // before the ad listener is registered.
        ActivityStateChecker.setLaunchTime(System.currentTimeMillis());//记录当前时间

        RewardPointStore.getInstance(this).reset();

        ActivityStateChecker.setHotStart(getApplicationContext(), false);
    }

    /**
     * Without the permission guide flag, it requests usage permission with code 1001 and lets
     * onActivityResult call proceedToHome later. Xiaomi and Vivo devices return right after the
     * request, so they never schedule the widget prompt. With the guide flag set, it calls
     * proceedToHome at once with the activation state.
     */
    public final void requestPermissionsAndStart() {


        // The label is picked from isFirstRun, which onCreate set.
        LaunchTypeHolder.launchType = StringDecoder.decrypt(isFirstRun ? "" : "");


        if (!FeatureSwitch.isPermissionGuided()) {
            LogUtils.i(LOG_TAG, StringDecoder.decrypt(""));

            TrackEventLogger.log(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            UsagePermission.request(this, 1001);

            CommonSettingConfig.getInstance().onPermissionRequested();
            if (RomUtils.isXiaomi()) {
                return;
            }
            if (RomUtils.isVivo()) {
                return;
            }

            postDelayedLogStartup();
        } else {
            proceedToHome(ActivityStateChecker.isActivated(this));
        }

    }


    /**
     * Posted by postDeferredStartup, so routing runs on the main thread after proceedToHome has
     * returned.
     */
    private void runDeferredStartup() {
        routeByActivationState();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public final void requestVipInfo(final IResponse<VipBean> callback) {
        // Offline, it shows a short toast and returns without calling the callback, so neither
        // onSuccess nor onFailure runs.
        if (!NetUtil.isNetworkConnected(CommonApp.getInstance().getContext())){
            ToastUtils.showShort(StringDecoder.decrypt(""));
            return;
        }

        // The calling thread sleeps 200 ms before the request is sent. An interruption is printed
        // and the request is sent anyway.
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        VipInfoRequest.create(UrlBuilder.build(ApiPaths.VIP_INFO)).send(callback);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(StringDecoder.decrypt(""),
                StringDecoder.decrypt("") + requestCode + StringDecoder.decrypt("") + resultCode);


        // REQUEST_CODE is the return from the pay page. 1001 is the return from the usage
        // permission request sent in requestPermissionsAndStart.
        switch (requestCode) {
            case REQUEST_CODE: {
                showVipPaySuccessOrProceed();
                break;
            }


            case 1001: { // 权限引导界面的结果
                LogUtils.d(StringDecoder.decrypt(""));

                // Marks the permission result as handled, then calls proceedToHome whether or not
                // the permission was granted. The grant state only changes the events and the user
                // property below.
                FeatureSwitch.setPermissionResultHandled(true);
                proceedToHome(ActivityStateChecker.isActivated(this));
                EventReporter.trackWithValue(StringDecoder.decrypt(""), isFirstRun ? StringDecoder.decrypt("") : StringDecoder.decrypt(""));
                boolean isUsageOpen = UsagePermission.isGranted(this);
                if (isUsageOpen) {
                    EventTracker.INSTANCE.track(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""));

                    LogUtils.i(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    EventReporter.trackWithValue(StringDecoder.decrypt(""), isFirstRun ? StringDecoder.decrypt("") : StringDecoder.decrypt(""));
                    EventReporter.track(StringDecoder.decrypt(""));
                } else {
                    EventTracker.INSTANCE.track(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""));
                    EventReporter.track(StringDecoder.decrypt(""));
                    EventReporter.track(StringDecoder.decrypt(""));
                }
                UserProperty.set(StringDecoder.decrypt(""), isUsageOpen);
                EventReporter.track(StringDecoder.decrypt(""));

                break;
            }
            default:
                break;
        }
    }

    public final void showVipPaySuccessOrProceed() {
        // Queries membership again after the pay page returns. A member sees the success dialog,
        // and closing it runs the permission request. A non-member or a failed query goes to
        // proceedToHome with the current activation state.
        this.requestVipInfo(new IResponse<VipBean>() {
            @Override
            public void onSuccess(VipBean data) {
                LogUtils.d(StringDecoder.decrypt("") + JSON.toJSONString(data));
                VipState.isVip = data.isMember() || data.getPermanentMember();
                if (data.isMember() || data.getPermanentMember()) {
                    PaySuccessDialog paySuccessDialog = new PaySuccessDialog(CleanerADStartActivity.this);


                    paySuccessDialog.setCloseListener(this::continueStartup);
                    paySuccessDialog.show();
                } else {
                    proceedToHome(ActivityStateChecker.isActivated(CleanerADStartActivity.this));
                }
            }

            private void continueStartup() {
                requestPermissionsAndStart();
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                LogUtils.d(StringDecoder.decrypt("") + errMsg + StringDecoder.decrypt("") + errCode);
                proceedToHome(ActivityStateChecker.isActivated(CleanerADStartActivity.this));
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unbinds only when isServiceBound is true, because unbinding a connection that was never
        // bound throws.
        if (serviceConnection != null && isServiceBound) {
            unbindService(serviceConnection);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Clears the pending hot launch state and passes the new intent to the dispatcher.
        // getIntent() still returns the original intent here, so the routing extras read elsewhere
        // are not replaced.
        HotLaunchState.pending = false;

        IntentDispatcher.getInstance().getHandler().handle(intent);
    }
}
