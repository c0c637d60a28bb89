package com.lorvaria.cleaner.scenead

import android.app.Activity

/** The screen the ad SDK shows before logging out. */
class BeforeLogoutHint : Activity()
