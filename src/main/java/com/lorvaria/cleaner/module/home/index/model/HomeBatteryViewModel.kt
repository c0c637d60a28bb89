/*
 * Holds two lists for the battery page: a fixed three-item feature grid, and a four-item info list
 * whose values are level, charging state, temperature and voltage. bindOwner stores the
 * application context and fills the info list. refresh and updateCharging rebuild that list from
 * the sticky battery intent. With no context yet, every numeric value falls back to 0.
 */
package com.lorvaria.cleaner.module.home.index.model

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorvaria.cleaner.cleanupexpert.R
import com.lorvaria.cleaner.module.home.index.data.HomeMiddleFeatureItem
import unnamed.BatteryMonitor
import unnamed.StringDecoder

/** Data of the battery page: the feature grid (screens to open) and the battery values from the battery broadcast. */
class HomeBatteryViewModel : ViewModel() {
    private val featureList = MutableLiveData(
        arrayListOf(
            HomeMiddleFeatureItem(StringDecoder.decode(""), R.drawable.ic_bt_100, routerPath = StringDecoder.decode("")),
            HomeMiddleFeatureItem(StringDecoder.decode(""), R.drawable.ic_bt_51_60, routerPath = StringDecoder.decode("")),
            HomeMiddleFeatureItem(StringDecoder.decode(""), R.drawable.ic_bt_0_10, routerPath = StringDecoder.decode(""))
        )
    )
    private val infoList = MutableLiveData<ArrayList<HomeMiddleFeatureItem>>()
    private var context: Context? = null

    fun getFeatureList(): LiveData<ArrayList<HomeMiddleFeatureItem>> = featureList

    fun getInfoList(): LiveData<ArrayList<HomeMiddleFeatureItem>> = infoList

    fun bindOwner(fragment: Fragment) {
        // The application context outlives the fragment, so the view model does not keep the
        // activity alive.
        context = fragment.requireContext().applicationContext
        refresh()
    }

    /** Reads the last battery broadcast again. */
    fun refresh() {
        updateCharging(BatteryMonitor.isCharging(lastBattery()))
    }

    fun updateCharging(charging: Boolean) {
        val battery = lastBattery()
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so a reading of 312 is shown as
        // 31.2.
        val temperature = battery?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0
        // Assigns value, not postValue, so callers must be on the main thread; each call replaces
        // the whole list.
        infoList.value = arrayListOf(
            HomeMiddleFeatureItem(StringDecoder.decode(""), msg = BatteryMonitor.levelOf(battery).toString()),
            HomeMiddleFeatureItem(StringDecoder.decode(""), msg = if (charging) StringDecoder.decode("") else StringDecoder.decode("")),
            HomeMiddleFeatureItem(StringDecoder.decode(""), msg = (temperature / 10f).toString()),
            HomeMiddleFeatureItem(StringDecoder.decode(""), msg = (battery?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) ?: 0).toString())
        )
    }

    /**
     * A null receiver only reads the sticky ACTION_BATTERY_CHANGED intent and registers nothing.
     */
    private fun lastBattery(): Intent? = context?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
}
