/*
 * Presenter for a proposal details screen that turns the view's button presses into calls on the
 * core wrapper and sends results back to the view. The core wrapper reports asynchronous results
 * through Kotlin-style function callbacks, so each lambda and bridge method returns Unit.INSTANCE.
 * Most actions also send a feedback event keyed by a proposal id. Voting, calendar, sharing,
 * coupon and configuration actions finish inside callbacks, so the view may be updated after the
 * press handler has already returned.
 */
package me.melnedor.base.presenters;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.data.db.entities.FeedbackType;
import com.zenrezo.core.domain.poko.catalog.Commerce;
import com.zenrezo.core.domain.poko.catalog.Proposal;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import me.melnedor.base.R;
import me.melnedor.base.common.ImageUtils;
import me.melnedor.base.common.IntentUtils;
import me.melnedor.base.common.PermissionManager;
import me.melnedor.base.common.TextUtils;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.drawer.Config;
import me.melnedor.base.fragments.commercesMap.CommercesMapFragment;
import me.melnedor.base.interfaces.FragmentListener;
import me.melnedor.base.interfaces.ProposalDetailsView;

public class ProposalDetailsPresenter
{
    /**
     * Id fixed at construction. Likes, dislikes and the feedback for calls, dislikes, likes and
     * WhatsApp use it, while map and share feedback use the passed proposal's own proposalId.
     */
    private long proposalId;
    private String phoneNumber;
    private CoreWrapper coreWrapper;
    private ProposalDetailsView view;


    public ProposalDetailsPresenter( ProposalDetailsView propasalDetailsView, CoreWrapper coreWrapp, long proposalId )
    {
        this.proposalId = proposalId;
        view = propasalDetailsView;
        coreWrapper = coreWrapp;
    }

    public void addToCalendarButtonPressed(Proposal proposal)
    {
        // When the calendar permission is granted, addTask runs; the supplier receives the refusal
        // case.
        PermissionManager.INSTANCE.checkCalendarPermissions(view.getBaseActivity(),
            () -> addTask(proposal),
            new ProposalDetailsSupplier());
    }

    /**
     * Static bridge for ProposalDetailsSupplier: a refused calendar permission does nothing.
     */
    public static Unit ignoreResult() {
        return Unit.INSTANCE;
    }

    /**
     * Passes the proposal's validity window as epoch milliseconds, its name, its information and
     * the center name string. The two callback objects hold this presenter and route to the static
     * bridges below. Returns Unit so it can serve as the permission-granted lambda.
     */
    private Unit addTask(Proposal proposal) {
        coreWrapper.addCalendarEvent(proposal.validFrom.getTimeInMillis(),
                    proposal.validTo.getTimeInMillis(),
                    proposal.proposalName,
                    proposal.information, view.getActivityContext().getResources().getString(R.string.center_name),
                    new ProposalDetailsCallback(this),
                    new ProposalDetailsErrorCallback(this));
        return Unit.INSTANCE;
    }

    /**
     * Static bridges for ProposalDetailsCallback and ProposalDetailsErrorCallback: the calendar
     * event was added, or could not be.
     */
    public static Unit onAddEventSuccess(ProposalDetailsPresenter presenter, Unit result) {
        presenter.view.showAddEventSuccessfulMessage();
        return Unit.INSTANCE;
    }

    public static Unit onAddEventError(ProposalDetailsPresenter presenter, Throwable e) {
        presenter.view.showAddEventErrorMessage();
        return Unit.INSTANCE;
    }

    public void callButtonPressed(Proposal proposal, String phone)
    {
        // Only center proposals use the given phone; the rest use the commerce's one
        if(proposal.proposalType != Proposal.ProposalType.CENTER)
        {
            phone = proposal.commerce.phone;
        }

        // A null, empty or whitespace-only number (for example "  ", which trims to "") skips the
        // call and the alert entirely.
        if(phone != null && !phone.trim().equals(""))
        {
            // IntentUtils.call returning false shows the alert; the cast needs the view's context
            // to be an Activity.
            if(!IntentUtils.call(view.getActivityContext(), phone))
            {
                DialogWrapper.showAlertDialog((Activity)view.getActivityContext(), R.string.view_proposal_call_dont_has_feature);
            }
        }

        // Sent even when no number was available or the call could not start.
        coreWrapper.sendFeedback(FeedbackType.PHONE_CALL, String.valueOf(proposalId));
    }

    public void dislikeButtonPressed()
    {
        // Stores the local like status first, then reports it, then asks the view to prompt for an
        // app rating.
        coreWrapper.setLikeStatus(Proposal.LikeStatus.DISLIKE,proposalId);
        coreWrapper.sendFeedback(FeedbackType.DISLIKE, String.valueOf(proposalId));
        view.rateApp();
    }

