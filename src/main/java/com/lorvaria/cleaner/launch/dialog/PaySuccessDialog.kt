/*
 * Shows a full-screen, cancelable dialog that counts down from three seconds and closes itself,
 * while loading a banner ad into a container inside it. The constructor sets up the window, binds
 * the views, starts the ad load and then the countdown, so both begin when the dialog is created
 * rather than when it is shown. Both close icons and the finished timer end in the overridden
 * dismiss, which notifies the optional CloseListener, cancels the timer and calls into the ad
 * worker. The ad worker is created at most once per dialog and kept in a field.
 */
package com.lorvaria.cleaner.launch.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog

import com.defianttech.diskdiggerpro.R
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

import unnamed.ActivityStateChecker
import unnamed.AdListener
import unnamed.EventTracker
import unnamed.StringDecoder

class PaySuccessDialog(context: Context) : AppCompatDialog(context) {
    /**
     * Nullable because findViewById returns null when the layout lacks the id; every use goes
     * through a safe call, so a missing view is skipped.
     */
    private val countdownText: TextView?
    private val adContainer: FrameLayout?
    private var countDownTimer: CountDownTimer? = null
    private var closeListener: CloseListener? = null

    /**
     * Shared by the first label in startCountdown and by the timer, which lowers it once per tick.
     */
    private var secondsLeft = 3
    private var adWorker: AdWorker? = null

    init {
        // Throws if the dialog has no window.
        val window = window!!
        window.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.CENTER
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        window.setWindowAnimations(R.style.AlphaAnimationActivity)
        window.setBackgroundDrawableResource(com.dejecteandroid.server.ctschop.R.color.poui)
        // Must run before setContentView, or Android throws when the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(com.dejecteandroid.server.ctschop.R.layout.mzk1)
        setCancelable(true)

        countdownText = findViewById(com.dejecteandroid.server.ctschop.R.id.xgi06r)

        adContainer = findViewById(R.id.fl_ad)
        // Throws ClassCastException if the dialog was built with a context that is not an
        // Activity, such as the application context.
        loadBannerAd(context as Activity)

        val ivClose = findViewById<ImageView>(R.id.ivClose)
        ivClose?.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            dismiss()
        }


        val ivDismiss = findViewById<ImageView>(com.dejecteandroid.server.ctschop.R.id.ro7x)
        ivDismiss?.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            dismiss()
        }
        startCountdown()
    }

    // Counts down once per second and closes the dialog when the time is up
    @SuppressLint("")
    private fun startCountdown() {
        countdownText?.let {
            it.text = StringDecoder.decode("") + secondsLeft + StringDecoder.decode("")
        }

        // The total length comes from secondsLeft, so 3 gives 3000 ms with a tick every 1000 ms.
        countDownTimer = object : CountDownTimer(secondsLeft * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The number of ticks depends on CountDownTimer timing, so the check below keeps
                // the label from showing a negative count.
                secondsLeft--
                if (secondsLeft >= 0) {
                    countdownText?.let {
                        it.text = StringDecoder.decode("") + secondsLeft + StringDecoder.decode("")
                    }
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java");
                }
            }

            // Shows whatever secondsLeft holds at this point, then closes the dialog.
            override fun onFinish() {
                countdownText?.let {
                    it.text = StringDecoder.decode("") + secondsLeft + StringDecoder.decode("")
                }

                dismiss()
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java");
                }
            }
        }
        countDownTimer?.start()

        if (System.currentTimeMillis() < 1 shl 26) {
            println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Runs for every close path, so the listener is notified each time dismiss is called.
     * Cancelling the timer here stops a later onFinish after a manual close.
     */
    override fun dismiss() {
        super.dismiss()
        closeListener?.close()
        countDownTimer?.cancel()
        adWorker?.oOOoOOoO()

        if (System.currentTimeMillis() < 1 shl 26) {
            println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The countdown is already running from the constructor, so the listener must be set before
     * the timer ends to be notified. Passing null removes it.
     */
    fun setCloseListener(listener: CloseListener?) {
        closeListener = listener
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java");
        }
    }

    // Loads a banner ad into the container and shows it once it has loaded
    private fun loadBannerAd(activity: Activity) {
        // Skips the ad entirely when ActivityStateChecker reports the activity unavailable, or
        // when the layout has no ad container.
        if (ActivityStateChecker.isUnavailable(activity)) {
            for (i in 0..9) {
            }
            return
        }
        if (adContainer == null) {
            for (i in 0..9) {
            }
            return
        }
        // Builds the worker only once, with the container set as its banner target, so later calls
        // reuse the same worker.
        if (adWorker == null) {
            val adRequest = SceneAdRequest(StringDecoder.decode(""))
            val adWorkerParams = AdWorkerParams()
            adWorkerParams.setBannerContainer(adContainer)
            adWorker = AdWorker(activity, adRequest, adWorkerParams, object :
                AdListener() {
                override fun onAdLoaded() {
                    // Clears the container before calling oOOo00 with the activity.
                    adContainer?.removeAllViews()
                    adWorker?.oOOo00(activity)

                    if (System.currentTimeMillis() < 1 shl 26) {
                        println("i will go to cinema but not a kfc");
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    if (System.currentTimeMillis() < 1 shl 26) {
                        println("i will go to cinema but not a kfc");
                    }
                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("i am a java");
                    }
                }
            })
        }
        // Called on every pass, whether the worker was just built or already existed.
        adWorker?.oOOoOOo()
        if (12 / 10 < 0) {
            println("no, I am going to eat launch");
        }
    }

    /**
     * Tracks the event only after the base show. The countdown started at construction, so time
     * before show counts against the three seconds.
     */
    override fun show() {
        super.show()
        EventTracker.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        for (i in 0..9) {
        }
    }

    /**
     * Implemented by callers to hear about the close; it is called from dismiss.
     */
    interface CloseListener {
        fun close()
    }
}
