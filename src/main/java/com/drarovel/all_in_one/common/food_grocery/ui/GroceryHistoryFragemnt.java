/*
 * Shows order history as a two-tab pager, with Active first and Past second. onCreateView reads
 * segment id, type and segment type from the fragment arguments and hands them to the inner
 * ProductPagerAdapter. For each page the adapter builds either a grocery or a food history list,
 * depending on the segment type. Each child page gets the segment id plus a page type of
 * position+2, so Active receives 2 and Past receives 3. An incoming type of 3 opens the pager on
 * the Past tab.
 */
package com.drarovel.all_in_one.common.food_grocery.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.food.foodUi.order.FoodListHistoryFragment;
import com.drarovel.all_in_one.grocery.ui.history.GroceryListHistoryFragment;
import com.google.android.material.tabs.TabLayout;

public class GroceryHistoryFragemnt extends Fragment{
    public static final String ARG_SEGMENT_ID = "segment_id";
    public static final String ARG_TYPE = "type";
    public static final String ARG_SEGMENT_TYPE = "segment_type";
    @Bind(R.id.pager) ViewPager viewPager;
    ProductPagerAdapter productPagerAdapter;
    @Override
    public View onCreateView(  LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_grocery_history_fragemnt, container, false);
        ButterKnife.bind(this, rootView);

        // Hooking the tabs up before the adapter exists is fine, because the TabLayout rebuilds
        // its tabs when the pager later receives an adapter.
        TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        // The arguments must be set and must include ARG_SEGMENT_TYPE. A missing string becomes
        // null, and getItem calls equals on it.
        productPagerAdapter = new ProductPagerAdapter(getChildFragmentManager(),getArguments().getInt(ARG_SEGMENT_ID),getArguments().getInt(ARG_TYPE),getArguments().getString(ARG_SEGMENT_TYPE));
        // ViewPager raises any limit below 1 to 1, so the neighbouring page is still kept alive.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(productPagerAdapter);
        Log.e("type",""+getArguments().getInt(ARG_TYPE));
        // ViewPager clamps an index past the end to the last page, so with two pages
        // setCurrentItem(2) lands on position 1 (Past).
        if(getArguments().getInt(ARG_TYPE)==3)
        {
            viewPager.setCurrentItem(2);
        }

        return rootView;
    }

    /**
     * An inner, non-static class, so getPageTitle can use the enclosing fragment's context. The
     * fragment must therefore be attached when titles are asked for.
     */
    public class ProductPagerAdapter extends FragmentStatePagerAdapter {
        int segment_id;
        int type;
        String segment_type;
        public ProductPagerAdapter(FragmentManager fm,int segment_id,int type, String segment_type)
        {
            super(fm);
            this.segment_id=segment_id;
            this.type=type;
            this.segment_type=segment_type;
        }
        @NonNull
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // The match is exact and case-sensitive: only "GROCERY" picks the grocery list, and
            // any other value picks the food list.
            if(segment_type.equals("GROCERY")){
                fragment = new GroceryListHistoryFragment(segment_type);
            }
            else {
                fragment = new FoodListHistoryFragment(segment_type);
            }
            Bundle args = new Bundle();
            args.putInt(GroceryHistoryFragemnt.ARG_SEGMENT_ID, segment_id);
            // The page type is position+2, so page 0 sends 2 and page 1 sends 3. This matches the
            // type-3 check in onCreateView.
            args.putInt(GroceryHistoryFragemnt.ARG_TYPE, position+2);
            fragment.setArguments(args);
            return fragment;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            if (position==0) {
                return  getContext().getResources().getString(R.string.active);
            } else {
                return getContext().getResources().getString(R.string.past);
            }
        }
        @Override
        public int getCount() {
            return 2;
        }
    }
}
