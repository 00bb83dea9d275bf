package com.drarovel.all_in_one.taxi.activities;

import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;

/** The taxi home. */
public class MainActivity extends BaseActivity {

    /** Set while the home is to open the tracking screen; the receipt resets it. */
    public static int openTrackScreen = 0;
}
