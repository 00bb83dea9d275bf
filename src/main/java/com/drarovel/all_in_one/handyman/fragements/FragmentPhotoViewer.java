/*
 * Fragment that shows one photo: newInstance stores the URL in its arguments under "photo_url",
 * onCreate reads it back, and onCreateView has Glide load it into the image view.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.drarovel.all_in_one.R;
import com.bumptech.glide.Glide;

// This class will show a single image loaded from the given photo url
public class FragmentPhotoViewer extends Fragment {

    String photo_url;

    public static FragmentPhotoViewer newInstance(String url){
        FragmentPhotoViewer newfragment = new FragmentPhotoViewer();
        Bundle bundle = new Bundle();
        bundle.putString("photo_url",url);
        newfragment.setArguments(bundle);
        return newfragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance; with no arguments, getArguments
        // returns null and this line throws NullPointerException.
        photo_url = getArguments().getString("photo_url");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photoviewer, container, false);
        final AppCompatImageView mImageView = view.findViewById(R.id.photoview);
        // Glide is tied to the host activity here, and the layout must contain the photoview image
        // view, or findViewById returns null.
        Glide.with(getActivity()).load(photo_url).into(mImageView);

        return view;
    }
}
