/*
 * Hosts a three-tab history screen. It reads a segment id and a type from its arguments, and
 * builds the pager adapter from these plus the coordinates and a segment_type string. It then
 * picks the opening tab from the type.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.google.android.material.tabs.TabLayout;

public class HandyManHistoryFragment extends Fragment {
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.pager)
    ViewPager viewPager;
    int segment_id;
    int type;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys default to 0, which reaches the last branch below and opens tab 0.
        segment_id = getArguments().getInt("segment_id", 0);
        type = getArguments().getInt("type", 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_handyman_history, container, false);
        ButterKnife.bind(this, view);



        // segment_type is passed as the adapter's slug, which each tab fragment later reads under
        // the key slug.
        HandyManHistoryPagerAdapter adapter = new HandyManHistoryPagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                getActivity(), segment_id,getArguments().getDouble("lat"),getArguments().getDouble("lng"),getArguments().getString("segment_type"));
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every tab's fragment attached while swiping, so
        // only their resume state changes.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

        // Tab indices follow the adapter order: 0 ongoing, 1 past, 2 scheduled. For example, type
        // 1 opens index 2.
        if(type==3){
            viewPager.setCurrentItem(1);
        }else if(type==1){
            viewPager.setCurrentItem(2);
        }else {
            viewPager.setCurrentItem(0);
        }




        return view;
    }
}
