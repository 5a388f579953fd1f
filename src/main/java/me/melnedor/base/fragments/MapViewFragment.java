/*
 * Shows the user's current map zone on a pager of floor maps and lets them open proposal or shop
 * lists for that zone. A zone reaches showUpdateZone either from a tap (a zone code in the
 * arguments, or updateZone) or from a location poll that runs every 30 seconds. showUpdateZone
 * looks up a drawable named after the zone code, sets the zone label and tells the pager adapter
 * and the current floor page which zone to highlight. The zone code is kept as the tag of the
 * zone-items panel, and onClick reads it when launching the list screens. After a tap, polling
 * stops and onResume replays the tapped zone instead; the pager's page fragments are saved in
 * items so a rebuilt adapter can reuse them.
 */
package me.melnedor.base.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrezo.core.CoreWrapper;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.melnedor.base.R;
import me.melnedor.base.adapters.MapFloorPagerAdapter;
import me.melnedor.base.common.Animations;
import me.melnedor.base.common.LocationWrapper;
import me.melnedor.base.common.SharedPreferencesWrapper;
import me.melnedor.base.common.WifiWrapper;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.fragments.proposal.ZoneProposalsListFragment;
import me.melnedor.base.fragments.shops.ShopsZoneListFragment;
import me.melnedor.base.interfaces.FragmentListener;
import me.melnedor.base.views.LockableViewPager;
import me.melnedor.base.views.NumberIndicator;
import me.melnedor.base.zone_tap_image.TouchMapsConfig;

@AndroidEntryPoint
public class MapViewFragment extends Hilt_MapViewFragment {

    /**
     * Argument key read in onCreate: a non-empty zone code whose floor is known makes the fragment
     * open on that zone instead of polling for the location.
     */
    public static final String ZONE_FIELD = "zone";
    private static final String TITLE = "title";
    /**
     * Origin codes for showUpdateZone: only LOCATION_RECEIVED can trigger the Wi-Fi prompt, and
     * the floor page is told whether the origin was USER_TAPPED.
     */
    public static final int LOCATION_RECEIVED = 0;
    public static final int USER_TAPPED = 1;
    /**
     * Cleared after the first location-driven update, so this instance offers the Wi-Fi prompt at
     * most once.
     */
    private boolean firstOpen = true;
    @Inject
    CoreWrapper coreWrapper;
    /**
     * Zone code last chosen by tap or by arguments; onResume replays it together with lastFloor
     * while userHasTappedZone is set.
     */
    private String lastZone;
    private Button _viewDetails;
    private Button _viewCommerces;
    private LinearLayout _viewHelpText;
    private TextView currentZone;
    private ViewGroup _zoneItems;
    private LockableViewPager _viewPager;
    /**
     * Floor and zone currently shown. They let repeated null codes pass silently, and they
     * identify the old floor page whose highlight must be cleared when the floor changes.
     */
    private int _previousFloor;
    private String _previousZone;
    private NumberIndicator titlePageIndicator;
    private int lastFloor;
    /**
     * Page fragments copied from the adapter on pause and after a tap, and handed to the new
     * adapter in onCreateView so existing floor pages are reused.
     */
    private HashMap<Integer, ItemMapFloorFragment> items;
    private Timer zoneUpdateTimer;
    private boolean userHasTappedZone;
    private TimerTask zoneUpdateTask;

    /**
     * If is necessary, shows the Wi-Fi dialog asking the user to enable it.
     */
    private void improveAccuracyLocalization() {
        boolean disabledWifi = !WifiWrapper.isWifiEnabled(getContext());
        boolean dontAskAgain = SharedPreferencesWrapper.getEnableWifiAutomaticallyDontQuestionAgain(getContext());

        // The prompt appears only when Wi-Fi is off and the user has not asked never to be
        // prompted again.
        if (disabledWifi && !dontAskAgain) {
            DialogWrapper.showWifiDialog(getActivity());
        }
    }

