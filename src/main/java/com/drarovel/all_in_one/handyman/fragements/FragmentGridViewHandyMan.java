/*
 * Fragment that shows a provider's gallery photos in a GridView backed by GridViewGalleryAdapter,
 * or a no-photos text when the gallery list is empty. The profile data bean travels as a
 * Serializable argument under "data" and is unpacked in onCreate, before onCreateView reads it.
 */
package com.drarovel.all_in_one.handyman.fragements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProviderProfile;
import com.drarovel.all_in_one.handyman.adapters.GridViewGalleryAdapter;

import java.io.Serializable;

// This class is extension of fragment which will contain grid view and will display the list of service pic of provider
public class FragmentGridViewHandyMan extends Fragment implements Serializable {

    @Bind(R.id.gridview_gallery)
    GridView gridview_gallery;

    @Bind(R.id.no_photos_text)
    TextView no_photos_text;

    private ModelProviderProfile.DataBean dataBean;
    /**
     * An instance method, so the caller needs an existing fragment to call it; it builds and
     * returns a separate fragment carrying the bean in its arguments.
     */
    public FragmentGridViewHandyMan newInstance(ModelProviderProfile.DataBean dataBean){
        FragmentGridViewHandyMan newfragment = new FragmentGridViewHandyMan();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",dataBean);
        newfragment.setArguments(bundle);
        return newfragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments dataBean stays null, and onCreateView then throws NullPointerException
        // when it reads the gallery.
        if (getArguments() != null) {
            dataBean = (ModelProviderProfile.DataBean) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fragment_grid_view_handy_man, container, false);
        ButterKnife.bind(this,view);
        // Exactly one of the two views ends up visible; the adapter is created only when there is
        // at least one photo.
        if (dataBean.getDriver_gallery().size() == 0){
            no_photos_text.setVisibility(View.VISIBLE);
            gridview_gallery.setVisibility(View.GONE);
        }
        else {
            no_photos_text.setVisibility(View.GONE);
            gridview_gallery.setVisibility(View.VISIBLE);

            GridViewGalleryAdapter gridViewGalleryAdapter = new GridViewGalleryAdapter(getActivity(), dataBean);
            gridview_gallery.setAdapter(gridViewGalleryAdapter);
        }
        return view;
    }
}
