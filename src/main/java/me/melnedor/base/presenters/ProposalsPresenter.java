/*
 * Handles the actions of a proposal list or detail view. Each action either opens a fragment
 * through the hosting activity (cast to FragmentListener), starts an external intent, or asks
 * CoreWrapper for data, and most also send usage feedback keyed by the proposal id. Results of
 * asynchronous CoreWrapper calls come back through lambdas or through small callback classes that
 * call the public static bridge methods with this presenter. The list scroll position lives in
 * currentPosition and is persisted in SharedPreferences, with -1 marking it as cleared so that the
 * next preference delivery restores the stored value. Sharing does nothing until
 * onActivityCreated's request has delivered the preferences.
 */
package me.melnedor.base.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.data.db.entities.FeedbackType;
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;
import com.zenrezo.core.domain.poko.campaign.Campaign;
import com.zenrezo.core.domain.poko.catalog.Commerce;
import com.zenrezo.core.domain.poko.catalog.ExtraAttribute;
import com.zenrezo.core.domain.poko.catalog.Proposal;
import com.zenrezo.core.domain.poko.catalog.Ranking;
import com.pelretia.salida.Building;

import java.io.File;
import java.util.List;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.melnedor.base.EspressoIdlingResource;
import me.melnedor.base.R;
import me.melnedor.base.activities.QrCaptureStayActivity;
import me.melnedor.base.common.ImageUtils;
import me.melnedor.base.common.IntentUtils;
import me.melnedor.base.common.MapUtils;
import me.melnedor.base.common.PermissionManager;
import me.melnedor.base.common.TextUtils;
import me.melnedor.base.data.SharedPreferencesLoader;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.fragments.HTMLDetailExtraAttrFragment;
import me.melnedor.base.fragments.ImageDetailExtraAttrFragment;
import me.melnedor.base.fragments.action.UrlFragment;
import me.melnedor.base.fragments.commercesMap.CommercesMapFragment;
import me.melnedor.base.fragments.proposal.CommerceProposalsListFragment;
import me.melnedor.base.fragments.proposal.ProposalDetailsFragment;
import me.melnedor.base.interfaces.FragmentListener;
import me.melnedor.base.interfaces.MyNewProposalsView;
import me.melnedor.base.mapcoupon.MapCouponDispatchCallback;
import me.melnedor.base.mapcoupon.PresenterUserNameCallback;
import me.melnedor.base.runnables.ParametrizedRunnable;
import me.melnedor.base.runnables.SwipeRefreshContent;

public class ProposalsPresenter {

    private MyNewProposalsView view;
    /**
     * Request code passed to startActivityForResult in openqr; the code that reads the QR
     * activity's result must match this value.
     */
    public static final int FROM_QR_CAPTURE_STAY_ACTIVITY = 2;
    /**
     * Remembered by getStore so that reloadData can fetch the same store again; it is 0 until
     * getStore has run.
     */
    private long storeId;
    /**
     * Written by loadRankingCampaign with the campaign fetched for the latest ranking.
     */
    private Campaign mCampaign;
    public List<Building> buidingListReceived;
    /**
     * Stays null until sharedPreferencesLoaded receives the preferences; destroyView and
     * onShareClick check for null first.
     */
    private SharedPreferences preferences;
    /**
     * The view's own key is appended, so separate lists keep separate stored positions.
     */
    private final String CURRENT_POSITION_SHARED_PREFERENCES_KEY;
    /**
     * -1 means cleared, which makes the next preference delivery read the stored position instead
     * of using this value.
     */
    private int currentPosition;
    private int count;
    CoreWrapper coreWrapper;

    /**
     * currentPosition starts at 0, not -1, so the first preference delivery to a new presenter
     * shows position 0 and does not read the stored value.
     */
    public ProposalsPresenter(MyNewProposalsView view, CoreWrapper coreWrapper) {
        this.view = view;
        this.coreWrapper = coreWrapper;
        preferences = null;
        currentPosition = 0;
        CURRENT_POSITION_SHARED_PREFERENCES_KEY = "my_proposals_position" + view.getSharedPreferencesKey();
    }

