package me.melnedor.base.fragments.proposal;

import android.os.Bundle;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.catalog.Commerce;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * The proposals of one commerce, under the commerce's header (the presenter shows the header
 * because the view is of this class).
 */
@AndroidEntryPoint
public class CommerceProposalsListFragment extends Hilt_CommerceProposalsListFragment {
    private static final String COMMERCE = "commerce";

    @Inject
    CoreWrapper coreWrapper;

    public static CommerceProposalsListFragment newInstance(Commerce commerce) {
        Bundle args = new Bundle();
        args.putParcelable(COMMERCE, commerce);
        CommerceProposalsListFragment fragment = new CommerceProposalsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Commerce shownCommerce = requireArguments().getParcelable(COMMERCE);
        if (shownCommerce != null) {
            setTitle(shownCommerce.name);
            presenter.getStore(shownCommerce.id);
            presenter.getProposalsByCommerce(shownCommerce.id);
        }
    }
}
