/*
 * Feeds a view pager one photo viewer fragment per URL, creating each page from its position when
 * asked.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.drarovel.all_in_one.handyman.fragements.FragmentPhotoViewer;

import java.util.ArrayList;

/** One FragmentPhotoViewer page per photo URL. */
class ViewPagerPhotoAdapter extends FragmentPagerAdapter {

    ArrayList<String> urls;

    ViewPagerPhotoAdapter(@NonNull FragmentManager fragmentManager, int behavior, ArrayList<String> urls) {
        super(fragmentManager, behavior);
        // The list is held as given, not copied, so getCount reads its current size.
        this.urls = urls;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Called for positions 0 to getCount()-1, and only when the pager has no fragment yet for
        // that page.
        return FragmentPhotoViewer.newInstance(urls.get(position));
    }

    @Override
    public int getCount() {
        return urls.size();
    }
}
