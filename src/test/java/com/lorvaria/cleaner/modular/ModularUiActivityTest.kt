package com.lorvaria.cleaner.modular

import android.content.Intent
import android.widget.FrameLayout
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
        for (intent in listOf(Intent(), Intent().putExtra("", "x"))) {
            val activity = Robolectric.buildActivity(ModularUiActivity::class.java, intent).setup().get()
            assertTrue(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) is FrameLayout)
            assertEquals(1, activity.viewModelStore.keys().size)
            assertEquals(emptyList<Any>(), ViewModelProvider(activity).get(CleanModuleModel::class.java).modularList.value)
        }
    }
}
