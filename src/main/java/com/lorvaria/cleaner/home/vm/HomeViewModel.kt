/*
 * refresh posts the current wall-clock millis to refreshTime; postValue works from any thread and
 * delivers to observers on the main thread.
 */
package com.lorvaria.cleaner.home.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    val refreshTime = MutableLiveData<Long>()

    fun refresh() {
        refreshTime.postValue(System.currentTimeMillis())
    }
}
