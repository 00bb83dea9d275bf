/*
 * Shows the providers returned for a segment as markers on a Google Map centred on the location
 * passed in, and opens a provider's profile when its marker is tapped. onCreate builds the request
 * from intent extras and asks for the map. onMapReady keeps the map, inflates one marker layout
 * and only then starts the request, which runs on the io scheduler and returns on the main thread.
 * onSuccess fills that single layout for each provider and snapshots it into that marker's icon,
 * and two parallel lists tie each marker back to its provider for the click handler.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelProfileList;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.apis.requestbodies.ProfileListRequestBody;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ProvidersMapActivity extends FragmentActivity implements OnMapReadyCallback, Serializable {

    @Bind(R.id.back_arrow)
    AppCompatImageButton back_arrow;
    @Bind(R.id.loader_rlout)
    RelativeLayout loader_rlout;
    @Bind(R.id.service_agents)
    TextView service_agents;

    private ProfileListRequestBody profileRequestBody;
    ApiClientHandyMan apiClientHandyMan = ApiClientHandyMan.getInstance();
    HandyManApiService handyManApiService = apiClientHandyMan.retrofit.create(HandyManApiService.class);
    private SessionManager sessionManager;
    /**
     * Taken from the intent, 0 when missing; used in the request and as the camera target.
     */
    private Double lat, lng;
    private String segment_id;
    private String slug;
    /**
     * holds the api call subscriptions, disposed in onDestroy
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private GoogleMap mGoogleMap;
    ModelProfileList modelProfileList;
    /**
     * A single inflated layout reused for every marker. Each marker gets a new bitmap drawn from
     * it, so refilling the texts leaves earlier markers unchanged.
     */
    View marker_view;
    TextView name_on_makertext;
    TextView rating_on_markertext;
    AppCompatImageView star_image;
    TextView distance_text;
    JSONArray jsonArray;
    /**
     * Parallel to markerProviderIndex: if providers 0 and 2 have coordinates and provider 1 has
     * none, markerlist holds their two markers and markerProviderIndex holds [0, 2].
     */
    ArrayList<Marker> markerlist = new ArrayList<>();
    ArrayList<Integer> markerProviderIndex = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_providers_map);
        ButterKnife.bind(this);
        /**
         * request the map from the map fragment
         */
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        // The map arrives asynchronously. onSuccess uses mGoogleMap and marker_view, which are set
        // only in onMapReady, so the provider request starts there.
        mapFragment.getMapAsync(this);
        // getDoubleExtra returns 0 when the extra is missing, so the map would centre on 0,0.
        lat = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
        segment_id = getIntent().getStringExtra("segment_id");
        slug = getIntent().getStringExtra("slug");
        service_agents.setText(getIntent().getStringExtra("service_agent"));
        sessionManager = new SessionManager(this);
        try {
            // selected_services is parsed as a JSON array and sent back as text in the request
            // body.
            jsonArray = new JSONArray(getIntent().getStringExtra("selected_services"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // segment_id must hold integer text, or parseInt throws and onCreate fails.
        profileRequestBody = new ProfileListRequestBody(Integer.parseInt(segment_id), lat,
                lng, 2, 0, 0, 0, 0,
                "" + jsonArray);

        back_arrow.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because it is only ever drawn into bitmaps, never shown
        // directly.
        marker_view = inflater.inflate(R.layout.marker_view, null, false);
        disposables.add(callApiAndSetData());
    }

    Disposable callApiAndSetData() {
        Single<ModelProfileList> providersSingle = handyManApiService.getFavoriteProviders
                (sessionManager.getAccessToken(), profileRequestBody, sessionManager.getLanguage());
        return providersSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ModelProfileList>() {
            @Override
            public void onSuccess(ModelProfileList model_ProviderList) {
                loader_rlout.setVisibility(View.GONE);
                // Moves the camera to the requested point at zoom 16.4 before the markers are
                // placed.
                mGoogleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                                new LatLng(lat, lng), 16.4f));

                // The child views are looked up once per response and then refilled for each
                // provider.
                name_on_makertext = marker_view.findViewById(R.id.name_text);
                rating_on_markertext = marker_view.findViewById(R.id.rating_text);
                distance_text = marker_view.findViewById(R.id.distance_text);
                star_image = marker_view.findViewById(R.id.star_image);
                for (int i = 0; i < model_ProviderList.getData().size(); i++) {
                    name_on_makertext.setText("" + model_ProviderList.getData().get(i).getFirst_name());

                    distance_text.setText("" + model_ProviderList.getData().get(i).getDistance());
                    // An empty rating hides the rating text and shows the no-rating star; any
                    // other value shows both the number and the rating star.
                    if (model_ProviderList.getData().get(i).getRating().equals("")) {
                        rating_on_markertext.setVisibility(View.INVISIBLE);
                        star_image.setImageDrawable(getResources().getDrawable(R.drawable.no_rating_star));
                    } else {
                        rating_on_markertext.setVisibility(View.VISIBLE);
                        star_image.setImageResource(R.drawable.handyman_rating_star);
                        rating_on_markertext.setText("" + model_ProviderList.getData().get(i).getRating());
                    }
                    // A provider with an empty latitude gets no marker and no index entry. A
                    // non-empty latitude is parsed together with the longitude, so both must be
                    // numeric text.
                    if (!model_ProviderList.getData().get(i).getCurrent_latitude().equals("")) {
                        Marker marker = mGoogleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(
                                        Double.parseDouble(model_ProviderList.getData().get(i).getCurrent_latitude()),
                                        Double.parseDouble(model_ProviderList.getData().get(i).getCurrent_longitude())))
                                .icon(BitmapDescriptorFactory.fromBitmap(createBitmapFromView(marker_view))));
                        markerlist.add(marker);
                        // Records the provider's index in the response, so a click finds the right
                        // entry even when earlier providers were skipped.
                        markerProviderIndex.add(i);
                    }
                }
                mGoogleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        for (int i = 0; i < markerlist.size(); i++) {
                            // Markers are matched by id. With the example lists above, tapping the
                            // second marker reads markerProviderIndex[1] = 2 and opens provider 2.
                            if (marker.getId().equals(markerlist.get(i).getId())) {
                                startActivity(new Intent(ProvidersMapActivity.this, ManProfileActivity.class)
                                        .putExtra("segment_id", segment_id)
                                        .putExtra("segment_price_id", getIntent().getExtras().getInt("segment_price_id"))
                                        .putExtra("minimum_amount", getIntent().getStringExtra("minimum_amount"))
                                        .putExtra("bill_description", getIntent().getStringExtra("bill_description"))
                                        .putExtra("provider_id", model_ProviderList.getData().get(markerProviderIndex.get(i)).getId())
                                        .putExtra("selection", getIntent().getSerializableExtra("selection"))
                                        .putExtra("slug", slug)
                                        .putExtra("KEY_PRICING_TAG", getIntent().getStringExtra("KEY_PRICING_TAG"))
                                );
                                // This screen closes once the profile screen has been started.
                                finish();
                            }
                        }
                        // Returning true marks the click as handled, so the map skips its default
                        // marker behaviour.
                        return true;
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // The loader is hidden and the error message shown; no retry is offered.
                loader_rlout.setVisibility(View.GONE);
                Toast.makeText(ProvidersMapActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public Bitmap createBitmapFromView(View view) {
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // UNSPECIFIED measure specs let the view take its natural wrap-content size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The bitmap uses the measured size; Bitmap.createBitmap throws if either dimension is 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Applies the bounds again from the view's own current position before drawing.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);

        return bitmap;
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending provider request from adding markers after the activity is
        // gone.
        disposables.dispose();
        super.onDestroy();
    }
}
