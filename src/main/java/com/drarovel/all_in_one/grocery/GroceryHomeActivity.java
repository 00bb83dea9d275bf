package com.drarovel.all_in_one.grocery;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Host of HomeFragmentGrocery: shows it with this screen's extras (segment_id, slug) as its
 * arguments.
 */
public class GroceryHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            HomeFragmentGrocery fragment = new HomeFragmentGrocery();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
