/*
 * Handles taps on a drawer grid of menu buttons and turns each tap into a screen to open. A tap
 * fetches the current user, then the user's email status, through two chained CoreWrapper
 * callbacks, and only then marks the cell selected. It then maps the tapped button's view type to
 * a fragment class name plus an argument bundle, and hands both to the OnSelectItemListener. The
 * user, the email and the last selected position are kept in fields between calls. Some types need
 * a validated email: otherwise they show a dialog that can send a verification email.
 */
package me.melnedor.base.drawer;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.appconfig.MenuButton;
import com.zenrezo.core.domain.poko.user.UserEmail;

import java.util.ArrayList;

import kotlin.Unit;

import me.melnedor.base.R;
import me.melnedor.base.common.ContextWrapperUtils;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.fragments.InfoFragment;
import me.melnedor.base.fragments.MapViewFragment;
import me.melnedor.base.fragments.NewsFragment;
import me.melnedor.base.fragments.SearchEngineFragment;
import me.melnedor.base.fragments.action.LotteryFragment;
import me.melnedor.base.fragments.action.TaoHotSpotConnectionFragment;
import me.melnedor.base.fragments.action.UrlExternalFragment;
import me.melnedor.base.fragments.action.UrlFragment;
import me.melnedor.base.fragments.action.VideoCaptureFragment;
import me.melnedor.base.fragments.action.ZoneFragment;
import me.melnedor.base.fragments.commercesMap.CommercesMapFragment;
import me.melnedor.base.fragments.giftCard.GiftVoucherFragment;
import me.melnedor.base.fragments.loyalty.LoyaltyFragment;
import me.melnedor.base.fragments.profile.LoyaltyCardFragment;
import me.melnedor.base.fragments.proposal.DynamicProposalsFragment;
import me.melnedor.base.fragments.proposal.EventProposalsListFragment;
import me.melnedor.base.fragments.proposal.FeaturedProposalsFragment;
import me.melnedor.base.fragments.proposal.MyProposalsListFragment;
import me.melnedor.base.fragments.proposal.RankingProposalListFragment;
import me.melnedor.base.fragments.services.ServicesFragment;
import me.melnedor.base.fragments.shops.ShopsCategoriesDynamicListFragment;
import me.melnedor.base.fragments.shops.ShopsCategoriesListFragment;
import me.melnedor.base.fragments.shops.ShopsListFragment;

/**
 * Registered as the grid's item-click listener. All the work runs inside callbacks, so onItemClick
 * returns before anything is selected or opened.
 */
public class DrawerExpandableListener implements AdapterView.OnItemClickListener {

    CoreWrapper coreWrapper;
    Context context;
    private GridAdapter adapter;
    private GridView list;
    /**
     * Set from the getUserEmail callback before each selection. showValidateEmailDialog reads its
     * address, so it is only valid after a click has been handled.
     */
    private UserEmail userEmail;
    /**
     * Holds -1 until the first handled click or a call to setLastPositionSelected. refreshSelect
     * re-applies whatever value is stored here.
     */
    private int lastPositionSelected = -1;
    private User user;
    private OnSelectItemListener onSelectItemListener;
    /**
     * Bound to the main looper so the alert after sending a verification email is shown on the UI
     * thread, whichever thread runs the send callback.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DrawerExpandableListener(GridView list, OnSelectItemListener onSelectItemListener, CoreWrapper coreWrapper, Context context) {
        this.list = list;
        // May be null if the grid has no adapter yet. getAdapter fetches it again on demand.
        this.adapter = (GridAdapter) list.getAdapter();
        this.coreWrapper = coreWrapper;
        this.context = context;
        setOnSelectItem(onSelectItemListener);
    }


    /**
     * Builds the same UrlFragment bundle on every branch; only the flag differs. The flag is true
     * only when requires contains DNI and the user is null or has a null or empty vatNumber. For
     * example, requires [DNI] with vatNumber "" gives true, while vatNumber "X1" gives false.
     * requires and viewType must be non-null, because contains and name() are called on them.
     */
    private BundleUserWithDni checkRequires(MenuButton menuButton) {

        BundleUserWithDni bundleUserWithDni = new BundleUserWithDni();
        boolean needsCamera = false;
        boolean needsStorage = false;

        // With a null permissions list, camera and storage both stay false.
        if (menuButton.permissions != null) {
            needsCamera = menuButton.permissions.contains(MenuButton.MenuButtonPermission.CAMERA);
            needsStorage = menuButton.permissions.contains(MenuButton.MenuButtonPermission.EXTERNAL_STORAGE);
        }

        if (menuButton.requires.contains(MenuButton.MenuButtonRequired.DNI)) {

            //Si tiene DNI
            if (user != null && user.vatNumber != null && !user.vatNumber.isEmpty()) {

                bundleUserWithDni.setBundle(UrlFragment.prepareBundle(
                        menuButton.url, menuButton.name, null, menuButton.viewType.name(), needsCamera, needsStorage, menuButton.sentryEnable));
                bundleUserWithDni.setUserWithDni(false);

                return bundleUserWithDni;
            }
            //Si no tiene DNI
            else {
                bundleUserWithDni.setBundle(UrlFragment.prepareBundle(
                        menuButton.url, menuButton.name, null, menuButton.viewType.name(), needsCamera, needsStorage, menuButton.sentryEnable));
                bundleUserWithDni.setUserWithDni(true);
            }
        } else {
            bundleUserWithDni.setBundle(UrlFragment.prepareBundle(
                    menuButton.url, menuButton.name, null, menuButton.viewType.name(), needsCamera, needsStorage, menuButton.sentryEnable));
            bundleUserWithDni.setUserWithDni(false);
        }
        return bundleUserWithDni;
    }

