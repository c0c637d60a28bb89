/*
 * Inflates activity_home and places a HomeBatterFragment in fl_home_container.
 */
package com.lorvaria.cleaner.home

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.index.fragment.HomeBatterFragment

class HomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // Only on a fresh start; after recreation the fragment manager restores the fragment,
        // which replacing would discard.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_home_container, HomeBatterFragment()).commit()
        }
    }
}
