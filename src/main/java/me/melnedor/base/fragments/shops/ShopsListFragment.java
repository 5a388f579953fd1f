package me.melnedor.base.fragments.shops;

import android.os.Bundle;

/**
 * Every commerce of the centre; a category filter chosen in the selector narrows the list.
 */
public class ShopsListFragment extends BaseShopsListFragment {
    protected static final String TITLE = "title";

    public static Bundle prepareBundle(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        return bundle;
    }

    @Override
    public String getTitle() {
        return getArguments() != null ? getArguments().getString(TITLE) : null;
    }

    @Override
    public void executeUseCase() {
        getCommerces();
    }
}
