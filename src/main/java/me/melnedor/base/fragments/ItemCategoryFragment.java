/*
 * Builds one vertical page of check boxes, one for each Category2 in the arguments, each ticked if
 * its id is in the selected list. Every toggle casts the parent fragment to
 * OnSelectedCategoryListener and calls it with that category's id.
 */
package me.melnedor.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.zenrezo.core.domain.poko.catalog.Category2;

import java.util.ArrayList;

/**
 * One page of the category filter: a tick box a category. Ticking or unticking one tells the
 * filter screen (this page's parent fragment).
 */
public class ItemCategoryFragment extends Fragment {
    private static final String CATEGORIES = "categories";
    private static final String SELECTED = "selected";

    /**
     * Implemented by the parent fragment that hosts these pages; each call carries one category
     * id.
     */
    public interface OnSelectedCategoryListener {
        void onCategorySelected(long id);

        void onCategoryUnselected(long id);
    }

    public static ItemCategoryFragment newInstance(ArrayList<Category2> categories, ArrayList<Long> selected) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(CATEGORIES, categories);
        // The selected ids go in as a Serializable and are cast back to ArrayList<Long> in
        // onCreateView, hence the unchecked warning there.
        args.putSerializable(SELECTED, selected);
        ItemCategoryFragment fragment = new ItemCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        ArrayList<Category2> categories = requireArguments().getParcelableArrayList(CATEGORIES);
        ArrayList<Long> selected = (ArrayList<Long>) requireArguments().getSerializable(SELECTED);
        // A missing categories argument makes getParcelableArrayList return null, and this loop
        // then throws.
        for (Category2 category : categories) {
            CheckBox box = new CheckBox(inflater.getContext());
            box.setText(category.name);
            // A null selected list leaves every box unticked.
            box.setChecked(selected != null && selected.contains(category.id));
            // The listener is attached after setChecked, so the initial ticking fires no callback.
            // Only later changes reach the parent.
            box.setOnCheckedChangeListener((button, checked) -> {
                // The parent is looked up at each toggle rather than cached, so it is the parent
                // at the time of the tap.
                OnSelectedCategoryListener listener = (OnSelectedCategoryListener) getParentFragment();
                if (checked) {
                    listener.onCategorySelected(category.id);
                } else {
                    listener.onCategoryUnselected(category.id);
                }
            });
            page.addView(box);
        }
        return page;
    }
}
