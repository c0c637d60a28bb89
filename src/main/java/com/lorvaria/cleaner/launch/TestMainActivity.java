/*
 * Activity with no layout or behaviour beyond what AppCompatActivity gives.
 */
package com.lorvaria.cleaner.launch;

import androidx.appcompat.app.AppCompatActivity;

public class TestMainActivity extends AppCompatActivity {
}