    public void likeButtonPressed()
    {
        // Same three steps as dislike, using LIKE.
        coreWrapper.setLikeStatus(Proposal.LikeStatus.LIKE,proposalId);
        coreWrapper.sendFeedback(FeedbackType.LIKE, String.valueOf(proposalId));
        view.rateApp();
    }

    public void mapButtonPressed(Proposal proposal)
    {
        Commerce commerce = proposal.commerce;
        // Only the latitude string is tested before opening the map; with no commerce or a null or
        // empty latitude, nothing opens but the feedback below is still sent.
        if(commerce != null && commerce.latitude != null && !commerce.latitude.isEmpty())
        {
            // The activity behind the view must implement FragmentListener, or this cast throws.
            FragmentListener listener = ((FragmentListener) view.getActivityContext());
            Fragment fragment = new CommercesMapFragment();

            fragment.setArguments(CommercesMapFragment.prepareBundle(null, commerce.name, commerce.id));
            listener.launchFragment(fragment,true,false,0);
        }

        coreWrapper.sendFeedback(FeedbackType.PROPOSAL_MAP_VIEW, String.valueOf(proposal.proposalId));
    }

    public void onDeleteVotePressed(Proposal proposal) {
        // The success path re-enables voting, shows the unvote dialog and refetches the proposal.
        // It hides the loading dialog last, while the error path hides it first.
        coreWrapper.deleteVote(proposal,
                result -> {
                    view.resetCanVote(true);
                    view.showUnvoteDialog();
                    updateProposal(proposal);
                    // The shown code never changes proposal.voted, so the view receives the
                    // negation of the value held when the press was handled; voted true becomes
                    // false here.
                    view.updateVotedProposal(!proposal.voted);
                    view.hideLoadingDialog();
                    return Unit.INSTANCE;
                },
                e -> {
                    view.hideLoadingDialog();
                    Log.e("RANKING PROPOSAL", "Delete Voting error.");
                    view.onServerError();
                    return Unit.INSTANCE;
                });
    }

    public void onVotePressed(Proposal proposal) {
        // Unlike deletion, a successful vote neither resets canVote nor refetches the proposal; it
        // only flips the voted flag as above.
        coreWrapper.vote(proposal,
                result -> {
                    view.hideLoadingDialog();
                    view.showVoteDialog();
                    view.updateVotedProposal(!proposal.voted);
                    return Unit.INSTANCE;
                },
                e -> {
                    Log.e("RANKING PROPOSAL", "Voting error.");
                    view.hideLoadingDialog();
                    view.onServerError();
                    return Unit.INSTANCE;
                });
    }

    public void setInboxProposalRead(Proposal proposal) {
        coreWrapper.markInboxProposalRead(proposal);
    }