    public static Bundle prepareBundle(String title) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(TITLE, title);
        return bundle;
    }

    /**
     * Called when polling returns no zone: it hides the panel, forgets the shown zone and floor,
     * shows an alert and resets the adapter to resource 0 on floor 0.
     */
    private void showMapError() {
        _zoneItems.setVisibility(View.INVISIBLE);
        _previousZone = null;
        _previousFloor = 0;

        DialogWrapper.showAlertDialog(getActivity(), R.string.error_dialog_title, R.string.mapview_error);
        MapFloorPagerAdapter adapter = (MapFloorPagerAdapter) _viewPager.getAdapter();
        if (adapter != null) {
            adapter.setZone(0, 0);
        }
    }

    private void showNotInBuildingError() {
        _zoneItems.setVisibility(View.INVISIBLE);
    }

    private void showUpdateZone(String code, int floor, int origin) {
        // The tag is set before any check, so the detail and shop buttons always use the latest
        // code, even when it is null.
        _zoneItems.setTag(code);

        // A null code that follows another null returns silently; a null code that follows a real
        // zone falls through to the alert below.
        if (code == null && _previousZone == null)
            return;

        if (code != null && _previousZone != null && code.equals(_previousZone)) {
            _zoneItems.setVisibility(View.VISIBLE);

        }

        _previousZone = code;

        if (code == null) {
            DialogWrapper.showAlertDialog(getActivity(), R.string.error_dialog_title, R.string.mapview_error);
            _previousZone = null;
            return;
        }

        // The drawable is found by reflection on R.drawable. For example, code "B2" becomes field
        // zone_b2. A missing field throws, and the catch shows the error without changing the
        // panel's visibility.
        int idResource = 0;
        String codeLowercase = code.toLowerCase(Locale.ROOT);
        String resourceName = "zone_" + codeLowercase;

        try {
            Class<R.drawable> res = R.drawable.class;
            java.lang.reflect.Field field = res.getField(resourceName);
            idResource = field.getInt(null);
            _zoneItems.setVisibility(View.VISIBLE);
            String zone = TouchMapsConfig.getInstance().getZoneNameFromZoneCode(getActivity(), codeLowercase);
            currentZone.setText(String.format(getContext().getString(R.string.mapview_zone), zone));
        } catch (Exception e) {
            Log.e("ZoneMapHandler", "Error finding drawable.", e);

            DialogWrapper.showAlertDialog(getActivity(), R.string.error_dialog_title, R.string.mapview_error);
            _previousZone = null;
            return;
        }

        if (_viewPager != null) {
            MapFloorPagerAdapter adapter = (MapFloorPagerAdapter) _viewPager.getAdapter();
            if (adapter != null) {
                adapter.setZone(idResource, floor);
                // On a floor change, the highlight on the old floor's page is removed before the
                // pager moves. Page index equals floor number.
                if (floor != _previousFloor) {
                    ItemMapFloorFragment previousFragment = adapter.getItem(_previousFloor);
                    previousFragment.removeZones();
                }
                _viewPager.setCurrentItem(floor, true);

                // The page is read back from the pager and told to draw the zone; a tap passes
                // true to updateZone.
                ItemMapFloorFragment currentFragment = adapter.getItem(_viewPager.getCurrentItem());
                currentFragment.updateZone(idResource, origin == USER_TAPPED);
            }
            _previousFloor = floor;
        }

        // The prompt is tied to the first located zone, not to taps.
        if (firstOpen && origin == LOCATION_RECEIVED) {
            improveAccuracyLocalization();
            firstOpen = false;
        }
    }

    /**
     * The task runs at once and then every 30000 ms on the Timer thread. Each run switches to the
     * UI thread, shows a loading dialog, hides the panel and asks LocationWrapper for the zone.
     * Its callback dismisses the dialog, then sends a null code to showMapError and any other code
     * to showUpdateZone.
     */
    private void startZoneUpdates() {
        zoneUpdateTask = new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogWrapper.showLoadingDialog(getActivity());
                        _zoneItems.setVisibility(View.INVISIBLE);
                        LocationWrapper locationWrapper = LocationWrapper.getInstance(coreWrapper);
                        locationWrapper.getCurrentZone(new LocationWrapper.ZoneCallback() {
                            @Override
                            public void onZone(String code, int floor) {
                                DialogWrapper.dismissLoadingDialog();
                                if (code == null) {
                                    showMapError();
                                } else {
                                    showUpdateZone(code, floor, LOCATION_RECEIVED);
                                }
                            }
                        });
                    }
                });
            }
        };
        zoneUpdateTimer = new Timer();
        zoneUpdateTimer.schedule(zoneUpdateTask, 0, 30000L);
    }

    /**
     * Fields that are still null are skipped, so this can run before polling has started. A
     * cancelled Timer cannot be scheduled again, so startZoneUpdates creates a new one each time.
     */
    private void stopZoneUpdates() {
        if (zoneUpdateTask != null) {
            zoneUpdateTask.cancel();
        }

        if (zoneUpdateTimer != null) {
            zoneUpdateTimer.cancel();
            zoneUpdateTimer.purge();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // requireArguments throws if the fragment was created without the bundle from
        // prepareBundle.
        setTitle(requireArguments().getString(TITLE));
    }

    @Override
    public void onClick(View v) {
        // Both list buttons pass the zone code that showUpdateZone stored as the tag. Tapping the
        // help banner fades it out, and any other id, including the zone panel, goes to the base
        // class.
        switch (v.getId()) {
            case R.id.map_details_button:
                ((FragmentListener) getActivity()).launchFragment(ZoneProposalsListFragment.newInstance(((String) _zoneItems.getTag())), true, false, 0);
                break;
            case R.id.map_commerces_button:
                ((FragmentListener) getActivity()).launchFragment(ShopsZoneListFragment.newInstance(((String) _zoneItems.getTag())), true, false, 0);
                break;
            case R.id.map_help_alert:
                Animations.fadeOut(v, false);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            lastZone = arguments.getString(ZONE_FIELD);
            // An empty or missing zone leaves the fragment in polling mode.
            if (lastZone != null && !lastZone.equalsIgnoreCase("")) {
                lastFloor = TouchMapsConfig.getInstance().getFloorFromZoneCode(lastZone);
                // A floor of -1 or below counts as an unknown zone, so polling stays on.
                if (lastFloor > -1) {
                    userHasTappedZone = true;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.map_view, container, false);

        _zoneItems = (ViewGroup) rootView.findViewById(R.id.zone_items);
        _zoneItems.setOnClickListener(this);

        _viewDetails = (Button) rootView.findViewById(R.id.map_details_button);
        _viewDetails.setOnClickListener(this);

        _viewCommerces = (Button) rootView.findViewById(R.id.map_commerces_button);
        _viewCommerces.setOnClickListener(this);

        _viewHelpText = (LinearLayout) rootView.findViewById(R.id.map_help_alert);
        _viewHelpText.setOnClickListener(this);

        currentZone = (TextView) _zoneItems.findViewById(R.id.zone_text);

        _viewPager = (LockableViewPager) rootView.findViewById(R.id.map_viewpager);
        MapFloorPagerAdapter adapter = new MapFloorPagerAdapter(getChildFragmentManager(), getResources(), _viewPager);
        // After a pause, the saved pages go to the fresh adapter before it is attached.
        if (items != null) {
            adapter.setItems(items);
        }
        _viewPager.setAdapter(adapter);

        titlePageIndicator = (NumberIndicator) rootView.findViewById(R.id.map_view_indicator);
        // The floor indicator's numbering starts at the map_initial_floor value instead of at the
        // page index.
        titlePageIndicator.setInitialNumber(getResources().getInteger(R.integer.map_initial_floor));
        titlePageIndicator.setViewPager(_viewPager);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        _viewDetails.setOnClickListener(null);
        _viewDetails = null;
        _viewCommerces.setOnClickListener(null);
        _viewCommerces = null;
        _viewPager = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        stopZoneUpdates();
        // Polling stops whenever the fragment leaves the foreground, and the pages are captured
        // while the view and adapter still exist.
        MapFloorPagerAdapter mapFloorPagerAdapter = (MapFloorPagerAdapter) _viewPager.getAdapter();
        items = mapFloorPagerAdapter.getItems();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a tapped zone, polling starts only when location is bound and preferences say
        // the user is inside; otherwise the zone panel is just hidden.
        if (!userHasTappedZone) {
            LocationWrapper locationWrapper = LocationWrapper.getInstance(coreWrapper);
            if (!locationWrapper.isLocationBound()) {
                showNotInBuildingError();
                return;
            }

            if (!SharedPreferencesWrapper.isInside(getActivity())) {
                showNotInBuildingError();
                return;
            }

            startZoneUpdates();
        } else {
            // Replaying the saved zone goes through updateZone, which also stops polling again.
            updateZone(lastFloor, lastZone);
        }
    }

    /**
     * Entry point for a zone picked by the user. It shows the zone lowercased as a tap, stops
     * polling, and records floor and the zone as given so onResume replays them.
     */
    public void updateZone(int floor, String zoneName) {
        showUpdateZone(zoneName.toLowerCase(Locale.ROOT), floor, USER_TAPPED);
        stopZoneUpdates();
        userHasTappedZone = true;
        lastFloor = floor;
        lastZone = zoneName;
        MapFloorPagerAdapter mapFloorPagerAdapter = (MapFloorPagerAdapter) _viewPager.getAdapter();
        items = mapFloorPagerAdapter.getItems();
    }
}