    /**
     * Callback handed to the preferences loader: it keeps the preferences, restores the position
     * only when it was cleared, and always pushes the resulting position to the view.
     */
    private ParametrizedRunnable<SharedPreferences, Void> sharedPreferencesLoaded = new ParametrizedRunnable<SharedPreferences, Void>() {
        @Override
        public Void parametrizedRun(SharedPreferences pref) {
            preferences = pref;
            // A removed position (-1) is restored from the persisted value
            if (currentPosition == -1) {
                // For example, after destroyView saved 12 and cleared the field, the next delivery
                // reads 12; with nothing stored the default 0 is used.
                currentPosition = preferences.getInt(CURRENT_POSITION_SHARED_PREFERENCES_KEY, 0);
            }
            view.setListPosition(currentPosition);
            return null;
        }

        // The no-argument entry point does nothing; only parametrizedRun carries the preferences.
        @Override
        public void run() {

        }
    };

    /**
     * The view's context must be a FragmentActivity or the cast throws; the adapter is created
     * right after the preferences are requested.
     */
    public void onActivityCreated() {
        SharedPreferencesLoader.loadSharedPreferences((FragmentActivity) view.getActivityContext(), sharedPreferencesLoaded);
        view.createListAdapter();
    }

    /**
     * The parameter shadows the field. The given position is saved only if the preferences are
     * loaded, but the field is cleared either way, so a later delivery restores whatever value was
     * stored before.
     */
    public void destroyView(int currentPosition) {

        if (preferences != null) {
            SharedPreferencesLoader.persist(preferences.edit().putInt(CURRENT_POSITION_SHARED_PREFERENCES_KEY, currentPosition));
        }
        removeCurrentPosition();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void refreshContent() {
        SwipeRefreshContent.refreshContent(view.getActivityContext(), coreWrapper, new SwipeRefreshContent.OnRefreshFinishesListener() {
            @Override
            public void refreshFinished() {
                // When the view is gone, both the idling decrement and the view notification are
                // skipped.
                if (view != null) {
                    EspressoIdlingResource.INSTANCE.decrement();
                    view.onRefreshFinished();
                }
            }
        });
    }

    /**
     * The activity context must implement FragmentListener, otherwise the cast throws
     * ClassCastException; the same holds for every launchFragment call here.
     */
    public void onCommerceClick(Proposal proposal) {
        CommerceProposalsListFragment fragment = CommerceProposalsListFragment.newInstance(proposal.commerce);
        ((FragmentListener) view.getActivityContext()).launchFragment(fragment, true, false, 0);
    }

    public void onImageClick(Proposal proposal) {
        // An image click only records a VIEW event; nothing is opened.
        coreWrapper.sendFeedback(FeedbackType.VIEW, String.valueOf(proposal.proposalId));
    }

    /**
     * Shows the positive feedback dialog, stores LIKE locally, reports it, may prompt for an app
     * rating, and asks the view to reload with this proposal so the new status is shown.
     */
    public void onLikeClick(Proposal proposal) {
        DialogWrapper.showFeedbackDialog((Activity) view.getActivityContext(), true, null);
        coreWrapper.setLikeStatus(Proposal.LikeStatus.LIKE, proposal.proposalId);
        coreWrapper.sendFeedback(FeedbackType.LIKE, String.valueOf(proposal.proposalId));
        view.rateApp();
        view.userReloadData(proposal);
    }

    /**
     * Mirrors onLikeClick with the negative dialog and DISLIKE status.
     */
    public void onDislikeClick(Proposal proposal) {
        DialogWrapper.showFeedbackDialog((Activity) view.getActivityContext(), false, null);
        coreWrapper.setLikeStatus(Proposal.LikeStatus.DISLIKE, proposal.proposalId);
        coreWrapper.sendFeedback(FeedbackType.DISLIKE, String.valueOf(proposal.proposalId));
        view.rateApp();
        view.userReloadData(proposal);
    }

    public void onUseCouponClick(final Proposal proposal) {
        // The view reloads with this proposal through the dialog's callback.
        DialogWrapper.showCouponDialog(view.getViewFragmentManager(), proposal, () -> view.userReloadData(proposal));
    }

    public void onMapClick(Proposal proposal) {

        // Feedback is sent even when the proposal has no commerce, in which case no map is opened.
        coreWrapper.sendFeedback(FeedbackType.PROPOSAL_MAP_VIEW, String.valueOf(proposal.proposalId));
        final Commerce commerce = proposal.commerce;
        if (commerce != null) {
            FragmentListener activityContext = (FragmentListener) view.getActivityContext();
            Fragment f = new CommercesMapFragment();
            Bundle bundle = CommercesMapFragment.prepareBundle(null, commerce.name, commerce.id);
            f.setArguments(bundle);
            activityContext.launchFragment(f, true, false, 0);
        }

    }

    /**
     * A null or blank phone makes call do nothing, yet the PHONE_CALL feedback is still sent.
     */
    public void onCallClick(String phone, long idProposal) {
        call(phone);
        coreWrapper.sendFeedback(FeedbackType.PHONE_CALL, String.valueOf(idProposal));
    }

    public void onSendWhatsApp(Proposal proposal, Commerce commerce) {

        // Center proposals take their number and message from the remote WhatsApp config; other
        // proposals use the commerce's own, so commerce must then be non-null.
        if (isCenterProposal(proposal)) {
            coreWrapper.getWhatsAppConfig(listConfigs -> {
                // The config list must hold at least two entries: the first is passed as the phone
                // and the second as the message, and a shorter list throws
                // IndexOutOfBoundsException.
                IntentUtils.sendWhatsApp(view.getBaseActivity(), listConfigs.get(0), listConfigs.get(1));
                return Unit.INSTANCE;
            });

        } else {
            IntentUtils.sendWhatsApp(view.getBaseActivity(), commerce.whatsappPhone, commerce.whatsappMessage);
        }
        // Sent right away, before the config callback for center proposals has run.
        coreWrapper.sendFeedback(FeedbackType.WHATSAPP, String.valueOf(proposal.proposalId));
    }

    private boolean isCenterProposal(Proposal proposal) {
        // True only for the CENTER proposal type.
        if (proposal.proposalType == Proposal.ProposalType.CENTER) {
            return true;
        }
        return false;
    }

    /**
     * Builds an insert-event intent prefilled with the proposal's name, description, the device's
     * default time zone and its validity window as begin and end times.
     */
    public void addEventToCalendarIntent(Proposal proposal, Context context) {

        Intent calIntent = new Intent(Intent.ACTION_INSERT);
        calIntent.setData(CalendarContract.Events.CONTENT_URI);

        calIntent.putExtra(CalendarContract.Events.TITLE, proposal.proposalName);
        calIntent.putExtra(CalendarContract.Events.DESCRIPTION, proposal.information);
        calIntent.putExtra(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        // Both validFrom and validTo must be non-null.
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, proposal.validFrom.getTimeInMillis());
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, proposal.validTo.getTimeInMillis());

        // Throws ActivityNotFoundException if no installed app handles calendar inserts; nothing
        // here catches it.
        context.startActivity(calIntent);
    }

