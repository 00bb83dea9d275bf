/*
 * Fragment that lists a provider's reviews, one ReviewPlaceHolder per review in a PlaceHolderView,
 * or hides the list and shows a no-reviews text when there are none. The profile data bean is
 * passed as a Serializable argument under "data" and unpacked in onCreate, before onCreateView
 * reads it.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProviderProfile;
import com.drarovel.all_in_one.handyman.viewholders.ReviewPlaceHolder;
import com.sam.placer.PlaceHolderView;

import java.io.Serializable;

// This class is extension of fragment which will contain place holder view and will display the list of reviews of provider
public class FragmentReviewsHanyMan extends Fragment implements Serializable {

    @Bind(R.id.review_placeholder)
    PlaceHolderView review_placeholder;

    @Bind(R.id.no_reviews_text)
    TextView no_reviews_text;

    private ModelProviderProfile.DataBean dataBean;
    /**
     * An instance method, so the caller needs an existing fragment to call it; it returns a
     * separate fragment carrying the bean in its arguments.
     */
    public FragmentReviewsHanyMan newInstance(ModelProviderProfile.DataBean dataBean){
        FragmentReviewsHanyMan newfragment = new FragmentReviewsHanyMan();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",dataBean);
        newfragment.setArguments(bundle);
        return newfragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments dataBean stays null, and onCreateView then throws
            // NullPointerException when it reads the reviews.
            dataBean = (ModelProviderProfile.DataBean) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fragment_reviews_hany_man, container, false);

        ButterKnife.bind(this,view);

        // With one or more reviews, the list's visibility is left as the layout sets it; only the
        // empty case changes the visibility of either view.
        if (dataBean.getDriver_reviews().size() > 0){

            // Adds one row per review in list order, so the first review appears first.
            for (int i = 0 ; i < dataBean.getDriver_reviews().size() ; i++){
                review_placeholder.addView(new ReviewPlaceHolder(getActivity(), dataBean.getDriver_reviews().get(i)));
            }
        }
        else {
            review_placeholder.setVisibility(View.GONE);
            no_reviews_text.setVisibility(View.VISIBLE);
        }
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
