/*
 * Opens a sort or filter bottom sheet from two buttons and writes the chosen result into one
 * summary text. Each tap creates a fresh sheet and stores it in a field that the callbacks later
 * dismiss, so those callbacks rely on their sheet having been opened first. Ticked filters are
 * read from BottomSheetFilterService.checkboxList, a static list that the check box rows write to.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.os.Bundle;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.fragements.BottomSheetFilterService;
import com.drarovel.all_in_one.handyman.fragements.BottomSheetSortProviders;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Host of the providers' sort sheet and the services' filter sheet: shows each sheet and takes its
 * answer (the applied sort, the ticked filters).
 */
public class SortFilterActivity extends BaseActivity implements BottomSheetSortProviders.OnRadioClickListner,
        BottomSheetFilterService.CloseBottomSheetFilterListner {

    BottomSheetSortProviders sortSheet;
    BottomSheetFilterService filterSheet;
    TextView sort_filter_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_filter);
        sort_filter_text = findViewById(R.id.sort_filter_text);
        findViewById(R.id.sort_button).setOnClickListener(v -> {
            sortSheet = new BottomSheetSortProviders();
            sortSheet.show(getSupportFragmentManager(), "sort");
        });
        findViewById(R.id.filter_button).setOnClickListener(v -> {
            filterSheet = new BottomSheetFilterService();
            filterSheet.show(getSupportFragmentManager(), "filter");
        });
    }

    /**
     * Choosing a radio alone changes nothing here; only apply updates the summary.
     */
    @Override
    public void onRadioButtonClicked(int type) {
    }

    @Override
    public void onCrossSheetClicked() {
        sortSheet.dismiss();
    }

    @Override
    public void onApplySortingClicked(int pos) {
        // pos indexes handyman_sort_options, so for pos 1 the summary shows the array's second
        // entry.
        sort_filter_text.setText(getString(R.string.handyman_sorted_by, getResources().getStringArray(R.array.handyman_sort_options)[pos]));
        sortSheet.dismiss();
    }

    @Override
    public void OnCrossButtonClicked() {
        // Collects names for the ticked boxes in list order: for checkboxList [true, false, true]
        // this yields names[0] and names[2], joined below with ", ". checkboxList may not be
        // longer than names.
        List<String> ticked = new ArrayList<>();
        String[] names = getResources().getStringArray(R.array.handyman_service_filters);
        for (int i = 0; i < BottomSheetFilterService.checkboxList.size(); i++) {
            if (BottomSheetFilterService.checkboxList.get(i)) {
                ticked.add(names[i]);
            }
        }
        sort_filter_text.setText(getString(R.string.handyman_filtered_by, android.text.TextUtils.join(", ", ticked)));
        filterSheet.dismiss();
    }
}