    public void onAddToCalendar(final Proposal proposal, Context context) {
        addEventToCalendarIntent(proposal, context);
    }

    public void onBookTableClick(Commerce commerce) {
        // Opens the booking URL in the in-app web fragment with the commerce name as title.
        web(commerce.bookTableUrl, commerce.name);
    }

    public void onSocialNetworkClick(String url, String commerceName) {
        web(url, commerceName);
    }

    public void onDeleteVotePressed(final Proposal proposal) {
        // On success the loading dialog is hidden, the ranking is fetched again (which shows the
        // loading dialog once more), and the un-vote dialog appears; failures go to
        // CampaignsProposalsCallback.
        coreWrapper.deleteVote(proposal, p -> {
            view.hideLoadingDialog();
            getRanking(proposal.campaignId);
            view.showUnVoteDialog();
            return Unit.INSTANCE;
        }, new CampaignsProposalsCallback(1, this));
    }

    /**
     * Static bridge for CampaignsProposalsCallback (any value but 0): a failed vote deletion.
     */
    public static Unit onDeleteVoteError(ProposalsPresenter presenter, Throwable throwable) {
        presenter.view.hideLoadingDialog();
        Log.e("RANKING PROPOSAL", "Delete Voting error.");
        return Unit.INSTANCE;
    }

