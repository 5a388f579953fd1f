/*
 * Shows the proposals of one category under a title given by the caller. prepareBundle builds the
 * arguments, onCreateView copies them into fields, and onActivityCreated uses those fields to set
 * the title and ask CoreWrapper for that category's proposals. The loaded list is passed to
 * onExtraAttributedLoaded.
 */
package me.melnedor.base.fragments.proposal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;

public class DynamicProposalsFragment extends BaseProposalsFragment {
    private static final String CATEGORY_ID = "category_id";
    private static final String TITLE = "title";
    private long categoryId;
    private String title;

    /**
     * The keys must match those read in onCreateView; if the id is absent from the bundle, getLong
     * returns 0.
     */
    public static Bundle prepareBundle(String title, long categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putLong(CATEGORY_ID, categoryId);
        return bundle;
    }

    /**
     * Depends on onCreateView having already filled title and categoryId.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        super.setTitle(title);
        disableSwipeRefresh();
        // The callback returns Unit.INSTANCE because Java is implementing a Kotlin function type
        // that returns Unit.
        coreWrapper.loadCategoryProposals(this.categoryId, list -> {
            onExtraAttributedLoaded(list);
            return Unit.INSTANCE;
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() returns null when no bundle was set, so this line would throw; callers
        // should pass prepareBundle's result to setArguments.
        this.title = getArguments().getString(TITLE);
        this.categoryId = getArguments().getLong(CATEGORY_ID);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
