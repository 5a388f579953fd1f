/*
 * Loads the proposal behind a push on MainActivity's behalf while a loading dialog shows, then
 * opens its details screen.
 */
package me.melnedor.base.activities;

import com.zenrezo.core.domain.poko.catalog.Proposal;

import kotlin.Unit;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.fragments.proposal.ProposalDetailsFragment;

class ProposalOpenRunnable implements Runnable {

    final MainActivity mainActivity;
    final String proposalId;

    public ProposalOpenRunnable(MainActivity mainActivity, String proposalId) {
        this.mainActivity = mainActivity;
        this.proposalId = proposalId;
    }

    private Unit onProposalLoaded(Proposal proposal) {
        DialogWrapper.dismissLoadingDialog();
        ProposalDetailsFragment proposalDetailsFragment = ProposalDetailsFragment.newInstance(proposal, false, false, false);
        MainActivity.markOpenPush(mainActivity);
        // Not added to the back stack; markOpenPush makes the next back press show the proposal
        // list.
        mainActivity.launchFragment(proposalDetailsFragment, false, false, 0);
        return Unit.INSTANCE;
    }

    /**
     * Failure only dismisses the dialog.
     */
    private static Unit dismissLoadingDialogOnError(Throwable error) {
        DialogWrapper.dismissLoadingDialog();
        return Unit.INSTANCE;
    }

    @Override
    public void run() {
        DialogWrapper.showLoadingDialog(mainActivity.getActivity());
        // proposalId must be numeric, since Long.parseLong throws otherwise.
        mainActivity.coreWrapper.getProposal(Long.parseLong(proposalId), p -> onProposalLoaded(p), error -> dismissLoadingDialogOnError(error));
    }

}
