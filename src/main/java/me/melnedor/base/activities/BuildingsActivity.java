/*
 * Shows the items of one intent extra as a list of names and returns the tapped item. onCreate
 * chooses stores when the intent has that extra and buildings otherwise, reads the list through
 * listExtra and maps each item to its name. A tap sets RESULT_OK with the chosen item under the
 * matching answer key and finishes.
 */
package me.melnedor.base.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrezo.core.domain.poko.catalog.Commerce;
import com.zenrezo.core.domain.poko.location.Building;

import java.util.ArrayList;
import java.util.List;

import me.melnedor.base.R;
import me.melnedor.base.databinding.FragmentBuildingsBinding;
import me.melnedor.base.databinding.RowBuildingBinding;

/**
 * Picks the user's building ("buildings" sent in, "building" answered) or favourite store
 * ("stores" in, "store" answered) from the list that the profile screens send.
 */
public class BuildingsActivity extends AppCompatActivity {
    private static final String BUILDING = "building";
    private static final String BUILDINGS = "buildings";
    private static final String STORE = "store";
    private static final String STORES = "stores";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentBuildingsBinding binding = FragmentBuildingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only the presence of the stores key decides. When both keys are sent, stores win, and a
        // stores extra that is not a list gives an empty screen.
        boolean stores = getIntent().hasExtra(STORES);
        List<Parcelable> items = listExtra(stores ? STORES : BUILDINGS);
        List<String> names = new ArrayList<>();
        // Every item must be a Commerce or a Building: anything else fails the cast to Building.
        for (Parcelable item : items)
            names.add(item instanceof Commerce ? ((Commerce) item).name : ((Building) item).name);
        binding.buildingList.setAdapter(new ArrayAdapter<String>(this, R.layout.row_building, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is rebound rather than inflated again; a new row is inflated only
                // when there is none to reuse.
                RowBuildingBinding row = convertView == null
                        ? RowBuildingBinding.inflate(getLayoutInflater(), parent, false)
                        : RowBuildingBinding.bind(convertView);
                row.buildingName.setText(getItem(position));
                return row.getRoot();
            }
        });
        binding.buildingList.setOnItemClickListener((parent, view, position, id) -> {
            // names was built from items in the same order, so the tapped position picks the
            // matching item.
            setResult(RESULT_OK, new Intent().putExtra(stores ? STORE : BUILDING, items.get(position)));
            finish();
        });
    }

    // The list comes as one Parcelable list, or as a list of Parcelables
    @SuppressWarnings("unchecked")
    private List<Parcelable> listExtra(String key) {
        // No extras at all is treated like a missing key.
        Object extra = getIntent().getExtras() == null ? null : getIntent().getExtras().get(key);
        // Any value that is not a List gives an empty list, so the screen shows no rows instead of
        // failing.
        return extra instanceof List ? (List<Parcelable>) extra : new ArrayList<>();
    }
}
