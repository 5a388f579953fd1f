/*
 * Drives ProposalDetailsPresenter through the core wrapper from the graph, with a fake view that
 * records vote-related and loading-end callbacks into told. Login, catalog and proposal are
 * fetched synchronously through AppScreens.answer before the presenter is built. A vote and then
 * its withdrawal are checked, both by the exact order of view callbacks and by the server's
 * votedBy set.
 */
package me.melnedor.base.presenters

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.zenrezo.core.CoreGraphTest
import com.zenrezo.core.domain.poko.catalog.Proposal
import com.zenrezo.core.domain.poko.catalog.Ranking
import me.melnedor.base.AppScreens
import me.melnedor.base.interfaces.ProposalDetailsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The proposal detail's presenter through the core as the app builds it, against the stand-in
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProposalPresentersTest : CoreGraphTest() {
    // What the screen was told, in order
    private val told = mutableListOf<String>()

    private fun until(what: String) = AppScreens.until { what in told }

    /**
     * Context getters return the application, the activity and fragment manager are null, and the
     * other callbacks are ignored.
     */
    private val view = object : ProposalDetailsView {
        override fun reloadProposal(proposal: Proposal) { told += "reloaded" }
        override fun resetCanVote(showVote: Boolean) { told += "can vote $showVote" }
        override fun updateVotedProposal(voteOK: Boolean) { told += "voted $voteOK" }
        override fun showVoteDialog() { told += "vote dialog" }
        override fun showUnvoteDialog() { told += "unvote dialog" }
        override fun getActivityContext(): Context = RuntimeEnvironment.getApplication()
        override fun getBaseActivity(): Activity? = null
        override fun showAddEventSuccessfulMessage() {}
        override fun showAddEventErrorMessage() {}
        override fun getApplicationContext(): Context = RuntimeEnvironment.getApplication()
        override fun rateApp() {}
        override fun getViewFragmentManager(): FragmentManager? = null
        override fun showLoadingDialog() {}
        override fun hideLoadingDialog() { told += "hidden" }
        override fun showErrorFromHttpDialog(statusCode: Int) {}
        override fun onClientError() {}
        override fun onServerError() { told += "server error" }
        override fun onDniAlreadyTakenError() {}
    }

    // A vote reaches the server and the detail shows it voted; taking it back, from the ranking's
    // proposal that the server gives as voted, removes it there, lets the user vote again, shows
    // it unvoted and reloads the proposal from the server
    @Test
    fun aVoteAndItsWithdrawalReachTheServerAndTheDetailShowsEach() {
        val core = graph.coreWrapper
        AppScreens.answer<Any?> { done -> core.login("marta@example.com", "secret3", done, done) }
        // A failed catalog load is rethrown, so the test fails instead of waiting.
        AppScreens.answer<Unit> { done -> core.loadCatalog(done) { throw it } }
        // Proposal 2 is the one that the presenter below is built for.
        val proposal = AppScreens.answer<Proposal> { done -> core.getProposal(2, done, null) }
        val presenter = ProposalDetailsPresenter(view, core, 2)

        presenter.onVotePressed(proposal)
        until("vote dialog")
        // The loading ends before the dialog appears, and only then is the detail marked voted.
        assertEquals(listOf("hidden", "vote dialog", "voted true"), told)
        assertTrue(server.votedBy[2L]!!.contains("marta@example.com"))

        // Clearing told leaves only the withdrawal's callbacks in the next check.
        told.clear()
        // The ranking gives proposal 2 as voted; first throws if the ranking lacks it.
        val voted = AppScreens.answer<Ranking> { done -> core.getRanking(8, done, null) }.proposals!!.first { it.proposalId == 2L }
        presenter.onDeleteVotePressed(voted)
        until("reloaded")
        // The vote is enabled and the dialog shown before the unvote result, and the reload comes
        // last, after the loading ends.
        assertEquals(listOf("can vote true", "unvote dialog", "voted false", "hidden", "reloaded"), told)
        // The withdrawal leaves no voter for proposal 2 on the server.
        assertTrue(server.votedBy[2L]!!.isEmpty())
    }
}
