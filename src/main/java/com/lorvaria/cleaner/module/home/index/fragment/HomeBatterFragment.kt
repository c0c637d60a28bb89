/*
 * Shows a battery tab with the current level, an estimated usage time, a grid of feature
 * shortcuts, a grid of info items and an optional banner ad. Battery readings come either from
 * BatteryManager in onResume or from the BatteryMonitor listener added in onCreateView. Both paths
 * pass the same lifecycle checks before updateBatteryLevel runs on the main thread. The two lists
 * come from HomeBatteryViewModel LiveData observed with the view lifecycle owner. A Timer started
 * in onResume and cancelled in onStop redraws the usage text every 30 seconds from usageMinutes.
 */
package com.lorvaria.cleaner.module.home.index.fragment

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.BatteryManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.base.fragment.LazyAndroidXFragment
import com.lorvaria.cleaner.cleanupexpert.R
import com.lorvaria.cleaner.module.battery.index.activity.BatteryOptimizationActivity
import com.lorvaria.cleaner.module.home.index.battery.activity.ReviewBatteryHealthTipActivity
import com.lorvaria.cleaner.module.home.index.data.HomeMiddleFeatureItem
import com.lorvaria.cleaner.module.home.index.model.HomeBatteryViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import org.greenrobot.eventbus.EventBus

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import kotlin.random.Random
import kotlin.text.contains

import unnamed.BatteryMonitor
import unnamed.BatteryStateEvent
import unnamed.ActivityNavigator
import unnamed.ActivityStateChecker
import unnamed.AdListener
import unnamed.AppStateChecker
import unnamed.DateFormatter
import unnamed.EventReporter
import unnamed.FeatureSwitch
import unnamed.MainThreadRunner
import unnamed.PrefsReader
import unnamed.StringDecoder
import unnamed.TrackEventLogger
import unnamed.UserInfoProvider

/**
 * Registered with ARouter under this path, so callers can build the fragment from the path string
 * instead of the class.
 */
@Route(path = "/variant/HomeFragmentEx")
class HomeBatterFragment : LazyAndroidXFragment() {
    /**
     * Tag passed to every LogUtils.d call in this fragment.
     */
    private val logTag = StringDecoder.decode("")
    private var powerSavingView: TextView? = null
    private var batteryImage: ImageView? = null
    private var titleLayout: FrameLayout? = null
    private var electricityText: TextView? = null
    private var featureRecycler: RecyclerView? = null
    private var infoRecycler: RecyclerView? = null
    private var statusText: TextView? = null
    private var settingView: TextView? = null
    private var lottieView: LottieAnimationView? = null
    private var gameLayout: LinearLayout? = null
    private var healthTipLayout: LinearLayout? = null
    private var userTimeText: TextView? = null
    private var adContainer: FrameLayout? = null
    private var featureAdapter: BaseQuickAdapter<HomeMiddleFeatureItem, BaseViewHolder>? = null
    private var infoAdapter: BaseQuickAdapter<HomeMiddleFeatureItem, BaseViewHolder>? = null
    /**
     * Last level given to updateBatteryLevel, and 0 until the first reading arrives; it is sent as
     * an extra when the power-saving screen opens.
     */
    private var batteryLevel = 0

    /**
     * Created lazily by startRefreshTimer, then cancelled and set to null in onStop; the null
     * matters because a cancelled java.util.Timer cannot schedule new tasks, so the next resume
     * needs a fresh instance.
     */
    private var refreshTimer: Timer? = null
    /**
     * Built once by loadAd and reused on later resumes; destroyed in onDestroy.
     */
    private var adWorker: AdWorker? = null
    /**
     * The same list object is handed to featureAdapter, so onFeaturesChanged refills it in place,
     * and onFeatureItemClick indexes it by the adapter position.
     */
    private val featureItems = arrayListOf<HomeMiddleFeatureItem>()
    private var scrollView: NestedScrollView? = null

    // 10分钟
    private val refreshIntervalMillis = 60 * 10 * 1000L
    /**
     * Whole-minute usage estimate saved by updateBatteryLevel; the timer task and the power-saving
     * click read it, and it stays 0 until the first update.
     */
    private var usageMinutes = 0

