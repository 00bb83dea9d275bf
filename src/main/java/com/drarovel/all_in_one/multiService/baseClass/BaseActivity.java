/*
 * Common activity parent; adds nothing to AppCompatActivity here.
 */
package com.drarovel.all_in_one.multiService.baseClass;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