    public void shareProposalButtonPressed(Proposal proposal)
    {
        // Everything below waits for the app configuration, because the share text needs its bitly
        // URL.
        coreWrapper.getAppConfiguration(
            appConfiguration -> {
                String title = proposal.proposalName;
                String url = appConfiguration.bitlyUrl;

                Activity activity = (Activity) view.getActivityContext();
                Resources res = activity.getResources();
                String centerName = res.getString(R.string.center_name);

                String commerceName;

                // commerceName stays null when there is no commerce or its name is null or empty,
                // which selects the template without a commerce.
                if(proposal.commerce != null)
                {
                    if(proposal.commerce.name != null && !proposal.commerce.name.isEmpty())
                    {
                        commerceName = proposal.commerce.name;
                    }
                    else
                    {
                        commerceName = null;
                    }
                }
                else
                {
                    commerceName = null;
                }

                // Images are stripped from the HTML before it becomes styled text and fills the
                // first format argument of either template.
                String description = TextUtils.removeImagesFromHtml(proposal.information);
                String shareText;
                if (commerceName == null)
                {
                    // Arguments are description, center name, hashtag, URL; the commerce template
                    // inserts the commerce name after the description.
                    shareText = res.getString(R.string.view_proposal_share_text_without_commerce,
                            HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT), centerName, res.getString(R.string.hash_tag_share), url);
                }
                else
                {
                    shareText = res.getString(R.string.view_proposal_share_text_with_commerce,
                            HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT), commerceName, centerName, res.getString(R.string.hash_tag_share), url);
                }

                String finalShareText = shareText;

                // Called with the downloaded image file, or with a missing or null file, after
                // which the intent is built.
                ImageUtils.FileReceivedCallback callback = new ImageUtils.FileReceivedCallback() {
                    @Override
                    public void onFileReceived(File imageFile)      {
                        Intent shareIntent = new Intent();

                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_TITLE, title);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, finalShareText);

                        // With an existing image the type becomes image/jpeg and a content URI
                        // under the package name plus ".provider" is attached. If building the URI
                        // throws, the type falls back to text/plain and the text is still shared.
                        if (imageFile != null && imageFile.exists())
                        {
                            shareIntent.setType("image/jpeg");

                            try
                            {
                                Uri uri = FileProvider.getUriForFile(view.getActivityContext(), view.getActivityContext().getPackageName() + ".provider", imageFile);
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            }
                            catch (Exception e) {
                                Log.e("Share Proposal", "Error FileProvider: ", e);
                                shareIntent.setType("text/plain");
                                Toast.makeText(activity, R.string.unknown_error, Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            shareIntent.setType("text/plain");
                        }

                        try
                        {
                            // A failure to start the chooser is logged and shown as a toast, and
                            // the feedback below is sent either way.
                            activity.startActivity(Intent.createChooser(shareIntent, res.getText(R.string.view_proposal_share_to)));
                        }
                        catch (Exception e)
                        {
                            Log.e("Share Proposal", "Error sharing proposal: ", e);
                            Toast.makeText(activity, R.string.unknown_error, Toast.LENGTH_SHORT).show();
                        }

                        coreWrapper.sendFeedback(FeedbackType.SHARE, String.valueOf(proposal.proposalId));
                    }
                };

                // Sharing happens only once this callback fires, so a download that never calls
                // back sends no share intent and no feedback.
                ImageUtils.getFileFromUrl(activity, proposal.urlImage, null, callback);
                return Unit.INSTANCE;
            }
        );
    }

    public void updateAppConfig() {
        // Fetches the current user before refreshing the configuration, though the user value is
        // not read. Each of the three terminal paths hides the loading dialog; a successful user
        // fetch alone does not.
        coreWrapper.fetchCurrentUser(
                user -> {
                    coreWrapper.refreshAppConfiguration(
                            appConfiguration -> {
                                // Rebuilds the menu from the refreshed buttons, passed as a raw
                                // List.
                                Config.getInstance(view.getActivityContext(), coreWrapper).loadMenuFromButtons((List) appConfiguration.menuButtons);
                                view.hideLoadingDialog();
                                return Unit.INSTANCE;
                            },
                            e -> {
                                view.hideLoadingDialog();
                                Log.e("PROPOSAL_QR_SCANNED", "Error refreshing app configuration: ", e);
                                return Unit.INSTANCE;
                            });
                    return Unit.INSTANCE;
                },
                e -> {
                    view.hideLoadingDialog();
                    Log.e("PROPOSAL_QR_SCANNED", "Error getting me: ", e);
                    return Unit.INSTANCE;
                });
    }

    public void updateProposal(Proposal proposal) {
        // Refetches by commerce id and proposal id; only a success callback is passed, so the view
        // hears nothing on failure.
        coreWrapper.fetchCommerceProposal(proposal.commerceId,
                proposal.proposalId,
                updatedProposal -> {
                    view.reloadProposal(updatedProposal);
                    return Unit.INSTANCE;
                });
    }

    public void useCouponButtonPressed(Proposal proposal)
    {
        DialogWrapper.showCouponDialog(view.getViewFragmentManager(), proposal,
                () -> {
                    if(proposal.couponUsageLimit != null)
                    {
                        // Coupons are refreshed first and the proposal is refetched only after
                        // that succeeds; both error callbacks are null.
                        coreWrapper.refreshCoupons(result -> {
                            coreWrapper.fetchProposal(proposal.proposalId,
                                    updatedProposal -> {
                                        view.reloadProposal(updatedProposal);
                                        return Unit.INSTANCE;
                                    },
                                    null );
                            return Unit.INSTANCE;
                        },null);
                    }
                });
    }

    public void whatsAppButtonPressed(Proposal proposal, List<String> centerContacts)
    {
        if(proposal.proposalType == Proposal.ProposalType.CENTER)
        {
            // centerContacts must hold at least two entries, used in the same positions as the
            // commerce's WhatsApp phone and message below.
            IntentUtils.sendWhatsApp(view.getBaseActivity(), centerContacts.get(0), centerContacts.get(1));
        }
        else
        {
            // Non-center proposals need a non-null commerce here.
            IntentUtils.sendWhatsApp(view.getBaseActivity(),proposal.commerce.whatsappPhone, proposal.commerce.whatsappMessage);
        }

        coreWrapper.sendFeedback(FeedbackType.WHATSAPP, String.valueOf(proposalId));
    }
}