    // 高亮颜色值
    private val highlightColor = StringDecoder.decode("")

    /**
     * Pattern used with DateFormatter to format the install time and the current time in debug
     * logs.
     */
    private val dateFormat = StringDecoder.decode("")

    /**
     * Holds the exact listener added in onCreateView, so onDestroyView can remove that same
     * object.
     */
    private var batteryListener: BatteryMonitor.Listener? = null

    /**
     * Called from onViewCreated to find views, attach click handlers, set up both grids and start
     * observing the view model.
     */
    private fun bindViews(view: View) {
        scrollView = view.findViewById(R.id.scroll_view)
        powerSavingView =
            view.findViewById<TextView>(R.id.iv_power_saving)?.apply { setOnClickListener(::onPowerSavingClick) }
        batteryImage = view.findViewById(R.id.bg_battery)
        titleLayout = view.findViewById(R.id.fl_title)
        electricityText = view.findViewById(R.id.tv_electricity)
        featureRecycler = view.findViewById(R.id.rv_battery)
        infoRecycler = view.findViewById(R.id.rv_battery_info)
        settingView = view.findViewById(R.id.iv_setting)
        userTimeText = view.findViewById(R.id.tv_user_time)
        adContainer = view.findViewById(R.id.fl_ad)
        gameLayout = view.findViewById(R.id.ll_game)
        healthTipLayout = view.findViewById(R.id.ll_battery_health_tip)
        lottieView?.setOnClickListener(::onLottieClick)
        settingView?.setOnClickListener(::onSettingClick)
        healthTipLayout?.setOnClickListener(::onHealthTipClick)
        gameLayout?.setOnClickListener(::onGameClick)
        // Fades the title bar in while scrolling: the alpha equals scrollY below 255 and then
        // stays at 255, so scrollY 100 gives the blue at alpha 100, and 400 gives it fully opaque.
        scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY < 255) {
                titleLayout?.setBackgroundColor(Color.argb(scrollY, 0x3B, 0x99, 0xFF));
            } else {
                titleLayout?.setBackgroundColor(Color.argb(255, 0x3B, 0x99, 0xFF));
            }
        })
        // The feature adapter has to exist before the observer can deliver a list, because
        // onFeaturesChanged notifies featureAdapter.
        initBatteryFeature()
        getViewModel().getFeatureList().observe(viewLifecycleOwner, this::onFeaturesChanged)
        // The ad container starts hidden, and only onAdLoaded makes it visible.
        adContainer?.visibility = View.GONE
        getViewModel().getInfoList().observe(viewLifecycleOwner, this::onInfoListChanged)
        // Builds the info grid at once from any value the LiveData already holds, instead of
        // waiting for the observer.
        getViewModel().getInfoList().value?.let {
            initBatteryInfo(it)
        }
    }

    /**
     * Nothing is deferred here; the data refresh and the battery read happen in onResume.
     */
    override fun lazyLoad() {
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so every call returns the
     * same instance while the fragment lives.
     */
    private fun getViewModel() = ViewModelProvider(this).get(HomeBatteryViewModel::class.java)

    /**
     * Drops the reading unless the fragment is attached, visible and not destroyed, and its view
     * lifecycle is RESUMED; otherwise it posts the update.
     */
    fun refreshBatteryLevel(level: Int) {
        if (context == null) return
        if (!isVisible) return
        if (isDestroy) return
        if (viewLifecycleOwner == null || viewLifecycleOwner.lifecycle == null) return
        if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return
        // The update changes views, so it is posted through MainThreadRunner instead of running on
        // the caller's thread.
        MainThreadRunner.post { updateBatteryLevel(level) }
    }

    /**
     * Draws the level text, works out the usage text and the status text, then the battery icon,
     * all from the given level.
     */
    private fun updateBatteryLevel(level: Int) {
        this.batteryLevel = level
        //设置电量和状态
        electricityText?.text = SpanUtils.with(null as TextView?)
            .append(batteryLevel.toString()).setForegroundColor(Color.parseColor(StringDecoder.decode("")))
            .setFontSize(resources.getDimension(R.dimen.cpt_48sp).toInt()).append(StringDecoder.decode(""))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
            .setFontSize(resources.getDimension(R.dimen.cpt_16sp).toInt()).create()


        //设置使用时长
        val timeMinutes =
            ((15..60).random(Random) + 720) * batteryLevel * 0.01f
        // -1 is the default when the preference is missing, and it forces the estimated branch
        // below.
        val time = PrefsReader.getInt(StringDecoder.decode(""), -1)
        // The estimate is a random 735 to 780 minutes scaled by the level percent; for example, a
        // random 30 at level 50 gives (30 + 720) * 50 * 0.01 = 375.0, saved as 375.
        usageMinutes = timeMinutes.toInt()

        // Logs the formatted install time, and the next call logs the current time, for comparing
        // the two against refreshIntervalMillis.
        LogUtils.d(
            logTag,
            StringDecoder.decode("") + DateFormatter.format(UserInfoProvider.get().getInstallTime(), dateFormat)
        )

        LogUtils.d(
            logTag,
            StringDecoder.decode("") + DateFormatter.format(System.currentTimeMillis(), dateFormat)
        )
        // Uses the stored value only when the install is no older than refreshIntervalMillis and
        // the preference exists; an install time of 0, an older install or a missing value selects
        // the estimate branch.
        if (!isExpired(UserInfoProvider.get().getInstallTime(), refreshIntervalMillis) && time != -1) {
            userTimeText?.text = StringDecoder.decode("") + time + StringDecoder.decode("")
            statusText?.text = SpanUtils.with(null as TextView?).append(StringDecoder.decode(""))
                .setForegroundColor(Color.parseColor(highlightColor))
                .create()
            setCharging(false)
        } else {
            // Splits the float estimate into hours and minutes; 375 gives 375/60 = 6.25, shown as
            // 6, and 375 % 60 = 15.
            userTimeText?.text =
                StringDecoder.decode("") + (timeMinutes / 60).toInt() + StringDecoder.decode("") + (timeMinutes % 60).toInt() + StringDecoder.decode("")
            statusText?.text = SpanUtils.with(null as TextView?)
                .append(StringDecoder.decode(""))
                .setForegroundColor(Color.parseColor(highlightColor))
                .append(countRunningProcesses(context).toString() + StringDecoder.decode(""))
                .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                .create()
            setCharging(true)
        }
        // The icon uses the raw level argument, which equals batteryLevel just assigned above.
        updateBatteryIcon(level)
    }

    /**
     * Three-column grid bound to featureItems; each cell shows the item's title and icon, and
     * clicks go to onFeatureItemClick.
     */
    private fun initBatteryFeature() {
        featureRecycler?.layoutManager = GridLayoutManager(context, 3)
        featureAdapter = object : BaseQuickAdapter<HomeMiddleFeatureItem, BaseViewHolder>(
            R.layout.item_battery_feature_layout,
            featureItems
        ) {
            override fun convert(helper: BaseViewHolder, item: HomeMiddleFeatureItem) {
                helper.setText(R.id.tv_title, item.title)
                helper.setImageResource(R.id.iv_icon, item.icon)
            }
        }
        featureRecycler?.adapter = featureAdapter
        featureAdapter?.setOnItemClickListener(::onFeatureItemClick)
    }

    /**
     * Inflates the layout, then starts the BatteryMonitor and adds a listener that forwards each
     * change to the private onBatteryStateChanged.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home_batter, container, false)
        BatteryMonitor.getInstance(context).start()
        BatteryMonitor.getInstance(context)
            .addListener(object : BatteryMonitor.Listener {
                override fun onBatteryStateChanged(level: Int, charging: Boolean) {
                    this@HomeBatterFragment.onBatteryStateChanged(level, charging)
                }
            }.also { batteryListener = it })
        return view
    }

    /**
     * Removes the listener saved in onCreateView before the view is torn down, so later battery
     * changes do not reach this fragment.
     */
    override fun onDestroyView() {
        batteryListener?.let { BatteryMonitor.getInstance(context).removeListener(it) }
        super.onDestroyView()
    }

    /**
     * Releases the ad worker; the worker outlives view recreation and is freed only here.
     */
    override fun onDestroy() {
        this.adWorker?.destroy()
        super.onDestroy()
    }

    /**
     * Checks the same conditions as refreshBatteryLevel, then broadcasts a BatteryStateEvent on
     * the default EventBus, redraws the level and passes the charging flag to the view model.
     */
    private fun onBatteryStateChanged(level: Int, charging: Boolean) {
        if (context == null) return
        if (!isVisible) return
        if (isDestroy) return
        if (viewLifecycleOwner == null || viewLifecycleOwner.lifecycle == null) return
        if (viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return
        EventBus.getDefault().post(BatteryStateEvent(level, charging))
        refreshBatteryLevel(level)
        getViewModel().updateCharging(charging)
    }

    /**
     * Refreshes the view model, asks BatteryManager for the capacity percent, and falls back to 0
     * when the activity or the service is unavailable.
     */
    override fun onResume() {
        super.onResume()
        getViewModel().refresh()
        val batteryManager = activity?.getSystemService(StringDecoder.decode("")) as BatteryManager?
        refreshBatteryLevel(batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 0)
        // Runs on every resume; the timer is created here if onStop left it null.
        startRefreshTimer()
        loadAd()
    }

    /**
     * Stops the periodic redraw while the fragment is not visible; startRefreshTimer makes a new
     * Timer on the next resume.
     */
    override fun onStop() {
        super.onStop()
        refreshTimer?.cancel()
        refreshTimer = null
    }

    /**
     * Rebuilds the info grid each time the view model publishes a new list.
     */
    private fun onInfoListChanged(list: ArrayList<HomeMiddleFeatureItem>) {
        initBatteryInfo(list)
    }

    /**
     * Replaces the contents of the shared featureItems list and notifies the adapter, so item
     * positions stay valid for the click handler.
     */
    private fun onFeaturesChanged(it: MutableList<HomeMiddleFeatureItem>) {
        featureItems.clear()
        featureItems.addAll(it)
        featureAdapter?.notifyDataSetChanged()
    }

    /**
     * bindOwner runs before bindViews, so the view model gets the fragment before any of its
     * LiveData is observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().bindOwner(this)
        bindViews(view)
    }

    private fun setCharging(charging: Boolean) {
    }

    /**
     * Schedules a task with a 30-second delay and a 30-second period; the task runs on the Timer
     * thread, so it only logs there and posts the view changes to the main thread.
     */
    private fun startRefreshTimer() {
        if (refreshTimer == null) {
            refreshTimer = Timer()
        }
        refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                LogUtils.d(logTag, StringDecoder.decode("") + DateFormatter.format(UserInfoProvider.get().getInstallTime(), dateFormat))
                MainThreadRunner.post {
                    val time = PrefsReader.getInt(StringDecoder.decode(""), -1)
                    // Same choice as in updateBatteryLevel, but the estimate branch reuses the
                    // saved usageMinutes, so the shown time does not get a new random value on
                    // each tick.
                    if (!isExpired(UserInfoProvider.get().getInstallTime(), refreshIntervalMillis) && time != -1) {
                        userTimeText?.text = StringDecoder.decode("") + time + StringDecoder.decode("")
                        statusText?.text = SpanUtils.with(null as TextView?)
                            .append(StringDecoder.decode(""))
                            .setForegroundColor(Color.parseColor(highlightColor))
                            .create()
                        setCharging(false)
                    } else {
                        userTimeText?.text =
                            StringDecoder.decode("") + usageMinutes / 60 + StringDecoder.decode("") + usageMinutes % 60 + StringDecoder.decode("")
                        statusText?.text = SpanUtils.with(null as TextView?)
                            .append(StringDecoder.decode(""))
                            .setForegroundColor(Color.parseColor(highlightColor))
                            .append(countRunningProcesses(context).toString() + StringDecoder.decode(""))
                            .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                            .create()
                        setCharging(true)
                    }
                }
            }
        }, 30000, 30000)
    }

    /**
     * True when the install time is 0 or strictly more than maxInstallTime milliseconds have
     * passed; an install 11 minutes old gives 660000 > 600000, so it is expired, while exactly
     * 600000 is not.
     */
    private fun isExpired(installTime: Long, maxInstallTime: Long): Boolean {
        return installTime == 0L || (System.currentTimeMillis() - installTime > maxInstallTime)
    }

    /**
     * Counts the entries in ActivityManager.runningAppProcesses, and returns 5 when the context,
     * the service or the list is null.
     */
    private fun countRunningProcesses(context: Context?): Int {
        val am = context?.getSystemService(StringDecoder.decode("")) as ActivityManager?
        return am?.runningAppProcesses?.size ?: 5
    }

    /**
     * Each call installs a new three-column layout manager and a new adapter around the given
     * list, showing the title and message of every item.
     */
    private fun initBatteryInfo(list: ArrayList<HomeMiddleFeatureItem>) {
        infoRecycler?.layoutManager = GridLayoutManager(context, 3)
        infoAdapter = object : BaseQuickAdapter<HomeMiddleFeatureItem, BaseViewHolder>(
            R.layout.item_battery_info_layout,
            list
        ) {
            override fun convert(helper: BaseViewHolder, item: HomeMiddleFeatureItem) {
                helper.setText(R.id.tv_title, item.title)
                helper.setText(R.id.tv_msg, item.msg)
            }
        }
        infoRecycler?.adapter = infoAdapter
    }

    /**
     * Reports the clicked title, navigates to the item's router path through ARouter, then checks
     * the path against substrings in order; only the first match calls ActivityNavigator.navigate,
     * so a path holding two of them takes the earlier branch.
     */
    private fun onFeatureItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        EventReporter.report(StringDecoder.decode(""), featureItems[position].title, "")
        val item = featureItems[position]
        ARouter.getInstance().build(item.routerPath).navigation()
        if (item.routerPath.contains(StringDecoder.decode(""))) {
            ActivityNavigator.navigate(context, StringDecoder.decode(""), StringDecoder.decode(""))
        } else if (item.routerPath.contains(StringDecoder.decode(""))) {
            ActivityNavigator.navigate(context, StringDecoder.decode(""), StringDecoder.decode(""))
        } else if (item.routerPath.contains(StringDecoder.decode(""))) {
            ActivityNavigator.navigate(context, StringDecoder.decode(""), StringDecoder.decode(""))
        } else if (item.routerPath.contains(StringDecoder.decode(""))) {
            ActivityNavigator.navigate(context, StringDecoder.decode(""), StringDecoder.decode(""))
        } else if (item.routerPath.contains(StringDecoder.decode(""))) {
            ActivityNavigator.navigate(context, StringDecoder.decode(""), StringDecoder.decode(""))
        } else if (item.routerPath.contains(StringDecoder.decode(""))) {
            ActivityNavigator.navigate(context, StringDecoder.decode(""), StringDecoder.decode(""))
        } else if (item.routerPath.contains(StringDecoder.decode(""))) {
            ActivityNavigator.navigate(context, StringDecoder.decode(""), StringDecoder.decode(""))
        } else if (item.routerPath.contains(StringDecoder.decode(""))) {
            ActivityNavigator.navigate(context, StringDecoder.decode(""), StringDecoder.decode(""))
        }
    }

    /**
     * Each annotated click wrapper runs onViewClick first, then passes the view to
     * SensorsDataAutoTrackHelper.trackViewOnClick.
     */
    @SensorsDataInstrumented
    private fun onSettingClick(view: View?) {
        onViewClick(view)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onPowerSavingClick(view: View?) {
        onViewClick(view)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onHealthTipClick(view: View?) {
        onViewClick(view)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onLottieClick(view: View?) {
        onViewClick(view)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onGameClick(view: View?) {
        onViewClick(view)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Picks the action from the view id; a null view does nothing, and an id that matches no
     * branch also does nothing.
     */
    private fun onViewClick(view: View?) {
        if (view == null) return

        // 设置
        if (view.id == R.id.iv_setting) {
            // The event is reported only when FeatureSwitch is enabled, but the navigation below
            // happens in both cases.
            if (FeatureSwitch.isEnabled()) {
                EventReporter.reportSimple(StringDecoder.decode(""))
            }
            ARouter.getInstance().build(StringDecoder.decode("")).navigation()
        }
        // 智能省电
        else if (view.id == R.id.iv_power_saving) {
            // Passes the latest usage estimate and level, both of which are 0 if no reading has
            // been processed yet.
            val intent = Intent(context, BatteryOptimizationActivity::class.java).apply {
                putExtra(StringDecoder.decode(""), usageMinutes)
                putExtra(StringDecoder.decode(""), batteryLevel)
            }
            startActivity(intent)
        }
        // 电池健康小贴士
        else if (view.id == R.id.ll_battery_health_tip) {
            // Logs the tracking event before opening the health tip screen.
            TrackEventLogger.report(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            startActivity(Intent(context, ReviewBatteryHealthTipActivity::class.java))
        }
        // 游戏
        else if (view.id == R.id.ll_game) {
            val path = StringDecoder.decode("")
            val extra1 = StringDecoder.decode("")
            val extra2 = StringDecoder.decode("")
            // Builds the route with two string extras and navigates through ARouter.
            ARouter.getInstance().build(path)
                .withString(StringDecoder.decode(""), extra1)
                .withString(StringDecoder.decode(""), extra2)
                .navigation()
        }
    }


    /**
     * Maps a level to one of eleven drawables in bands of ten; for example, 57 gives index 5 and
     * 100 gives index 10.
     */
    private fun updateBatteryIcon(it: Int) {
        val images = arrayListOf(
            R.drawable.ic_bt_0_10,
            R.drawable.ic_bt_11_20,
            R.drawable.ic_bt_21_30,
            R.drawable.ic_bt_31_40,
            R.drawable.ic_bt_41_50,
            R.drawable.ic_bt_51_60,
            R.drawable.ic_bt_61_70,
            R.drawable.ic_bt_71_80,
            R.drawable.ic_bt_81_90,
            R.drawable.ic_bt_91_99,
            R.drawable.ic_bt_100
        )
        var index = 0
        // when takes the first matching branch, so 85 falls in 81..90 (index 8), 91 to 99 reach
        // index 9, and any value outside 0..100 keeps the default index 0.
        when (it) {
            in 0..10 -> {
                index = 0
            }
            in 11..20 -> {
                index = 1
            }
            in 21..30 -> {
                index = 2
            }
            in 31..40 -> {
                index = 3
            }
            in 41..50 -> {
                index = 4
            }
            in 51..60 -> {
                index = 5
            }
            in 61..70 -> {
                index = 6
            }
            in 71..80 -> {
                index = 7
            }
            in 81..90 -> {
                index = 8
            }
            in 81..99 -> {
                index = 9
            }
            100 -> {
                index = 10
            }
        }
        batteryImage?.setImageResource(images[index])
    }

    private fun loadAd() {
        // Returns without loading when ActivityStateChecker.isActive reports the activity or
        // AppStateChecker.isBlocked is true.
        if (ActivityStateChecker.isActive(activity) || AppStateChecker.isBlocked()) return
        activity?.let { ac ->
            if (adWorker == null) {
                // Built once with the banner container as its target; later calls reuse this
                // worker and only call start again.
                adWorker =
                    AdWorker(
                        ac,
                        SceneAdRequest(StringDecoder.decode("")),
                        AdWorkerParams().apply { setBannerContainer(adContainer) },
                        object : AdListener() {
                            override fun onAdLoaded() {
                                // Clears any earlier banner and shows the container before asking
                                // the worker to render into it.
                                adContainer?.removeAllViews()
                                adContainer?.visibility = View.VISIBLE
                                adWorker?.show(ac)
                            }

                            // Hides the container when the ad is closed.
                            override fun onAdClosed() {
                                super.onAdClosed()
                                adContainer?.visibility = View.GONE
                            }

                            // Failing to load leaves the container's visibility unchanged.
                            override fun onAdFailed(msg: String) {

                            }

                            override fun onAdClicked() {

                            }

                            // Hides the container when the loaded ad cannot be shown.
                            override fun onAdShowFailed() {
                                adContainer?.visibility = View.GONE
                            }

                            override fun onAdShowed() {
                                super.onAdShowed()
                            }

                            override fun onVideoFinish() {
                                super.onVideoFinish()
                            }
                        })
            }
            // Starts loading on every call that passes the checks above, including repeated
            // resumes with the same worker.
            adWorker?.start()
        }
    }
}
