/*
 * Supplies the history pager with three tab fragments that differ only by history type. Each is
 * handed the same segment id, coordinates and slug through its arguments. The tabs are labelled
 * from string resources in the same order.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.drarovel.all_in_one.R;

class HandyManHistoryPagerAdapter extends FragmentStatePagerAdapter {
    Context context;
    int segment_id;
    /**
     * These boxed Doubles are unboxed by putDouble in getItem, so a null here would throw there.
     */
    Double lat,lng;
    String slug;

    public HandyManHistoryPagerAdapter(@NonNull final FragmentManager supportFragmentManager,
                                       final int behavior,
                                       Context context,int segment_id,Double lat,Double lng,String slug) {
        super(supportFragmentManager, behavior);
        this.context=context;
        this.segment_id=segment_id;
        this.lat=lat;
        this.lng=lng;
        this.slug=slug;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        String historyType="";
        // Position 0 maps to ONGOING and 1 to PAST; every other position, in practice 2, becomes
        // SCHEDULED.
        switch (position) {
            case 0:historyType="ONGOING";break;
            case 1:historyType="PAST";break;
            default:historyType="SCHEDULED";break;
        }
        // A fresh fragment per call. The state adapter saves and recreates fragments itself, so
        // the values go through arguments, which survive recreation.
        Fragment fragment= new HandyManHistoryItemFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("segment_id",segment_id);
        bundle.putString("slug",slug);
        bundle.putDouble("lat",lat);
        bundle.putDouble("lng",lng);
        bundle.putString("HISTORY_TYPE",historyType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles line up with getItem: position 0 is labelled active but loads ONGOING orders.
        switch (position) {
            case 0:
                return context.getResources().getString(R.string.active);
            case 1:
                return context.getResources().getString(R.string.past);
            default:
                return context.getResources().getString(R.string.scheduled);

        }
    }

    @Override
    public int getCount() {
        // Fixed at three, matching the cases in getItem and getPageTitle.
        return 3;
    }
}
