/*
 * Shows the provider's gallery in a GridView. Each cell loads its photo URL with Glide, and a tap
 * starts PhotoViewerHandyManActivity with that URL, the whole list and the tapped index. Every
 * call reads the list from the bean again, so the list must not be null.
 */
package com.drarovel.all_in_one.handyman.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProviderProfile;
import com.drarovel.all_in_one.handyman.handyman_ui.PhotoViewerHandyManActivity;

import java.util.ArrayList;

/** The provider's gallery as grid cells; a tap opens the photo pager at that photo. */
public class GridViewGalleryAdapter extends BaseAdapter {

    Context context;
    ModelProviderProfile.DataBean dataBean;

    public GridViewGalleryAdapter(Context context, ModelProviderProfile.DataBean dataBean) {
        this.context = context;
        this.dataBean = dataBean;
    }

    @Override
    public int getCount() {
        return dataBean.getDriver_gallery().size();
    }

    @Override
    public Object getItem(int position) {
        return dataBean.getDriver_gallery().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is. Glide cancels the earlier load into its image view,
        // and setOnClickListener replaces the old listener, so a tap reports this position.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_gallery_grid, parent, false);
        String url = dataBean.getDriver_gallery().get(position).getImage_title();
        Glide.with(context).load(url).into((ImageView) view.findViewById(R.id.gallery_image));
        // No new-task flag is set, so context has to be an Activity for startActivity to work.
        view.setOnClickListener(v -> context.startActivity(new Intent(context, PhotoViewerHandyManActivity.class)
                .putExtra("gallery_url", url)
                .putExtra("driver_gallery", new ArrayList<>(dataBean.getDriver_gallery()))
                .putExtra("selected_position", position)));
        return view;
    }
}
