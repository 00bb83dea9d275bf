/*
 * Bottom sheet offering four sort choices as SortListItemPlaceHolder rows. A row click arrives in
 * onRadioClick, which records the position, reveals the apply button, refreshes the rows and
 * forwards the position to the host activity. The host must implement OnRadioClickListner, since
 * onCreate casts the activity to it. The cross icon reports onCrossSheetClicked, and the apply
 * button reports onApplySortingClicked with the last recorded position.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.viewholders.SortListItemPlaceHolder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sam.placer.PlaceHolderView;

public class BottomSheetSortProviders extends BottomSheetDialogFragment implements SortListItemPlaceHolder.OnRadioClickListner {

    /**
     * Last position chosen through onRadioClick; it is 0 until a row is clicked.
     */
    int pos;

    @Bind(R.id.placeholder_sorting)
    PlaceHolderView placeholder_sorting;

    @Bind(R.id.btn_apply_Sort)
    TextView btn_apply_Sort;

    @Bind(R.id.cross_sheet)
    AppCompatImageView cross_sheet;

    private static final String ARG_ITEM_COUNT = "item_count";

    public BottomSheetSortProviders() {
    }

    @SuppressWarnings("unused")
    public static BottomSheetSortProviders newInstance(int itemCount) {
        final BottomSheetSortProviders fragment = new BottomSheetSortProviders();
        final Bundle args = new Bundle();
        args.putInt(ARG_ITEM_COUNT, itemCount);
        fragment.setArguments(args);
        return fragment;
    }

    OnRadioClickListner onRadioClickListner;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast happens in onCreate, before any view exists; a host activity without
        // OnRadioClickListner throws ClassCastException here.
        onRadioClickListner = (OnRadioClickListner) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottomsheet_sortproviders,container , false);
        ButterKnife.bind(this, view);
        placeholder_sorting.addView(new SortListItemPlaceHolder(getActivity(),"Nearby",this));
        placeholder_sorting.addView(new SortListItemPlaceHolder(getActivity(),"Popularity",this));
        placeholder_sorting.addView(new SortListItemPlaceHolder(getActivity(),"Prices : high to low",this));
        placeholder_sorting.addView(new SortListItemPlaceHolder(getActivity(),"Prices : low to high",this));

        cross_sheet.setOnClickListener(v -> {
            onRadioClickListner.onCrossSheetClicked();
        });
        btn_apply_Sort.setOnClickListener(v -> {
            // Sends pos as recorded by the most recent onRadioClick.
            onRadioClickListner.onApplySortingClicked(pos);
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRadioClick(int pos) {

        // The position is stored before the button is shown so that a later apply click sends this
        // choice. refresh then re-renders all rows, and the host is told of the choice
        // immediately, before apply is pressed.
        this.pos =pos;
        btn_apply_Sort.setVisibility(View.VISIBLE);
        placeholder_sorting.refresh();
        onRadioClickListner.onRadioButtonClicked(pos);

    }

    public interface OnRadioClickListner{
        void onRadioButtonClicked(int type);
        void onCrossSheetClicked();
        void onApplySortingClicked(int pos);
    }
}
