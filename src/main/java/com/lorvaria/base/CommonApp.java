/*
 * Process-wide singleton keeping the application and a context for the base module. attachContext
 * may store a context before init runs. init then stores the application as both values.
 * getChannel asks ChannelUtils using whichever context is current, which is null before either
 * call.
 */
package com.lorvaria.base;

import android.app.Application;
import android.content.Context;

import unnamed.ChannelUtils;

/** Holds the application for the base module; the context is known from attachBaseContext on. */
public class CommonApp {
    private static final CommonApp INSTANCE = new CommonApp();
    private Application application;
    private Context context;

    public static CommonApp getInstance() {
        return INSTANCE;
    }

    public void attachContext(Context context) {
        this.context = context;
    }

    public void init(Application application) {
        this.application = application;
        this.context = application;
    }

    public Application getApplication() {
        return application;
    }

    public Application getApp() {
        return application;
    }

    public Context getContext() {
        return context;
    }

    public String getChannel() {
        return ChannelUtils.getChannel(context);
    }
}
