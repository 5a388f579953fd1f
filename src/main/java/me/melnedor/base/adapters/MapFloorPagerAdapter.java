package me.melnedor.base.adapters;

import android.content.res.Resources;
import android.content.res.TypedArray;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

import me.melnedor.base.R;
import me.melnedor.base.fragments.ItemMapFloorFragment;

/**
 * The floors of the centre's map, one page a floor (R.array.map_floors). The page of each floor is
 * kept, so the map screen can hand the pages to its next adapter and mark zones on them.
 */
public class MapFloorPagerAdapter extends FragmentStatePagerAdapter {
    private final int[] floorDrawables;
    private HashMap<Integer, ItemMapFloorFragment> items = new HashMap<>();
    private int zoneResource;
    private int zoneFloor;

    public MapFloorPagerAdapter(FragmentManager fragmentManager, Resources resources, ViewPager viewPager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        TypedArray floors = resources.obtainTypedArray(R.array.map_floors);
        floorDrawables = new int[floors.length()];
        for (int i = 0; i < floorDrawables.length; i++) {
            floorDrawables[i] = floors.getResourceId(i, 0);
        }
        floors.recycle();
    }

    @Override
    public ItemMapFloorFragment getItem(int position) {
        ItemMapFloorFragment floor = items.get(position);
        if (floor == null) {
            floor = ItemMapFloorFragment.newInstance(floorDrawables[position]);
            items.put(position, floor);
            if (position == zoneFloor && zoneResource != 0) {
                floor.updateZone(zoneResource, false);
            }
        }
        return floor;
    }

    @Override
    public int getCount() {
        return floorDrawables.length;
    }

    public HashMap<Integer, ItemMapFloorFragment> getItems() {
        return items;
    }

    public void setItems(HashMap<Integer, ItemMapFloorFragment> items) {
        this.items = items;
    }

    /**
     * The zone to mark and its floor, for pages made later; resource 0 clears every page.
     */
    public void setZone(int zoneResource, int floor) {
        this.zoneResource = zoneResource;
        this.zoneFloor = floor;
        if (zoneResource == 0) {
            for (ItemMapFloorFragment page : items.values()) {
                page.removeZones();
            }
        }
    }
}
