/*
 * Opens a private preferences file named after this object's class on the first init call;
 * preferences is null until then, and later calls keep that first instance.
 */
package com.lorvaria.base.utils

import android.content.Context
import android.content.SharedPreferences

import unnamed.AppContextHolder

object CleanerSpUtil {
    var preferences: SharedPreferences? = null
        private set

    fun init() {
        if (preferences == null) {
            preferences = AppContextHolder.getContext().getSharedPreferences(javaClass.simpleName, Context.MODE_PRIVATE)
        }
    }
}
