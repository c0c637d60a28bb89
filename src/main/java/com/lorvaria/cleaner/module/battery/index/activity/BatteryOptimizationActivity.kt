package com.lorvaria.cleaner.module.battery.index.activity

import androidx.appcompat.app.AppCompatActivity

/** Smart power-saving screen, opened from the battery page. */
class BatteryOptimizationActivity : AppCompatActivity()
