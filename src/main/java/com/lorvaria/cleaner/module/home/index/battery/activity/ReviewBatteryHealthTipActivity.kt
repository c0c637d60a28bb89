package com.lorvaria.cleaner.module.home.index.battery.activity

import androidx.appcompat.app.AppCompatActivity

/** Battery health tips screen, opened from the battery page. */
class ReviewBatteryHealthTipActivity : AppCompatActivity()
