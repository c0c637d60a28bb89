/*
 * Starts ModularUiActivity with and without an extra, checks that its content root is a
 * FrameLayout, and checks that it has already made a CleanModuleModel whose module list is empty.
 */
package com.lorvaria.cleaner.modular

import android.content.Intent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModularUiActivityTest {
    @Test
    fun showsLayoutAndHandsOnTheProviderModules() {
        // The second intent carries one string extra, so both launch shapes are covered.
        for (intent in listOf(Intent(), Intent().putExtra("", "x"))) {
            val activity = Robolectric.buildActivity(ModularUiActivity::class.java, intent).setup().get()
            assertTrue(activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) is FrameLayout)
            // a factory that fails: the model must be the one the activity already made
            val model = ViewModelProvider(activity, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T = throw AssertionError()
            }).get(CleanModuleModel::class.java)
            // The list must be set, and empty, as soon as setup returns.
            assertEquals(emptyList<Any>(), model.modularList.value)
        }
    }
}
