package com.drarovel.all_in_one.taxi.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drarovel.all_in_one.multiService.ui.WalletFragment;

/**
 * The wallet screen: hosts the wallet (WalletFragment). Opened from the home and by wallet pushes.
 */
public class WalletActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new WalletFragment()).commit();
        }
    }
}
