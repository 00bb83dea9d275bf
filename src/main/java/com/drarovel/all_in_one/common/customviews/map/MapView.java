/*
 * A compound view that inflates a layout holding a Google map fragment and draws markers, a route
 * line and an animated car marker on it. setMapView must run first, because googleMap stays null
 * until onMapReady stores it; the caller is told through OnMapViewListeners once the map has
 * loaded. createStillPolyline draws a route and keeps its poly point string, and editPolyLine then
 * trims that route as the car advances or asks OnFetchRoute for a new one. updateCarLocation
 * slides one driver marker between successive fixes, and clearMap removes the markers and route
 * added earlier.
 */
package com.drarovel.all_in_one.common.customviews.map;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentManager;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.MapUtilsMulti;
import com.drarovel.all_in_one.taxi.activities.ModelDirection;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.List;

public class MapView extends LinearLayout implements OnMapReadyCallback  {

    GoogleMap googleMap;
    OnMapViewListeners onMapViewListeners;
    OnFetchRoute onFetchRoute;
    /**
     * Empty until createStillPolyline sees a poly point string that decodes to two or more points;
     * editPolyLine reads an empty value as "no route yet" and requests one.
     */
    private String POLYLINE = "";

    /**
     * The single route line on the map, replaced by createStillPolyline and editPolyLine and
     * removed by clearMap.
     */
    private Polyline mPolyline;
    /**
     * Holds the markers added by setDobleMarker so clearMap can remove them; the driver marker is
     * not kept here, so clearMap leaves it in place.
     */
    List<Marker> markersOnMap =new ArrayList<>();
     Marker drivermarker = null;
    Context mcontext;

    public MapView(Context context) {
        super(context);
        this.initializeViews(context);
    }