    public void onVotePressed(final Proposal proposal) {
        // Same flow as onDeleteVotePressed, but for casting a vote, with the vote dialog on
        // success.
        coreWrapper.vote(proposal, p -> {
            view.hideLoadingDialog();
            getRanking(proposal.campaignId);
            view.showVoteDialog();
            return Unit.INSTANCE;
        }, new MapCouponDispatchCallback(1, this));
    }

    /**
     * Static bridge for MapCouponDispatchCallback (any value but 0): a failed vote.
     */
    public static Unit onVoteError(ProposalsPresenter presenter, Throwable throwable) {
        presenter.view.hideLoadingDialog();
        Log.e("RANKING PROPOSAL", "Voting error.");
        return Unit.INSTANCE;
    }

    /**
     * Ignores a null or whitespace-only number; an alert is shown only when IntentUtils.call
     * reports that the device cannot place the call.
     */
    private void call(String phone) {
        if (phone != null && !phone.trim().equals("")) {
            if (!IntentUtils.call(view.getActivityContext(), phone)) {
                DialogWrapper.showAlertDialog(((Activity) view.getActivityContext()), R.string.view_proposal_call_dont_has_feature);
            }
        }
    }

    /**
     * Ignores a null or whitespace-only address; unlike call, no alert is shown on failure.
     */
    private void sendEmail(String email) {
        if (email != null && !email.trim().equals("")) {
            IntentUtils.sendEmail(view.getActivityContext(), email);
        }
    }

    /**
     * Passes the URL and title under the keys "url" and "name"; a null URL is passed on as is.
     */
    private void web(String url, String title) {
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putString("name", title);
        Fragment fragment = new UrlFragment();
        fragment.setArguments(b);
        ((FragmentListener) view.getActivityContext()).launchFragment(fragment, true, false, 0);
    }

