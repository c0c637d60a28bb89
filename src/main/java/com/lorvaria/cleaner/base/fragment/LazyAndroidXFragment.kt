/*
 * Marks loading as done before calling lazyLoad, and raises isDestroy before delegating onDestroy
 * so subclasses can check it during teardown.
 */
package com.lorvaria.cleaner.base.fragment

import androidx.fragment.app.Fragment

/** Runs [lazyLoad] once, when the fragment is first resumed. */
abstract class LazyAndroidXFragment : Fragment() {
    var isDestroy = false
        private set
    /**
     * Per instance: a recreated fragment starts false and loads again.
     */
    private var loaded = false

    abstract fun lazyLoad()

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoad()
        }
    }

    override fun onDestroy() {
        isDestroy = true
        super.onDestroy()
    }
}