    /**
     * Lazily re-reads the adapter from the grid when the constructor found none. After one
     * non-null read, the cached value is kept.
     */
    private GridAdapter getAdapter() {
        if (adapter == null) {
            adapter = (GridAdapter) list.getAdapter();
        }
        return adapter;
    }

    /**
     * Starts the chain getUser, then postItemClick, then getUserEmail, then selectItemAndNotify.
     * The position is captured in each lambda, so a tap is handled with the position it was made
     * at, even if later taps arrive first.
     */
    public void itemClicked(int position) {
        coreWrapper.getUser(user -> postItemClick(position, user));
    }

    /**
     * Returns Unit.INSTANCE because it is used as a Kotlin callback body.
     */
    private Unit postItemClick(int position, User user) {
        CoreWrapper.getUserEmail(coreWrapper, result ->
                selectItemAndNotify(user, position, result));

        return Unit.INSTANCE;
    }

    /**
     * Stores user and email first, because checkRequires and showValidateEmailDialog read those
     * fields rather than parameters.
     */
    private Unit selectItemAndNotify(User user, int position, UserEmail userEmail) {
        this.userEmail = userEmail;
        this.user = user;
        // Selection happens even when no listener is set. It also runs before the listener and
        // before any validation dialog, so a blocked item is still highlighted.
        select(position);
        if (onSelectItemListener != null) {
            // Reads the field directly. It is non-null here only because select just ran
            // getAdapter, which fills it in when the grid has an adapter.
            MenuButton selItem = adapter.getItem(position);
            // Default result: the item name stands in as url, and it is returned unchanged when a
            // case sets no fragment.
            String url = selItem.name;
            Bundle bundle = null;
            // Stays false for every type except the DNI check of CUSTOM_URL.
            Boolean userWithDni = false;
            // With a null or unmatched type the listener still gets called, with the item title as
            // url and a null bundle.
            if (selItem.viewType != null) {
                switch (selItem.viewType) {
                    case HOME:
                        url = MyProposalsListFragment.class.getName();
                        bundle = MyProposalsListFragment.prepareBundle(selItem.name);
                        break;
                    case PROPOSALS:
                        url = FeaturedProposalsFragment.class.getName();
                        bundle = FeaturedProposalsFragment.prepareBundle(selItem.name);
                        break;
                    case NEWS:
                        url = NewsFragment.class.getName();
                        bundle = NewsFragment.prepareBundle(selItem.name);
                        break;
                    case EVENTS:
                        url = EventProposalsListFragment.class.getName();
                        bundle = EventProposalsListFragment.prepareBundle(selItem.name);
                        break;
                    case CATEGORIES:
                        url = DynamicProposalsFragment.class.getName();
                        bundle = DynamicProposalsFragment.prepareBundle(selItem.name, selItem.categoryId);
                        break;
                    case PROPOSAL_RANKING:
                        url = RankingProposalListFragment.class.getName();
                        // campaignId must hold a number in decimal text. Long.parseLong throws
                        // NumberFormatException on null or other text, and the listener is then
                        // never called.
                        bundle = RankingProposalListFragment.prepareBundle(selItem.name, Long.parseLong(selItem.campaignId));
                        break;
                    case FIDELIZATION:
                        url = LoyaltyFragment.class.getName();
                        bundle = LoyaltyFragment.prepareBundle(selItem.name);
                        break;
                    case GIFT_CARD_ADMIN:
                        url = GiftVoucherFragment.class.getName();
                        bundle = GiftVoucherFragment.prepareBundle(selItem.name);
                        break;
                    case MY_CLUB:
                        url = LoyaltyCardFragment.class.getName();
                        bundle = LoyaltyCardFragment.prepareBundle(selItem.name);
                        break;
                    case SEARCH:
                        url = SearchEngineFragment.class.getName();
                        break;
                    case INFO:
                        url = InfoFragment.class.getName();
                        bundle = InfoFragment.prepareBundle(selItem.name);
                        break;
                    case SERVICES:
                        url = ServicesFragment.class.getName();
                        bundle = ServicesFragment.prepareBundle(selItem.name);
                        break;
                    case STORES:
                        // A positive categoryId opens the dynamic shop list filtered to a
                        // one-element list, e.g. categoryId 12 gives [12]. Zero or negative values
                        // open the plain shop list.
                        if (selItem.categoryId > 0) {
                            ArrayList<Long> category = new ArrayList<>();
                            category.add(selItem.categoryId);
                            url = ShopsCategoriesDynamicListFragment.class.getName();
                            bundle = ShopsCategoriesListFragment.prepareBundle(selItem.name, category);

                        } else {
                            url = ShopsListFragment.class.getName();
                            bundle = ShopsListFragment.prepareBundle(selItem.name);
                        }
                        break;
                    case COMMERCE_MAP:
                        url = CommercesMapFragment.class.getName();
                        bundle = CommercesMapFragment.prepareBundle(null, selItem.name, null);
                        break;
                    case ZONE:
                        url = ZoneFragment.class.getName();
                        break;
                    case MAP_VIEW:
                        url = MapViewFragment.class.getName();
                        bundle = MapViewFragment.prepareBundle(selItem.name);
                        break;
                    case LOTTERY:
                        // When validated but campaignId is null, and also when not validated, url
                        // stays the item name and the bundle stays null, yet the listener is still
                        // called below.
                        if (userEmail.emailValidated) {
                            if (selItem.campaignId != null) {
                                url = LotteryFragment.class.getName();
                                bundle = LotteryFragment.prepareBundle(selItem.campaignId, selItem.name);
                            }
                        } else {
                            showValidateEmailDialog();
                        }
                        break;
                    // Like GYMKHANA, but a non-empty requirements list goes through checkRequires,
                    // which may set userWithDni.
                    case CUSTOM_URL:
                        if (userEmail.emailValidated) {
                            boolean needsCamera = false;
                            boolean needsStorage = false;
                            if (selItem.permissions != null) {
                                needsCamera = selItem.permissions.contains(MenuButton.MenuButtonPermission.CAMERA);
                                needsStorage = selItem.permissions.contains(MenuButton.MenuButtonPermission.EXTERNAL_STORAGE);
                            }

                            url = UrlFragment.class.getName();
                            // An empty requirements list skips checkRequires and builds the bundle
                            // directly, leaving the flag false.
                            if (selItem.requires.isEmpty()) {
                                bundle = UrlFragment.prepareBundle(selItem.url, selItem.name, null, selItem.viewType.name(), needsCamera, needsStorage, selItem.sentryEnable);
                            } else {
                                BundleUserWithDni bundleUserWithDni = checkRequires(selItem);
                                bundle = bundleUserWithDni.getBundle();
                                userWithDni = bundleUserWithDni.getUserWithDni();
                            }
                        } else {
                            showValidateEmailDialog();
                        }
                        break;
                    case GYMKHANA:
                        if (userEmail.emailValidated) {
                            boolean needsCamera = false;
                            boolean needsStorage = false;
                            if (selItem.permissions != null) {
                                needsCamera = selItem.permissions.contains(MenuButton.MenuButtonPermission.CAMERA);
                                needsStorage = selItem.permissions.contains(MenuButton.MenuButtonPermission.EXTERNAL_STORAGE);
                            }

                            url = UrlFragment.class.getName();
                            bundle = UrlFragment.prepareBundle(selItem.url, selItem.name, null, selItem.viewType.name(), needsCamera, needsStorage, selItem.sentryEnable);
                        } else {
                            showValidateEmailDialog();
                        }
                        break;
                    // Unlike GYMKHANA and CUSTOM_URL, this opens without checking email validation.
                    case URL: {
                        boolean needsCamera = false;
                        boolean needsStorage = false;
                        if (selItem.permissions != null) {
                            needsCamera = selItem.permissions.contains(MenuButton.MenuButtonPermission.CAMERA);
                            needsStorage = selItem.permissions.contains(MenuButton.MenuButtonPermission.EXTERNAL_STORAGE);
                        }
                        // Same bundle as GYMKHANA, with camera and storage flags taken from the
                        // item's permissions.
                        url = UrlFragment.class.getName();
                        bundle = UrlFragment.prepareBundle(selItem.url, selItem.name, null, selItem.viewType.name(), needsCamera, needsStorage, selItem.sentryEnable);
                        break;
                    }
                    case EXTERNAL_URL:
                        url = UrlExternalFragment.class.getName();
                        bundle = UrlExternalFragment.prepareBundle(selItem.url);
                        break;
                    case QR_CAPTURE:
                        url = UrlFragment.class.getName();
                        // Camera access is forced on and storage off, whatever the item's
                        // permissions list says.
                        bundle = UrlFragment.prepareBundle(selItem.url, selItem.name, null, selItem.viewType.name(), true, false, selItem.sentryEnable);
                        break;
                    case TAO:
                        url = TaoHotSpotConnectionFragment.class.getName();
                        break;
                    case VIDEO_CAPTURE:
                        url = VideoCaptureFragment.class.getName();
                        break;
                }
            }
            // Reached for every view type, including after a validation dialog was shown. SEARCH,
            // ZONE, TAO and VIDEO_CAPTURE pass a null bundle.
            onSelectItemListener.onSelectItem(position, url, bundle, userWithDni);
        }

        return Unit.INSTANCE;
    }

