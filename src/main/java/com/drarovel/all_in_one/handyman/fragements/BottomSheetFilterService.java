/*
 * Bottom sheet listing four filter rows, each a FilterServiceItemPlaceHolder that reports check
 * changes back to this fragment. The apply text is shown only while some entry of the static
 * checkboxList is true. Both the close icon and the apply text call OnCrossButtonClicked on the
 * host activity, which must implement CloseBottomSheetFilterListner.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.viewholders.FilterServiceItemPlaceHolder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sam.placer.PlaceHolderView;

import java.util.ArrayList;

public class BottomSheetFilterService extends BottomSheetDialogFragment implements FilterServiceItemPlaceHolder.OnCheckBoxCheckedChangeListner {

    @Bind(R.id.placeholder_filterservice)
    PlaceHolderView placeholder_filterservice;
    @Bind(R.id.close_sheet_icon)
    AppCompatImageView close_sheet_icon;

    @Bind(R.id.apply_text)
    TextView apply_text;
    private static final String ARG_ITEM_COUNT = "item_count";
    /**
     * Static, so it is shared by all instances and outlives the fragment; onCreate resets it to
     * four false entries, and this class only reads it after that.
     */
    public static ArrayList<Boolean> checkboxList = new ArrayList<>();

    public BottomSheetFilterService() {
    }

    @SuppressWarnings("unused")
    public static BottomSheetFilterService newInstance(int itemCount) {
        final BottomSheetFilterService fragment = new BottomSheetFilterService();
        final Bundle args = new Bundle();
        args.putInt(ARG_ITEM_COUNT, itemCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_service,container , false);
        ButterKnife.bind(this, view);

        // The four rows match the four entries that onCreate puts in checkboxList.
        for(int i = 0; i < 4; i++)
        {
            placeholder_filterservice.addView(new FilterServiceItemPlaceHolder(getActivity(), this));
        }
        // The activity is cast on each click, so a host that does not implement
        // CloseBottomSheetFilterListner throws ClassCastException. Both buttons raise the same
        // callback.
        close_sheet_icon.setOnClickListener(v -> ((CloseBottomSheetFilterListner) getActivity()).OnCrossButtonClicked());
        apply_text.setOnClickListener(v -> ((CloseBottomSheetFilterListner) getActivity()).OnCrossButtonClicked());

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkboxList.clear();
        for (int i = 0; i < 4; i++)
        {
            checkboxList.add(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public interface CloseBottomSheetFilterListner {

        void OnCrossButtonClicked();

    }

    @Override
    public void onCheckBoxCheckChanged(CheckBox checkBox, int pos) {
        // Shows the apply text at the first true entry and stops; it hides the text only on
        // reaching the last index with no true entry. For example, [false, true, false, false]
        // shows it at i = 1, and all false hides it at i = 3. An empty list leaves visibility
        // unchanged.
        for (int i = 0; i< checkboxList.size(); i++)
        {
                if (checkboxList.get(i).equals(true)) {

                    apply_text.setVisibility(View.VISIBLE);
                    break;
                }
                else if (i == (checkboxList.size() - 1))
                {
                    apply_text.setVisibility(View.GONE);
                }
        }

    }
}
