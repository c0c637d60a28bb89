/*
 * Open, empty Application subclass; it adds nothing to the platform class.
 */
package com.lorvaria.cleaner.base

import android.app.Application

open class BaseApplication : Application()
