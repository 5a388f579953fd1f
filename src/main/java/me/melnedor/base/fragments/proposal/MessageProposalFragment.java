/*
 * Reads a proposal id and a title string resource from its arguments and shows that title on the
 * proposals screen. It also keeps a field for a single-result Proposal observer, whose success
 * handler maps the proposal to its presentation form. onDestroyView unsubscribes that observer
 * when one is held.
 */
package me.melnedor.base.fragments.proposal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrezo.core.domain.poko.catalog.Proposal;

import me.melnedor.base.model.mapper.ProposalPresentationDomainMapper;
import me.melnedor.base.subscribers.ApplicationDefaultSingleObserver;

public class MessageProposalFragment extends BaseProposalsFragment {
    private static final String PROPOSAL_ID = "proposal_id";
    private static final String TITLE_RESOURCE = "title_resource";
    private ApplicationDefaultSingleObserver<Proposal> proposalDomainActivaPlayerSubscriber;
    private long proposalId;
    private int titleRes;

    /**
     * Both values go into the arguments bundle, which Android keeps when the fragment is
     * recreated, rather than only into fields.
     */
    public static MessageProposalFragment newInstance(long proposalId, int titleRes) {
        Bundle args = new Bundle();
        args.putLong(PROPOSAL_ID, proposalId);
        args.putInt(TITLE_RESOURCE, titleRes);
        MessageProposalFragment fragment = new MessageProposalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The arguments are read before super builds the view so the fields are ready for
     * onActivityCreated; a missing key yields 0.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.proposalId = getArguments().getLong(PROPOSAL_ID);
        this.titleRes = getArguments().getInt(TITLE_RESOURCE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so titleRes already holds the value from the arguments.
        setTitle(titleRes);
    }

    /**
     * Each call builds a new observer bound to this fragment; the mapper runs on every successful
     * result.
     */
    private ApplicationDefaultSingleObserver<Proposal> getProposalDomainActivaPlayerSubscriber() {
        return new ApplicationDefaultSingleObserver<Proposal>(this) {
            public void onSuccess(Proposal proposalDomain) {
                new ProposalPresentationDomainMapper().mapFromDomain(proposalDomain);
            }
        };
    }

    public void onDestroyView() {
        super.onDestroyView();
        unSubscribe();
    }

    /**
     * The null check turns this into a no-op when no observer is held, so onDestroyView can call
     * it unconditionally.
     */
    public void unSubscribe() {
        ApplicationDefaultSingleObserver<Proposal> applicationDefaultSingleObserver = this.proposalDomainActivaPlayerSubscriber;
        if (applicationDefaultSingleObserver != null) {
            applicationDefaultSingleObserver.unSubscribe();
        }
    }
}