    /**
     * Stores the position, checks it in the GridView and tells the adapter, so both views agree on
     * the highlighted cell.
     */
    private void select(int position) {
        lastPositionSelected = position;
        list.setItemChecked(position, true);
        getAdapter().selectItem(position);
    }

    /**
     * Replays the stored position, for example after the grid has been rebuilt. Before any click,
     * and unless setLastPositionSelected was called, this passes -1.
     */
    public void refreshSelect() {
        select(lastPositionSelected);
    }

    /**
     * The message embeds userEmail.email, so this may only run after selectItemAndNotify has
     * stored the email.
     */
    private void showValidateEmailDialog() {
        DialogInterface.OnClickListener positive = (dialog, which) -> {
            // The send runs asynchronously. When it completes, the question dialog is dismissed
            // and a confirmation alert is queued on the main thread.
            CoreWrapper.sendVerificationEmail(coreWrapper, resultVerify -> {
                DialogWrapper.dismissQuestionDialog();
                // The alert needs an Activity, so the stored context is unwrapped first. This
                // depends on context wrapping an Activity.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DialogWrapper.showAlertDialog(
                                ContextWrapperUtils.unwrap(context)
                                        .getActivity(),
                                R.string.info_dialog_title,
                                R.string.verify_email_send);
                    }
                });

