/*
 * Holds one provider review and, when the row is resolved, copies its user name, rating and
 * comment into the row's three text views.
 */
package com.drarovel.all_in_one.handyman.viewholders;

import android.content.Context;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProviderProfile;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

/** One review of a provider: who wrote it, the rating and the comment. */
@Layout(R.layout.holder_review)
public class ReviewPlaceHolder {

    @View(R.id.review_user_name)
    TextView review_user_name;
    @View(R.id.review_rating)
    TextView review_rating;
    @View(R.id.review_comment)
    TextView review_comment;

    ModelProviderProfile.DataBean.DriverReviewsBean review;

    public ReviewPlaceHolder(Context context, ModelProviderProfile.DataBean.DriverReviewsBean review) {
        // The context is not kept; the review object is held as given and read at resolve time, so
        // changes made to it show on the next resolve.
        this.review = review;
    }

    @Resolve
    void onResolve() {
        review_user_name.setText(review.getUser_name());
        review_rating.setText(review.getRating());
        review_comment.setText(review.getComment());
    }
}
