/*
 * Shows a map with the user's position, drawn as a titled marker inside a pulsing accuracy circle,
 * and a red circle with a titled marker for each building, with the camera fitted around all of
 * them. onCreate reads the intent extras and starts location updates. onStart builds a
 * MapCouponPresenter, which pushes buildings, location and user name back through the
 * MapCouponView methods. Each push, fix and map-ready event calls configureMap, which redraws
 * everything from stored state.
 */
package me.melnedor.base.mapcoupon;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zenrezo.core.CoreWrapper;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import me.melnedor.base.R;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.fragments.inbox.InboxClickListener;
import me.melnedor.base.location.LocationActions;
import me.melnedor.base.model.BuildingMarker;

@AndroidEntryPoint public class MapCouponActivity extends Hilt_MapCouponActivity implements
        MapCouponView, OnMapReadyCallback {
    @Inject CoreWrapper coreWrapper;

    /**
     * Intent extra keys written by getCallingIntent and read back in onCreate.
     */
    private static final String BUILDING_LIST = "building_list";
    private static final String USER_LOCATION = "user_location";
    private final int STROKEWIDTH = 3;

    /**
     * Latest fix and its position. Every writer sets both together, so the accuracy radius matches
     * the marker. Being static, they outlive an instance.
     */
    private static Location userLastLocation;
    private static LatLng userMarkerPosition;
    private GoogleMap mMap;
    private ValueAnimator pulseAnimator;
    private ImageButton buttonUpdate;
    private Marker userMarker;
    private List<Marker> marker;
    private ArrayList<BuildingMarker> buildingList;
    private MapCouponPresenter presenter;
    private String userTextMarker;
    private Location userLocation;
    /**
     * Set by the presenter through showBuildingData. configureMap iterates this list, and onStart
     * builds the presenter before requesting the map.
     */
    private List<BuildingMarker> buildingMarkerList;

    /**
     * Grows the circle's radius from minRadius to maxRadius over 1200 ms, then shrinks it back,
     * easing at both ends and repeating until cancelled.
     */
    private void animatePulsatingCircle(Circle circle, double minRadius, double maxRadius) {
        // Each redraw clears the map and creates a new circle, so the old animator is stopped
        // instead of being left to update a removed circle.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        pulseAnimator = ValueAnimator.ofFloat((float) minRadius, (float) maxRadius);
        pulseAnimator.setDuration(1200);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        pulseAnimator.addUpdateListener(animation -> {
            float radius = (float) animation.getAnimatedValue();
            circle.getClass();
            circle.setRadius(radius);
        });

        pulseAnimator.start();
    }

    /**
     * Builds the launch intent. The list is cast to Serializable, and onCreate casts it back to
     * ArrayList, so callers should pass an ArrayList. The location travels as a Parcelable.
     */
    public static Intent getCallingIntent(Context context, Location location, List<BuildingMarker> buildingMarkerList) {
        Intent intent = new Intent(context, MapCouponActivity.class);
        intent.putExtra(USER_LOCATION, location);
        intent.putExtra(BUILDING_LIST, (Serializable) buildingMarkerList);
        return intent;
    }

    @Override
    public void configureMap() {
        // Calls made before onMapReady draw nothing. They are covered because onMapReady triggers
        // a redraw through the presenter.
        if (mMap != null) {
            // Redraws from scratch on every call, so repeated fixes replace the previous markers
            // and circles instead of stacking them.
            mMap.clear();

            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            // The user's marker and circle appear only once a fix exists; without one, only
            // buildings are drawn.
            if (userMarkerPosition != null || userLastLocation != null) {
                GoogleMap map = mMap;
                MarkerOptions options = new MarkerOptions();
                options.title(userTextMarker);

                if (userMarkerPosition == null) {
                    throw new IllegalArgumentException("latlng cannot be null - a position is required.");
                }
                options.position(userMarkerPosition);

                options.icon(BitmapDescriptorFactory.defaultMarker());
                userMarker = map.addMarker(options);

                Circle userLocation;
                map = mMap;
                CircleOptions circleOptions = new CircleOptions();
                LatLng center = userMarkerPosition;
                circleOptions.center(center);
                circleOptions.radius(userLastLocation.getAccuracy());
                circleOptions.fillColor(getResources().getColor(R.color.shade_blue));
                circleOptions.strokeColor(getResources().getColor(R.color.stroke_blue));
                circleOptions.strokeWidth(STROKEWIDTH);
                userLocation = map.addCircle(circleOptions);

                double pulseMinRadius = userLastLocation.getAccuracy();
                // The pulse swings between the accuracy and one and a half times it. For example,
                // an accuracy of 20 m pulses between 20 m and 30 m.
                double pulseMaxRadius = pulseMinRadius * 1.5;
                builder.include(userMarkerPosition);

                userMarker.getClass();
                userMarker.showInfoWindow();
                animatePulsatingCircle(userLocation, pulseMinRadius, pulseMaxRadius);
            }

            for (BuildingMarker buildingMarker : buildingMarkerList) {
                double latitude = buildingMarker.getLatitude();
                double longitude = buildingMarker.getLongitude();

                LatLng position = new LatLng(latitude, longitude);

                GoogleMap map = mMap;
                CircleOptions options = new CircleOptions();
                options.center(position);
                options.radius(buildingMarker.getRadius());
                options.fillColor(getResources().getColor(R.color.shade_red,null));
                options.strokeColor(getResources().getColor(R.color.stroke_red,null));
                options.strokeWidth(STROKEWIDTH);
                map.addCircle(options);

                map = mMap;
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.title(buildingMarker.getTextMarker());
                markerOptions.position(position);
                Marker markerObject = map.addMarker(markerOptions);

                markerObject.getClass();
                markerObject.showInfoWindow();
                builder.include(position);
            }

            // LatLngBounds.Builder.build throws when no position was included, such as when there
            // is no fix and no buildings. The dialog's button then leaves the screen.
            try {
                LatLngBounds bounds = builder.build();
                // Padding is a fifth of the screen width, for example 216 px on a 1080 px wide
                // screen, so the outermost markers are kept away from the edges.
                int padding = (int) (getResources().getDisplayMetrics().widthPixels * 0.2);
                int width = getResources().getDisplayMetrics().widthPixels;
                int height = getResources().getDisplayMetrics().heightPixels;
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
                mMap.moveCamera(cameraUpdate);
            } catch (Exception e) {
                DialogWrapper.showAlertDialog(this,
                        R.string.error_dialog_title,
                        R.string.coupon_dialog_location_not_enabled, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DialogWrapper.dismissAlertDilog();
                                onBackPressed();
                            }
                        });

            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_coupon);
        buttonUpdate = findViewById(R.id.button_update);

        userLocation = getIntent().getExtras().getParcelable(USER_LOCATION);
        buildingList = (ArrayList<BuildingMarker>) getIntent().getExtras().getSerializable(BUILDING_LIST);

        // Continuous updates store each fix and redraw. They run until onDestroy stops them.
        LocationActions.INSTANCE.startLocationUpdates(this, location -> {
            userMarkerPosition = new LatLng(location.getLatitude(), location.getLongitude());
            userLastLocation = location;
            configureMap();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onDestroy() {
        // Stops the updates started in onCreate and the pulse, so neither keeps calling into this
        // activity after it is gone.
        LocationActions.INSTANCE.stopLocationUpdates(this);
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        super.onDestroy();

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Storing the map first lets the presenter's configureMap call draw everything gathered so
        // far.
        mMap = googleMap;
        googleMap.getClass();
        googleMap.clear();
        presenter.mapReady();
    }

    @Override
    public void onStart() {
        super.onStart();

        // A new presenter is built on every start. Its constructor pushes the building list, then
        // the intent location or a request for the last known one, and then a request for the user
        // name.
        presenter = new MapCouponPresenter(this, userLocation, buildingList, coreWrapper);

        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.gmLocation);
        mapFragment.getMapAsync(this);

        buttonUpdate.setOnClickListener(new InboxClickListener(1, this));
    }


    @Override
    public void showBuildingData(ArrayList<BuildingMarker> buildingMarkerList) {
        this.buildingMarkerList = buildingMarkerList;
    }

    /**
     * Entry used by MapCouponDispatchCallback with selector 0 to deliver a fix to
     * applyUserLocation.
     */
    public static Unit handleLocationUpdate(MapCouponActivity this$0, Location location) {
        return this$0.applyUserLocation(location);
    }



    /**
     * Both the position and userLastLocation change here, so the circle uses this fix's accuracy.
     */
    private Unit applyUserLocation(Location location) {
        LatLng pos = new LatLng(location.getLatitude(), location.getLongitude());
        userMarkerPosition = pos;
        userLastLocation = location;
        configureMap();
        return Unit.INSTANCE;
    }


    @Override
    public void showUserData(Location location) {
        // A null location keeps the previously stored fix, but the map is still redrawn.
        if (location != null) {
            userMarkerPosition = new LatLng(location.getLatitude(), location.getLongitude());
            userLastLocation = location;
        }
        configureMap();
    }

    @Override
    public void showUserName(String userName){
        this.userTextMarker = userName;
        configureMap();
    }

    public static void handleUpdateClick(MapCouponActivity this$0, View it) {
        this$0.requestUserLocation(it);
    }


    /**
     * The result arrives through MapCouponDispatchCallback with selector 0, which passes it
     * through handleLocationUpdate to applyUserLocation to store and redraw.
     */
    private void requestUserLocation(View it) {
        LocationActions.INSTANCE.getUserLocation(this, new MapCouponDispatchCallback(0, this), null, null);
    }


}