                return Unit.INSTANCE;
            });
        };

        DialogInterface.OnClickListener negative = (dialog, which) -> DialogWrapper.dismissQuestionDialog();

        // The texts are the title, the message with the address, then the "later" and "ok" labels,
        // followed by the two click handlers in positive, negative order.
        DialogWrapper.showQuestionDialog(context, context.getString(R.string.info_dialog_title),
                context.getString(R.string.view_proposal_vote_validate_email, userEmail.email),
                context.getString(R.string.permission_button_later),
                context.getString(R.string.buttons_ok),
                positive, negative);
    }

    /**
     * Lets a caller restore a selection, for example after recreation, so that refreshSelect
     * highlights it without a click.
     */
    public void setLastPositionSelected(int lastPositionSelected) {
        this.lastPositionSelected = lastPositionSelected;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        itemClicked(position);
    }

    /**
     * Passing null keeps selection updates working but skips the notification in
     * selectItemAndNotify.
     */
    public void setOnSelectItem(OnSelectItemListener onSelectItemListener) {
        this.onSelectItemListener = onSelectItemListener;
    }

    /**
     * Pairs the bundle built for a URL button with the DNI flag, so checkRequires can return both.
     */
    public static class BundleUserWithDni {

        Bundle bundle;
        /**
         * A boxed Boolean that stays null unless set. checkRequires sets it on every path.
         */
        Boolean userWithDni;

        public BundleUserWithDni() {
        }

        public Bundle getBundle() {
            return bundle;
        }

        public Boolean getUserWithDni() {
            return userWithDni;
        }

        public void setBundle(Bundle bundle) {
            this.bundle = bundle;
        }

        public void setUserWithDni(Boolean userWithDni) {
            this.userWithDni = userWithDni;
        }

        /**
         * Convenience constructor that sets both values at once; checkRequires uses the empty one
         * and the setters instead.
         */
        public BundleUserWithDni(Bundle bundle, Boolean userWithDni) {
            this.bundle = bundle;
            this.userWithDni = userWithDni;
        }
    }
}
