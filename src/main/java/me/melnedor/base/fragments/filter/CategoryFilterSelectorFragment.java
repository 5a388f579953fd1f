/*
 * Keeps the categories in one list that the adapter and the clear and filter buttons all read, and
 * stores each tick on its CategorySelected object. onActivityCreated gives a new
 * CategoryFilterSelectorPresenter this fragment and the injected coreWrapper. The loaded list
 * arrives through showCategories, which may come before or after the view exists. The filter
 * button passes the ticked ids to a new ShopsListFragment that the host activity launches.
 */
package me.melnedor.base.fragments.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrezo.core.CoreWrapper;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.melnedor.base.R;
import me.melnedor.base.databinding.FragmentCategorySearchBinding;
import me.melnedor.base.databinding.ShopCategorySelectionViewBinding;
import me.melnedor.base.fragments.shops.ShopsListFragment;
import me.melnedor.base.interfaces.FragmentListener;
import me.melnedor.base.model.CategorySelected;

/**
 * Lets the user tick categories for the shops list. The categories given to newInstance start
 * ticked; "clear" unticks all, "filter" opens the shops list narrowed to the ticked ones.
 */
@AndroidEntryPoint
public class CategoryFilterSelectorFragment extends Hilt_CategoryFilterSelectorFragment implements CategoryFilterSelectorView {
    private static final String SELECTED_CATEGORIES = "selected_categories";

    @Inject
    CoreWrapper coreWrapper;

    private FragmentCategorySearchBinding binding;
    /**
     * The adapter reads this same list instance, so it is cleared and refilled rather than
     * replaced.
     */
    private final List<CategorySelected> categories = new ArrayList<>();

    public static CategoryFilterSelectorFragment newInstance(ArrayList<Long> selectedCategoriesId) {
        Bundle args = new Bundle();
        // The ids are stored as a Serializable list, and showCategories reads them back to set the
        // starting ticks.
        args.putSerializable(SELECTED_CATEGORIES, selectedCategoriesId);
        CategoryFilterSelectorFragment fragment = new CategoryFilterSelectorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCategorySearchBinding.inflate(inflater, container, false);
        binding.viewMenus.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.viewMenus.setAdapter(new CategoriesAdapter());
        binding.clearButton.setOnClickListener(v -> {
            for (CategorySelected category : categories) {
                category.selected = false;
            }
            // Every row is redrawn because any tick may have changed.
            binding.viewMenus.getAdapter().notifyDataSetChanged();
        });
        binding.filterButton.setOnClickListener(v -> openFilteredShops());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        new CategoryFilterSelectorPresenter(this, coreWrapper);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showCategories(List<CategorySelected> loaded) {
        // Each load resets the ticks to this list, so changes the user made before a second call
        // are lost. Example: ids [3, 7] with loaded ids 3, 5, 7 tick the first and third rows, and
        // a null list ticks none.
        List<Long> preselected = (List<Long>) requireArguments().getSerializable(SELECTED_CATEGORIES);
        categories.clear();
        for (CategorySelected category : loaded) {
            category.selected = preselected != null && preselected.contains(category.category.id);
            categories.add(category);
        }
        // Before onCreateView there is no binding, and the rows are drawn from categories once the
        // adapter is set.
        if (binding != null) {
            binding.viewMenus.getAdapter().notifyDataSetChanged();
        }
    }

    private void openFilteredShops() {
        ArrayList<Long> selectedIds = new ArrayList<>();
        for (CategorySelected category : categories) {
            if (category.selected) {
                // Ids are collected in list order, and when nothing is ticked an empty list is
                // passed.
                selectedIds.add(category.category.id);
            }
        }
        // The host activity must implement FragmentListener, or the cast below throws.
        ShopsListFragment shopsListFragment = new ShopsListFragment();
        shopsListFragment.setArguments(selectedIds);
        ((FragmentListener) requireActivity()).launchFragment(shopsListFragment, true, true, 0);
    }

    private class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.Row> {
        class Row extends RecyclerView.ViewHolder {
            final ShopCategorySelectionViewBinding row;

            Row(ShopCategorySelectionViewBinding row) {
                super(row.getRoot());
                this.row = row;
            }
        }

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(ShopCategorySelectionViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Row holder, int position) {
            CategorySelected category = categories.get(position);
            holder.row.campaingViewTitle.setText(category.category.name);
            holder.row.campaignViewSelectedIccon.setImageResource(R.drawable.checkbox);
            // INVISIBLE keeps the icon's space, so a row keeps its layout whether it is ticked or
            // not.
            holder.row.campaignViewSelectedIccon.setVisibility(category.selected ? View.VISIBLE : View.INVISIBLE);
            holder.row.completeRow.setOnClickListener(v -> {
                category.selected = !category.selected;
                // The holder's current adapter position is used rather than the position it was
                // bound at, because the row may have moved since binding.
                notifyItemChanged(holder.getAdapterPosition());
            });
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }
}
