/*
 * Singleton that saves the wall-clock millis of the latest onPermissionRequested call in a private
 * preferences file; each call overwrites the previous value.
 */
package com.lorvaria.cleaner.utils;

import android.content.Context;

import unnamed.AppContextHolder;

public class CommonSettingConfig {
    private static final CommonSettingConfig INSTANCE = new CommonSettingConfig();

    public static CommonSettingConfig getInstance() {
        return INSTANCE;
    }

    public void onPermissionRequested() {
        AppContextHolder.getContext().getSharedPreferences(CommonSettingConfig.class.getSimpleName(), Context.MODE_PRIVATE)
                .edit().putLong("permissionRequestedAt", System.currentTimeMillis()).apply();
    }
}
