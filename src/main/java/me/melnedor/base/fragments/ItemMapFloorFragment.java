/*
 * Stacks two ImageViews in a FrameLayout: the floor drawable from the arguments, and above it a
 * zone image. The zone to show lives in zoneResource, so updateZone and removeZones may be called
 * before the view exists or after it is gone. showZone applies the zone whenever zoneImage is
 * present.
 */
package me.melnedor.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import me.melnedor.base.R;

/**
 * One floor of the centre's map: the floor plan, with the current zone drawn over it.
 */
public class ItemMapFloorFragment extends Fragment {
    private static final String FLOOR_DRAWABLE = "floor_drawable";

    /**
     * Null outside the view's lifetime; showZone checks it before touching the view.
     */
    private ImageView zoneImage;
    /** The zone drawable to show once the view exists; 0 for none. */
    private int zoneResource;

    public static ItemMapFloorFragment newInstance(int floorDrawable) {
        Bundle args = new Bundle();
        args.putInt(FLOOR_DRAWABLE, floorDrawable);
        ItemMapFloorFragment fragment = new ItemMapFloorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout floor = new FrameLayout(inflater.getContext());
        ImageView floorImage = new ImageView(inflater.getContext());
        floorImage.setImageResource(requireArguments().getInt(FLOOR_DRAWABLE));
        floor.addView(floorImage);
        zoneImage = new ImageView(inflater.getContext());
        floor.addView(zoneImage);
        // Reapplies any zone stored while there was no view, without fading. For example,
        // updateZone(zone, true) before onCreateView only stores zone, and the zone then appears
        // here at once.
        showZone(false);
        return floor;
    }

    @Override
    public void onDestroyView() {
        zoneImage = null;
        super.onDestroyView();
    }

    /**
     * Draws the zone over the floor; a zone the user tapped fades in.
     */
    public void updateZone(int idResource, boolean userTapped) {
        zoneResource = idResource;
        showZone(userTapped);
    }

    public void removeZones() {
        // Hides the zone now and keeps it hidden when the view is rebuilt.
        zoneResource = 0;
        showZone(false);
    }

    private void showZone(boolean fadeIn) {
        if (zoneImage == null) {
            return;
        }
        if (zoneResource == 0) {
            zoneImage.setVisibility(View.GONE);
            return;
        }
        zoneImage.setImageResource(zoneResource);
        zoneImage.setVisibility(View.VISIBLE);
        if (fadeIn) {
            // The view starts fully transparent so the animation runs from 0 to 1; alpha_duration
            // gives its length in milliseconds.
            zoneImage.setAlpha(0f);
            zoneImage.animate().alpha(1f).setDuration(getResources().getInteger(R.integer.alpha_duration));
        }
    }
}