    public void onShareClick(Proposal proposal) {

        // Returns silently while the preferences have not been delivered yet.
        if (preferences == null) {
            return;
        }

        // The app configuration supplies the short link appended to the share text.
        coreWrapper.getAppConfiguration(new Function1<AppConfiguration, Unit>() {
            @Override
            public Unit invoke(AppConfiguration app_config) {

                final String name = proposal.proposalName;
                final String bitly = app_config.bitlyUrl;
                Activity activity = ((Activity) view.getActivityContext());
                final Resources res = activity.getResources();
                final String centerName = res.getString(R.string.center_name);

                Commerce comm = proposal.commerce;
                // A commerce with an empty name counts as no commerce, selecting the template
                // without a commerce name.
                final String commerceName = (comm != null && !comm.name.isEmpty()) ? comm.name : null;
                final String text;
                final String description = proposal.information;
                if (commerceName == null) {
                    // Format arguments in order: the description with images removed and rendered
                    // from HTML, the center name, the share hashtag, and the short link; the other
                    // template adds the commerce name after the description.
                    text = res.getString(R.string.view_proposal_share_text_without_commerce,
                            HtmlCompat.fromHtml(TextUtils.removeImagesFromHtml(description), HtmlCompat.FROM_HTML_MODE_COMPACT),
                            centerName, res.getString(R.string.hash_tag_share),
                            bitly);
                } else {
                    text = res.getString(R.string.view_proposal_share_text_with_commerce,
                            HtmlCompat.fromHtml(TextUtils.removeImagesFromHtml(description), HtmlCompat.FROM_HTML_MODE_COMPACT),
                            commerceName, centerName, res.getString(R.string.hash_tag_share),
                            bitly);
                }

                // Runs once the image download has finished and builds the share intent from the
                // text prepared above.
                ImageUtils.FileReceivedCallback callback = new ImageUtils.FileReceivedCallback() {
                    @Override
                    public void onFileReceived(File file) {
                        Intent shareIntent = new Intent();

                        shareIntent.setAction(Intent.ACTION_SEND);

                        shareIntent.putExtra(Intent.EXTRA_TITLE, name);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, name);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                        // The image is attached only when the download produced an existing file;
                        // otherwise the share is plain text. If the FileProvider call fails, the
                        // share is plain text too.
                        if (file != null && file.exists()) {
                            shareIntent.setType("image/jpeg");
                            try {
                                // The authority is the package name plus ".provider", which must
                                // match the FileProvider declared for this package.
                                Uri outUri = FileProvider.getUriForFile(view.getActivityContext(), view.getActivityContext().getPackageName() + ".provider", file);
                                shareIntent.putExtra(Intent.EXTRA_STREAM, outUri);
                            } catch (Exception e) {
                                Log.e("Share Proposal", "Error FileProvider: ", e);
                                shareIntent.setType("text/plain");
                                Toast.makeText(activity, R.string.unknown_error, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            shareIntent.setType("text/plain");
                        }
                        try {
                            // The chooser lets the user pick the target app; a failure to start it
                            // is logged and reported with a toast.
                            activity.startActivity(Intent.createChooser(shareIntent, res.getText(R.string.view_proposal_share_to)));
                        } catch (Exception e) {
                            Log.e("Share Proposal", "Error sharing proposal: ", e);
                            Toast.makeText(activity, R.string.unknown_error, Toast.LENGTH_SHORT).show();
                        }

                        // Feedback is sent after the attempt, even when sharing failed.
                        coreWrapper.sendFeedback(FeedbackType.SHARE, String.valueOf(proposal.proposalId));
                    }
                };
                // The proposal image is fetched from its URL and the callback runs with the
                // resulting file.
                ImageUtils.getFileFromUrl(activity, proposal.urlImage, null, callback);

                return Unit.INSTANCE;
            }
        });

    }

    public void onFormExtraAttrClick(ExtraAttribute extraAttribute) {
        // The attribute's value is resolved to a form URL, which opens in the web fragment titled
        // with the attribute's name.
        coreWrapper.getFormUrl(extraAttribute.getValue(), new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                web(s, extraAttribute.getName());
                return Unit.INSTANCE;
            }
        });

    }

    public void onAddressExtraAttrClick(String commerceAddress) {
        MapUtils.openAddress(view.getActivityContext(), commerceAddress);
    }

    public void onHTMLExtraAttrClick(ExtraAttribute extraAttribute) {

        FragmentListener activityContext = (FragmentListener) view.getActivityContext();

        HTMLDetailExtraAttrFragment f = new HTMLDetailExtraAttrFragment();
        Bundle b = new Bundle();
        // The attribute's name and value are passed under these keys; onIMageExtraAttrClick uses
        // the same keys for the image fragment.
        b.putString("extra_attr_name", extraAttribute.getName());
        b.putString("extra_attr_value", extraAttribute.getValue());
        f.setArguments(b);
        activityContext.launchFragment(f, true, false, 0);
    }

    public void onWebCommerceClick(Commerce commerce) {
        web(commerce.webUrl, commerce.name);
    }

    public void onIMageExtraAttrClick(ExtraAttribute extraAttribute) {
        FragmentListener activityContext = (FragmentListener) view.getActivityContext();

        ImageDetailExtraAttrFragment f = new ImageDetailExtraAttrFragment();
        Bundle b = new Bundle();
        b.putString("extra_attr_name", extraAttribute.getName());
        b.putString("extra_attr_value", extraAttribute.getValue());
        f.setArguments(b);
        activityContext.launchFragment(f, true, false, 0);
    }

    public void onUrlExtraAttrClick(ExtraAttribute extraAttribute) {
        // The attribute's value is used directly as the URL, unlike onFormExtraAttrClick, which
        // resolves it first.
        web(extraAttribute.getValue(), extraAttribute.getName());
    }

    public void onCallCommerceClick(Commerce commerce) {
        call(commerce.phone);
    }

    public void onMapCommerceClick(Commerce commerce) {

        // A null commerce opens nothing; unlike onMapClick, no feedback is sent.
        if (commerce != null) {
            FragmentListener activityContext = (FragmentListener) view.getActivityContext();
            Fragment f = new CommercesMapFragment();
            Long id = commerce.id;
            f.setArguments(CommercesMapFragment.prepareBundle(null, commerce.name, id));
            activityContext.launchFragment(f, true, false, 0);
        }

    }

    public void onMailCommerceClick(Commerce commerce) {
        sendEmail(commerce.email);
    }

    public void onSeeMoreClicked(Proposal proposal,
                                 boolean showSocialNetworkButtons, boolean showShareButton) {


        // Opens the full details of the proposal, passing false and the two button flags, and
        // records a VIEW event.
        ProposalDetailsFragment proposalMapfragment = ProposalDetailsFragment
                .newInstance(proposal,
                        false, showSocialNetworkButtons, showShareButton);

        ((FragmentListener) view.getActivityContext()).launchFragment(proposalMapfragment,
                true,
                false, 0);
        coreWrapper.sendFeedback(FeedbackType.VIEW, String.valueOf(proposal.proposalId));

    }

    public void reloadData(boolean mustGetCommerce, Proposal following, Long category) {

        // For example, a non-null following proposal always goes to uploadProposal, whatever the
        // category; a category alone loads that category without refetching the store; with
        // neither, all proposals load and, if mustGetCommerce is true, the store at the last
        // storeId is fetched again.
        if (following == null) {
            if (category != null) {
                getProposalsByCategory(category);
            } else {
                getProposals();
                if (mustGetCommerce) {
                    getStore(storeId);
                }
            }
        } else {
            uploadProposal(following.proposalId);
        }
    }

    public void getProposals() {
        // No error callback is passed, so failures get no handling here.
        coreWrapper.getProposals(false, list -> {
            view.onExtraAttributedLoaded(list);
            return Unit.INSTANCE;
        }, null);
    }

    public void getRanking(long idCampaign) {
        // The loading dialog stays up until loadRankingCampaign's callbacks or onRankingError hide
        // it.
        view.showLoadingDialog();
        coreWrapper.getRanking(idCampaign, new ProposalsCatalogCallback(this, idCampaign), new PresenterUserNameCallback(1, this));
    }

    /**
     * Static bridge for PresenterUserNameCallback (any value but 0): a failed ranking request.
     */
    public static Unit onRankingError(ProposalsPresenter presenter, Throwable throwable) {
        presenter.view.hideLoadingDialog();
        Log.e("RANKING PROPOSAL", "Error getting ranking.");
        return Unit.INSTANCE;
    }

    /**
     * Static bridge for ProposalsCatalogCallback: with the ranking loaded, its campaign is fetched.
     */
    public static Unit loadRankingCampaign(ProposalsPresenter presenter, long idCampaign, Ranking ranking) {
        // Runs after the ranking arrives; a failed campaign request still shows the ranking, with
        // a null campaign.
        presenter.coreWrapper.getCampaign(idCampaign, new Function1<Campaign, Unit>() {
            @Override
            public Unit invoke(Campaign campaign) {
                presenter.mCampaign = campaign;
                presenter.view.hideLoadingDialog();
                presenter.view.showRankingData(ranking, campaign);
                return Unit.INSTANCE;
            }
        }, throwable -> {
            presenter.view.hideLoadingDialog();
            presenter.view.showRankingData(ranking, null);
            Log.e("RANKING PROPOSAL", "Error getting campaign.");
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }

    public void getProposalsByCategory(Long categoryId) {
        coreWrapper.getProposalsByCategory(categoryId, list -> {
            view.onExtraAttributedLoaded(list);
            return Unit.INSTANCE;
        });
    }

    public void getProposalsByCommerce(long idCommerce) {
        // Results come back through ProposalsListCallback to onCommerceProposalsLoaded.
        coreWrapper.getProposalsByCommerce(idCommerce, new ProposalsListCallback(this));
    }

    /**
     * Static bridge for ProposalsListCallback: a commerce's proposals go to the view.
     */
    public static Unit onCommerceProposalsLoaded(ProposalsPresenter presenter, List<Proposal> list) {
        presenter.view.onExtraAttributedLoaded(list);
        return Unit.INSTANCE;
    }

    public void getStore(long storeId) {
        // Stored before the request so reloadData can reuse it.
        this.storeId = storeId;
        final boolean showCallAndMapButtons = view.getApplicationContext().getResources().getBoolean(R.bool.show_call_and_map_buttons);
        // -1 means no store: the view gets a null commerce and no request is made.
        if (storeId != -1) {
            coreWrapper.getCommerce(storeId, new CatalogItemCallback(this, showCallAndMapButtons));
        } else {
            view.showCommerce(null, showCallAndMapButtons);
        }
    }

    /**
     * Static bridge for CatalogItemCallback: the fetched store goes to the view's header.
     */
    public static Unit showStoreCommerce(ProposalsPresenter presenter, boolean showCallAndMapButtons, Commerce commerce) {
        presenter.view.showCommerce(commerce, showCallAndMapButtons);
        return Unit.INSTANCE;
    }

    public boolean mustShowCommerce() {
        // True only when the view is a CommerceProposalsListFragment.
        return (view instanceof CommerceProposalsListFragment);
    }

    public void removeCurrentPosition() {
        // Marks the position as cleared so the next preference delivery restores the stored value.
        currentPosition = -1;
    }

    // Syncs, reloads the list and warns when the given proposal has no coupons left
    private void uploadProposal(final long idProposal) {
        // Syncs first, then reloads the list, then requests the single proposal; every step passes
        // null as its error callback.
        coreWrapper.syncProposals(result -> {
            coreWrapper.getProposals(false, list -> {
                coreWrapper.getProposal(idProposal, proposal -> {
                    if (proposal.multiExchange) {
                        // Warns once the redeemed count reaches the limit. For example, maxCoupons
                        // 3 with 3 redeemed shows the warning, while 2 redeemed does not. A missing
                        // or zero limit means unlimited.
                        if (proposal.exchangeLimitByUser != null && 0 < proposal.exchangeLimitByUser && proposal.exchangesByUserDates != null && proposal.exchangesByUserDates.size() >= proposal.exchangeLimitByUser) {
                            view.showAllCouponsRedeemed();
                        }
                    }
                    return Unit.INSTANCE;
                }, null);
                // Called right after the single-proposal request is issued, not inside its
                // callback, so this code does not order the list update and the warning.
                view.onExtraAttributedLoaded(list);
                return Unit.INSTANCE;
            }, null);
            return Unit.INSTANCE;
        }, null);

    }

    public void openqr() {
        // Opens the QR capture screen only once camera and storage permissions are granted; its
        // result arrives with FROM_QR_CAPTURE_STAY_ACTIVITY as request code.
        PermissionManager.INSTANCE.checkCameraAndExtStoragePermissions(view.getBaseActivity(), () -> {
            view.getBaseActivity().startActivityForResult(new Intent(view.getBaseActivity(), QrCaptureStayActivity.class), FROM_QR_CAPTURE_STAY_ACTIVITY);

            return Unit.INSTANCE;
        }, new ProposalsSupplier());
    }

    /**
     * Static bridge for ProposalsSupplier: a denied permission does nothing.
     */
    public static Unit emptyResult() {
        return Unit.INSTANCE;
    }
}
