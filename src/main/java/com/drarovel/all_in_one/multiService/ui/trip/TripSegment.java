/*
 * Draws one selectable segment tile and reports taps on it. onResolve compares the tile's segment
 * id with a selection that all tiles share. It then highlights the tile or not, sets the name and
 * loads the image with Glide. onRootClick stores the tapped id as the new selection and tells the
 * listener which segment kind was chosen.
 */
package com.drarovel.all_in_one.multiService.ui.trip;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatImageView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.nav_history_view)
public class TripSegment {

    @Position
    int pos;

    ModelMultService.DataBean.CellContentsBean segmentsBean;


    @View(R.id.image_view)
    AppCompatImageView imageView;

    @View(R.id.tvModuleName)
    TextView tvModuleName;

    @View(R.id.sagment_view)
    LinearLayout sagment_view;

    /**
     * This field is static, so all tiles share one value. It holds a segment id, not a list
     * position, and each constructor call overwrites it with the id passed in.
     */
    static int selectedItemPosition;
    onClickInter onClickInter;
    Context mContext;

    public TripSegment(Context context, ModelMultService.DataBean.CellContentsBean segmentsBean, onClickInter onClickInter,int selectedItemModule) {
        this.mContext = context;
        this.segmentsBean = segmentsBean;
        this.onClickInter = onClickInter;
        this.selectedItemPosition = selectedItemModule;
    }

    @Resolve
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onResolve() {
        // Example: when selectedItemPosition is 5, only the tile with segment id 5 gets the filled
        // background and white text. Every other tile gets the outline background and
        // primary-colour text.
        if (selectedItemPosition == (segmentsBean.getId())) {
            sagment_view.setBackground(mContext.getResources().getDrawable(R.drawable.custom_item_fill));
            tvModuleName.setTextColor(mContext.getResources().getColor(R.color.white));

        } else {
            sagment_view.setBackground(mContext.getResources().getDrawable(R.drawable.custom_item_module));
            tvModuleName.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));

        }
        tvModuleName.setText(segmentsBean.getName());
        Glide.with(mContext)
                .load(segmentsBean.getImage())
                .into(imageView);

    }

    @Click(R.id.nav_history_view)
    public void onRootClick() {
        // Only the shared value changes here. No tile is redrawn, so other tiles keep their old
        // look until they are resolved again.
        selectedItemPosition = segmentsBean.getId();
        Log.e("######",""+segmentsBean.getSegment_group_id());
        // The sub group test comes first, so a segment with sub group 2 and group id 2 reports
        // "GROCERY", not "HANDYMAN". The null test keeps the comparison from unboxing a missing
        // sub group.
        if (segmentsBean.getSegment_sub_group()!=null && segmentsBean.getSegment_sub_group()==2)
        {
            onClickInter.onClick("GROCERY",segmentsBean.getId());
        }
        else if (segmentsBean.getSegment_group_id()==2)
        {
            onClickInter.onClick("HANDYMAN", segmentsBean.getId());

        }
        else {
            onClickInter.onClick(segmentsBean.getTitle(), segmentsBean.getId());


        }
    }

    public interface onClickInter {
        void onClick(String segment,int SegmentId);
    }


}
