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

    /**
     * The commerce is set before the base class's onActivityCreated, which fetches it for the
     * header.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commerce = requireArguments().getParcelable(COMMERCE);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(commerce.name);
        presenter.getProposalsByCommerce(commerce.id);
    }
}
