/*
 * Activity registered with ARouter at /clean/ModularUiActivity that prints a string extra from its
 * launch intent, sets its layout and obtains a CleanModuleModel scoped to itself.
 */
package com.lorvaria.cleaner.modular

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvaria.cleaner.R

import unnamed.StringDecoder

@Route(path = "/clean/ModularUiActivity")
class ModularUiActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val value = intent.getStringExtra(StringDecoder.decode(""))
        println(StringDecoder.decode("") + value)
        setContentView(R.layout.activity_modular_ui)
        // The model is not stored; this call only creates it or fetches the existing one for this
        // activity.
        ViewModelProvider(this).get(CleanModuleModel::class.java)
    }
}