    public MapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initializeViews(context);
    }

    public MapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initializeViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MapView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initializeViews(context);
    }
    /**
     * Each constructor ends here; the inflated layout must contain the fragment with id map that
     * setMapView looks up.
     */
    private void initializeViews(Context mcontext) {
        this.mcontext=mcontext;
        LayoutInflater inflater = (LayoutInflater) mcontext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.mapview, this);
    }


    /**
     * The listeners are stored before the async request because onMapReady and later drawing calls
     * use them.
     */
    public void setMapView(FragmentManager fm, OnMapViewListeners onMapViewListeners, OnFetchRoute onFetchRoute) {
        this.onMapViewListeners=onMapViewListeners;
        this.onFetchRoute=onFetchRoute;
        SupportMapFragment mapFragment = (SupportMapFragment) fm
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this::onMapReady);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap=googleMap;
        googleMap.setOnMapLoadedCallback(()->{
            onMapViewListeners.onMapReady();
        });
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(mcontext, R.raw.uber_style));

    }
    /**
     * Clears earlier markers and route, then adds a marker only at the destination, built from the
     * layout resource passed as destinationDrawable. The camera is fitted to both points with 180
     * pixels of padding, so the source still affects the view.
     */
    public void setDobleMarker(LatLng source, int sourceDrawable, LatLng destination, int destinationDrawable,String TAG,boolean isAnimate) {

        clearMap(()->{
            LayoutInflater inflater = (LayoutInflater) mcontext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View markerView = inflater.inflate(destinationDrawable, null);
            markersOnMap.add(googleMap.addMarker(new MarkerOptions()
                    .position(destination).
                    icon(BitmapDescriptorFactory.fromBitmap(MapUtilsMulti.createDrawableFromView(mcontext,markerView)))));


            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(source);
            builder.include(destination);
            LatLngBounds bounds = builder.build();
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,180));
        });

    }
    /**
     * Jumps to the point without animation at zoom level 14.
     */
    private void moveCameraToLocation(GoogleMap googleMap  , LatLng latLng) throws Exception {
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));

    }
    /**
     * Decodes the encoded path in source into points and collects their bounds while filling
     * black, 8-pixel-wide line options. A failure here, such as building bounds from a path with
     * no points, goes to OnException. The route is stored from the direction, not from source.
     */
    public void createStillPolyline(ModelDirection direction, String source) {

        try {
            clearPolyLine();
            List<LatLng> latLngs = PolyUtil.decode(source);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.width(8);
            polylineOptions.color(Color.BLACK);
            for (LatLng latlng : latLngs) {
                polylineOptions.add(latlng);
                builder.include(latlng);
            }
            LatLngBounds bounds = builder.build();
            // The route is drawn once the camera animation finishes or is cancelled.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 180), new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    mPolyline=googleMap.addPolyline(polylineOptions);
                }

                @Override
                public void onCancel() {
                    mPolyline=googleMap.addPolyline(polylineOptions);
                }
            });

        }catch (Exception e){
            onMapViewListeners.OnException(e.getMessage(), e);
        }
        // Saving the string only when it holds at least two points lets editPolyLine trim the
        // drawn line instead of fetching a route again.
        if (PolyUtil.decode(direction.getData().getPoly_point()).size() > 1) {
            POLYLINE = "" + direction.getData().getPoly_point();
        }
    }

    /**
     * Removal errors are ignored; mPolyline keeps pointing at the removed line.
     */
    private void clearPolyLine() {
        try {
            if(mPolyline!=null) mPolyline.remove();
        } catch (Exception e) {

        }
    }
    interface OnMapClear{
       void onMapClear();
    }
    /**
     * Runs the callback synchronously once all markers and the route are gone, so the callback can
     * add new ones to an emptied list.
     */
    void clearMap(OnMapClear onMapClear){
        for(int i=0;i<markersOnMap.size();i++)
            markersOnMap.get(i).remove();
        try {
            // mPolyline is null before any route is drawn; the exception that follows is swallowed
            // so the markers are still cleared.
            mPolyline.remove();
        } catch (Exception e) {

        }
        markersOnMap.clear();


        onMapClear.onMapClear();
    }
    /**
     * The two latest fixes; the animator moves the marker from previousLatLng to currentLatLng.
     */
    private LatLng previousLatLng=null;
    private LatLng currentLatLng=null;
    private ValueAnimator valueAnimator;
    /**
     * The marker is created once with the ivProviderChild icon. The first fix places it directly;
     * each later fix moves the old current fix into previousLatLng and starts a new animation
     * between the two.
     */
    public void updateCarLocation(LatLng latLng, int ivProviderChild) {


                if (drivermarker == null) {
                    drivermarker = MapUtilsMulti.setNormalmarker(googleMap, latLng, ivProviderChild,"");
                }

            if (previousLatLng == null) {
                currentLatLng = latLng;
                previousLatLng = currentLatLng;
                drivermarker.setPosition(currentLatLng);
                drivermarker.setAnchor(0.5f, 0.5f);
            } else {
                previousLatLng = currentLatLng;
                currentLatLng = latLng;
                // A running animation is stopped, as it reads the same previous and current fix.
                if (valueAnimator != null) valueAnimator.cancel();
                valueAnimator = MapUtilsMulti.carAnimator();
                // This duration only bounds the rotation loop below, not the movement, whose
                // timing comes from the animator MapUtilsMulti.carAnimator returns.
                long duration = 3010l;
                final long start = SystemClock.uptimeMillis();
                final Interpolator interpolator = new LinearInterpolator();
                Handler handler = new Handler();
                valueAnimator.addUpdateListener(animation -> {

                    if (currentLatLng != null && previousLatLng != null) {
                        // v runs from 0 to 1. For example, with previous latitude 10.0, current
                        // 10.2 and v 0.25, the new latitude is 0.25*10.2 + 0.75*10.0 = 10.05.
                        float v = animation.getAnimatedFraction();
                        Log.e("####", currentLatLng + " " + previousLatLng);

                        // The marker moves when latitude or longitude differs from the previous fix.
                        if (currentLatLng.latitude != previousLatLng.latitude || currentLatLng.longitude != previousLatLng.longitude) {
                            // linear interpolation between the previous and the current position
                            LatLng newPosition = new LatLng(
                                    v * currentLatLng.latitude + (1 - v) * previousLatLng.latitude,
                                    v * currentLatLng.longitude + (1 - v) * previousLatLng.longitude);

                            drivermarker.setPosition(newPosition);

                            if (previousLatLng != null) {
                                //setting rotation to marker
                                Float bearing = MapUtilsMulti.getRotation(previousLatLng, newPosition);

                                // Each animator update posts its own runnable. It sets the same
                                // bearing every 100 ms until 3010 ms have passed since this fix
                                // arrived, so several of them can be running at once.
                                Runnable runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        long elapsed = SystemClock.uptimeMillis() - start;
                                        float t = interpolator.getInterpolation((float) elapsed / duration);

                                        drivermarker.setRotation(bearing);
                                        if (t < 1.0) {
                                            // post again 100ms later.
                                            handler.postDelayed(this, 100);
                                        }
                                    }
                                };
                                handler.post(runnable);
                            }


                        }
                        // Centring the anchor makes the icon turn around its middle instead of its
                        // bottom edge.
                        drivermarker.setAnchor(0.5f, 0.5f);


                    }
                });
                valueAnimator.start();


            }


    }
    /**
     * With no stored route the caller is asked to fetch one from source to destination.
     */
    public void editPolyLine(LatLng source, LatLng destination, float value) {
        if(POLYLINE.equals(""))
        {
            onFetchRoute.onFetchRouteMethod(source,destination);
        }else {
            // Finds which segment of the drawn route lies within 10 metres of the source along
            // geodesic lines; -1 means the car is off the route and a new route is requested.
            // The points before that segment are dropped.
            int remove = PolyUtil.locationIndexOnPath(source, mPolyline.getPoints(), true, 10.0);
            if(remove!=-1){
                List<LatLng> latLngList=mPolyline.getPoints();

                // locationIndexOnPath returns i for the segment between points i and i+1. With
                // remove 3, points 0 to 2 are dropped, and the former point 3 becomes index 0 and
                // is replaced by source, so the line starts at the car.
                for (int i=0;i<remove;i++)
                    latLngList.remove(0);



                latLngList.set(0,source);

                mPolyline.remove();
                PolylineOptions polylineOptions = new PolylineOptions();
                polylineOptions.width(8);
                polylineOptions.color(Color.BLACK);
                for(LatLng point:latLngList)
                    polylineOptions.add(point);

                // The shortened line becomes mPolyline, so the next call measures against the
                // trimmed points.
                mPolyline=googleMap.addPolyline(polylineOptions );


            }else {
                onFetchRoute.onFetchRouteMethod(source,destination);
            }
        }


    }
    /**
     * onMapReady fires after the map has loaded; OnException receives errors raised while drawing
     * a route.
     */
    public interface OnMapViewListeners{
        void onMapReady();
        void OnException(String message, Exception e);
    }
/**
 * Called with the car's position and the destination when no route is stored or the car has left
 * the drawn route.
 */
public interface OnFetchRoute{
        void onFetchRouteMethod(LatLng from,LatLng to);
}

}
