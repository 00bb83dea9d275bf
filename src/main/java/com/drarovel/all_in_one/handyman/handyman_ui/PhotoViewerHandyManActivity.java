/*
 * Shows a provider's gallery in a swipeable pager that opens on the photo the caller chose. Arrow
 * buttons step one page back or forward. The pager receives only each gallery entry's image title,
 * collected from the serialized list passed in the intent.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProviderProfile;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoViewerHandyManActivity extends BaseActivity implements Serializable {

    ArrayList<String> photo_urllist = new ArrayList<>();
    @Bind(R.id.viewpager_photos)
    ViewPager viewpager_photos;
    @Bind(R.id.arrow_left)
     AppCompatImageView arrow_left;
    @Bind(R.id.arrow_right)
    AppCompatImageView arrow_right;
    List<ModelProviderProfile.DataBean.DriverGalleryBean> driverGallery;
    String gallery_url ;
    int selected_position;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_viewer_handy_man);
        ButterKnife.bind(this);

        gallery_url = getIntent().getStringExtra("gallery_url");
        // The extra must be present, since the loop reads its size. Each entry adds its image
        // title in order, so list positions match selected_position.
        driverGallery = (List<ModelProviderProfile.DataBean.DriverGalleryBean>) getIntent().getSerializableExtra("driver_gallery");
        // Defaults to 0, the first photo, when the caller omits it.
        selected_position = getIntent().getIntExtra("selected_position" ,0);
        for(int i = 0; i< driverGallery.size();i++){
           photo_urllist.add(driverGallery.get(i).getImage_title());
        }

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the fragment of the photo on screen is
        // resumed.
        ViewPagerPhotoAdapter viewPagerPhotoAdapter = new ViewPagerPhotoAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT ,photo_urllist);
        viewpager_photos.setAdapter(viewPagerPhotoAdapter);
        // ViewPager clamps an out-of-range index, so a position past the end lands on the last
        // photo.
        viewpager_photos.setCurrentItem(selected_position);

        // The same clamping makes left on the first photo and right on the last do nothing. For
        // three photos, right from index 2 stays at 2.
        arrow_left.setOnClickListener(v -> viewpager_photos.setCurrentItem(viewpager_photos.getCurrentItem()-1));
        arrow_right.setOnClickListener(v -> viewpager_photos.setCurrentItem(viewpager_photos.getCurrentItem()+1));



    }
}
