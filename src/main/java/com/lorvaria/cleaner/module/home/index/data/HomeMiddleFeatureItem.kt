package com.lorvaria.cleaner.module.home.index.data

import androidx.annotation.DrawableRes

/** One cell of the battery page's grids: a feature (icon, screen to open) or a battery value (msg). */
data class HomeMiddleFeatureItem(
    val title: String,
    @DrawableRes val icon: Int = 0,
    val msg: String = "",
    val routerPath: String = ""
)
