/*
 * Lists the commerces of the categories passed in its arguments. prepareBundle adds the category
 * ids to the title bundle from ShopsListFragment, and executeUseCase reads them back.
 */
package me.melnedor.base.fragments.shops;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The commerces of the given categories.
 */
public class ShopsCategoriesListFragment extends ShopsListFragment {
    private static final String CATEGORIES = "categories";

    public static Bundle prepareBundle(String title, ArrayList<Long> categories) {
        Bundle bundle = prepareBundle(title);
        bundle.putSerializable(CATEGORIES, categories);
        return bundle;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeUseCase() {
        // requireArguments throws if the fragment has no arguments.
        getCommercesByCategories((List<Long>) requireArguments().getSerializable(CATEGORIES));
    }
}
