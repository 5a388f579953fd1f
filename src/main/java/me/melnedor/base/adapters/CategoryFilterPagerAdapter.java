package me.melnedor.base.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zenrezo.core.domain.poko.catalog.Category2;

import java.util.ArrayList;
import java.util.List;

import me.melnedor.base.fragments.ItemCategoryFragment;

/**
 * The category filter's pages, CATEGORIES_PER_PAGE categories a page. The pages are children of
 * the filter screen, which hears the ticks; the categories ticked before start ticked.
 */
public class CategoryFilterPagerAdapter extends FragmentStatePagerAdapter {
    private static final int CATEGORIES_PER_PAGE = 6;

    private List<Category2> categories;
    private final ArrayList<Long> selectedCategories;

    public CategoryFilterPagerAdapter(ItemCategoryFragment.OnSelectedCategoryListener listener,
            FragmentManager fragmentManager, List<Category2> categories, ArrayList<Long> selectedCategories) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.categories = categories;
        this.selectedCategories = selectedCategories;
    }

    /**
     * Shows the given categories instead; null empties the pager.
     */
    public void swapCursor(List<Category2> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        int from = position * CATEGORIES_PER_PAGE;
        int to = Math.min(from + CATEGORIES_PER_PAGE, categories.size());
        return ItemCategoryFragment.newInstance(new ArrayList<>(categories.subList(from, to)), selectedCategories);
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : (categories.size() + CATEGORIES_PER_PAGE - 1) / CATEGORIES_PER_PAGE;
    }
}
