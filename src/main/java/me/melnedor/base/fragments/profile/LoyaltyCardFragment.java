/*
 * Shows the user's loyalty card screen: name, email, customer id, profile picture and QR code, a
 * cycling pager of wallets with a dot indicator, and an optional list of children. The fragment is
 * the passive view of LoyaltyCardPresenter: onStart builds the presenter and asks it for user,
 * form-button and wallet data, and the presenter fills the widgets by calling back the
 * LoyaltyCardView methods here. Widgets are bound in onCreateView, before onStart needs them, and
 * onResume reloads children with the presenter that onStart created. Button, QR and menu taps go
 * to the presenter, while the app configuration decides whether the privacy row and the children
 * block are active.
 */
package me.melnedor.base.fragments.profile;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.facebook.login.LoginManager;
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.data.utils.facebook.FacebookPresenter;
import com.zenrezo.core.data.utils.facebook.FacebookSessionListener;
import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;
import com.zenrezo.core.domain.poko.user.Child;
import com.rd.PageIndicatorView;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import me.melnedor.base.R;
import me.melnedor.base.activities.MainActivity;
import me.melnedor.base.common.FullScreenImage;
import me.melnedor.base.common.ImageUtils;
import me.melnedor.base.common.adapter.child.ChildrenListAdapter;
import me.melnedor.base.dialogs.AskForUserInfoDialogFragment;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.fragments.profile.adapter.Wallet;
import me.melnedor.base.fragments.profile.adapter.WalletProfileAdapter;
import me.melnedor.base.interfaces.LoyaltyCardView;
import me.melnedor.base.play_center.ChildRegisterActivity;
import me.melnedor.base.presenters.LoyaltyCardPresenter;
import me.melnedor.base.views.ArrayAdapterListView;
import me.grantland.widget.AutofitTextView;

@AndroidEntryPoint
public class LoyaltyCardFragment
        extends Hilt_LoyaltyCardFragment
        implements LoyaltyCardView, AskForUserInfoDialogFragment.Listener, FacebookSessionListener {

  /**
   * Bound to the main looper, so showEmailValidatedDialog shows its alert on the UI thread
   * whichever thread calls it.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Argument key: prepareBundle stores the screen title under it and onStart reads it back.
   */
  private static final String TITLE = "title";

  private CardView cardView;
  private TextView tvUserFullName;
  private TextView tvUserFullMail;
  private TextView tvCustomerId;
  private ImageView ivUserProfile;
  private LinearLayout llCustomerId;
  private ImageView ivQrCode;
  private ImageView ivZoomed;
  private ProgressBar qrProgressBar;
  @Inject CoreWrapper coreWrapper;
  private LoyaltyCardPresenter presenter;
  private RelativeLayout rlBtForm;
  private RelativeLayout rlBtPrivacy;
  /**
   * Created in onCreate and refilled in place by loadWalletData; the page listener uses its size
   * to wrap the dot index.
   */
  private List<Wallet> wallets;
  private WalletProfileAdapter walletProfileAdapter;
  /**
   * Set by each setQRImage call; while true the QR shows a placeholder, and a tap asks for email
   * validation instead of reporting a QR press.
   */
  private boolean showBlurred;
  private LinearLayout userTypeContainer;

  private LinearLayout childrenBlock;
  private ChildrenListAdapter childrenListAdapter;
  private ArrayAdapterListView<Child> childrenListView;
  private AutofitTextView addChildButton;

  private HorizontalInfiniteCycleViewPager userTypesInfinitiveCycleViewPager;
  private PageIndicatorView dotsIndicator;
  /**
   * Last raw pager position the listener acted on, compared with each new position to tell forward
   * from backward scrolls.
   */
  private int previousPage;
  /**
   * Index of the selected dot, kept in 0..wallets.size()-1.
   */
  private int currentPage;
  /**
   * Kept so a repeated setup can remove the old listener first; otherwise each onStart would add
   * another one and each scroll step would move the dots more than once.
   */
  private ViewPager.OnPageChangeListener pageChangeListener;
  private View userTypesChildrenSeparator;

  /**
   * onStart calls requireArguments, which throws if no arguments were set, so instances need this
   * bundle.
   */
  public static Bundle prepareBundle(String title) {
    Bundle args = new Bundle();
    args.putSerializable(TITLE, title);
    return args;
  }

  private FacebookPresenter facebookPresenter;

  private ArrayAdapterListView<Child> getChildrenListView(View root) {
    return root.findViewById(R.id.loyalty_card_children_list);
  }

  @Override
  public void clearChildren() {
    // onChildrenLoadFinished only adds to the adapter, so clearing first keeps a reload from
    // showing children twice.
    childrenListAdapter.clear();
  }

  @Override
  public void closeFacebookSession() {
    // Only touches the Facebook SDK when the Facebook login button is enabled in resources: it
    // drops the shared static session and logs out through LoginManager.
    if (getResources().getBoolean(R.bool.login_facebook_login_button_enabled)) {
      FacebookPresenter.currentSession = null;
      LoginManager.getInstance().logOut();
    }
  }

  /**
   * Creates the presenter on first use with this fragment as session listener; later calls return
   * the same instance.
   */
  private FacebookPresenter getFacebookPresenter() {
    if (facebookPresenter == null) {
      facebookPresenter = FacebookPresenter.newInstance(this);
    }
    return facebookPresenter;
  }

  @Override
  public void hideLoadingDialog() {
    DialogWrapper.dismissLoadingDialog();
  }

  /**
   * Resets dot tracking to 0, attaches a new WalletProfileAdapter whose tap callback is
   * handleWalletSelected, applies the pager's scroll and scale options and swaps in a fresh page
   * listener.
   */
  private void initiateUserTypesInfinitiveCycleViewPager() {
    previousPage = 0;
    currentPage = 0;
    walletProfileAdapter =
        new WalletProfileAdapter(requireActivity(), this::handleWalletSelected);
    userTypesInfinitiveCycleViewPager.setAdapter(walletProfileAdapter);
    userTypesInfinitiveCycleViewPager.setScrollDuration(500);
    userTypesInfinitiveCycleViewPager.setMediumScaled(true);
    userTypesInfinitiveCycleViewPager.setMaxPageScale(0.8F);
    userTypesInfinitiveCycleViewPager.setMinPageScale(0.5F);
    userTypesInfinitiveCycleViewPager.setCenterPageScaleOffset(10.0F);
    userTypesInfinitiveCycleViewPager.setMinPageScaleOffset(5.0F);
    userTypesInfinitiveCycleViewPager.setClickable(true);

    if (pageChangeListener != null) {
      userTypesInfinitiveCycleViewPager.removeOnPageChangeListener(pageChangeListener);
    }
    pageChangeListener =
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(int position, float offset, int offsetPixels) {
            // onPageScrolled fires many times during a drag, so it only acts once the position
            // differs from currentPage, then compares it with previousPage to pick a direction and
            // moves the dots one step. Example with 3 wallets: previousPage 0, currentPage 0,
            // position 1 gives a forward step, so currentPage and previousPage both become 1 and
            // dot 1 is selected.
            requireActivity()
                .runOnUiThread(
                    () -> {
                      if (currentPage != position) {
                        if (previousPage < position) {
                          // Wrapped like the pager: with 3 wallets, a forward scroll while on
                          // index 2 moves the dots to 0.
                          if (currentPage == wallets.size() - 1) {
                            currentPage = 0;
                          } else {
                            currentPage++;
                          }

                          dotsIndicator.setSelection(currentPage);
                          // Recording the position makes the next event compare against it, so one
                          // page change counts only once.
                          previousPage = position;
                        } else if (previousPage > position) {
                          // Backward scrolls wrap from index 0 to the last index in the same way.
                          if (currentPage == 0) {
                            currentPage = wallets.size() - 1;
                          } else {
                            currentPage--;
                          }

                          dotsIndicator.setSelection(currentPage);
                          previousPage = position;
                        }
                      }
                    });
          }

          @Override
          public void onPageSelected(int position) {
            // Required but N/A
          }

          @Override
          public void onPageScrollStateChanged(int state) {
            // Required but N/A
          }
        };
    userTypesInfinitiveCycleViewPager.addOnPageChangeListener(pageChangeListener);
  }

  /**
   * Tap callback from the wallet adapter: asks the presenter for proposals of that wallet's user
   * type; it returns Unit because the callback has a Kotlin function type.
   */
  Unit handleWalletSelected(Wallet wallet) {
    presenter.showProposals(wallet.getUserType());
    return Unit.INSTANCE;
  }

  // Entry point for the callback classes
  public static Unit onAppConfigurationLoaded(LoyaltyCardFragment fragment, AppConfiguration appConfig) {
    return fragment.handleAppConfigLoaded(appConfig);
  }

  /**
   * onStart passes this to coreWrapper.getAppConfiguration; it only disables the privacy row,
   * never re-enables it, and it shows the children block with its add button only when the play
   * center module is enabled.
   */
  private Unit handleAppConfigLoaded(AppConfiguration appConfig) {
    // A null and an empty policies URL both count as missing.
    if (appConfig.policiesUrl == null || appConfig.policiesUrl.isEmpty()) {
      rlBtPrivacy.setEnabled(false);
    }

    if (appConfig.modules.playCenter.enabled) {
      childrenBlock.setVisibility(View.VISIBLE);
      addChildButton.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              presenter.onAddChildButtonClick();
            }
          });
    } else {
      childrenBlock.setVisibility(View.GONE);
    }
    return Unit.INSTANCE;
  }

  /**
   * The wallets list is replaced on the calling thread, and the pager listener reads it for
   * wrapping. The adapter and visibility are updated on the UI thread.
   */
  @Override
  public void loadWalletData(List<Wallet> walletList) {
    // The list is refilled in place, so the object the page listener holds stays current.
    wallets.clear();
    wallets.addAll(walletList);
    requireActivity()
        .runOnUiThread(
            () -> {
              walletProfileAdapter.addData(walletList);
              // An empty list hides both the pager container and the separator below it; any
              // wallet shows both.
              if (wallets.size() != 0) {
                userTypeContainer.setVisibility(View.VISIBLE);
                userTypesChildrenSeparator.setVisibility(View.VISIBLE);
              } else {
                userTypeContainer.setVisibility(View.GONE);
                userTypesChildrenSeparator.setVisibility(View.GONE);
              }
            });
  }

  @Override
  public void onChildrenLoadFinished(List<Child> children) {
    // The count is checked after adding, so it covers children left from earlier loads; the
    // adapter is set on the list only when there is something to show.
    childrenListAdapter.addAll(children);
    if (childrenListAdapter.getCount() == 0) {
      childrenListView.setVisibility(View.GONE);
    } else {
      childrenListView.setVisibility(View.VISIBLE);
      childrenListView.setAdapter(childrenListAdapter);
    }
  }

  @Override
  public void onClick(View v) {
    // The base class handles the click first; ids not listed below are left to it.
    super.onClick(v);
    switch (v.getId()) {
      case R.id.rl_bt_close_session:
        // The session closes only after the user confirms the dialog.
        DialogWrapper.showConfirmationDialog(
            this.getActivity(),
            R.string.session_close_confirmation,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialogInterface, int i) {
                presenter.closeUserSession();
              }
            });
        break;
      case R.id.rl_bt_form:
        presenter.formButtonPressed();
        break;

      case R.id.rl_bt_privacy:
        presenter.showTermsAndConditions();
        break;

      case R.id.iv_qr_code:
        // Uses the state from the last setQRImage call.
        if (showBlurred) {
          presenter.showValidateEmail();
        } else {
          presenter.qrCodePressed();
        }
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called.
    setHasOptionsMenu(true);
    // Created here, before onStart, so loadWalletData and the page listener always have a list.
    wallets = new ArrayList<>();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_club, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.loyalty_card, container, false);
    cardView = view.findViewById(R.id.card_view);
    tvUserFullName = view.findViewById(R.id.tv_user_full_name);
    tvUserFullMail = view.findViewById(R.id.tv_user_full_email);
    tvCustomerId = view.findViewById(R.id.tv_customer_id);
    llCustomerId = view.findViewById(R.id.ll_customer_id);
    ImageView customerIdIcon = view.findViewById(R.id.iv_customer_id);
    ivUserProfile = view.findViewById(R.id.iv_user_profile);
    ivQrCode = view.findViewById(R.id.iv_qr_code);
    ivZoomed = view.findViewById(R.id.zoomedImage);
    qrProgressBar = view.findViewById(R.id.qr_progressbar);
    userTypeContainer = view.findViewById(R.id.userTypeContainer);
    userTypesInfinitiveCycleViewPager =
        view.findViewById(R.id.infiniteCycleViewPagerProfile);
    dotsIndicator = view.findViewById(R.id.dotsIndicator);

    rlBtForm = view.findViewById(R.id.rl_bt_form);
    RelativeLayout rlBtCloseSession = view.findViewById(R.id.rl_bt_close_session);
    rlBtPrivacy = view.findViewById(R.id.rl_bt_privacy);

    childrenBlock = view.findViewById(R.id.loyalty_card_children_block);
    userTypesChildrenSeparator = view.findViewById(R.id.loyalty_card_user_types_children_separator);
    childrenListView = getChildrenListView(view);
    addChildButton = view.findViewById(R.id.loyalty_card_add_child);

    rlBtForm.setOnClickListener(this);
    rlBtCloseSession.setOnClickListener(this);
    rlBtPrivacy.setOnClickListener(this);
    ivQrCode.setOnClickListener(this);
    // The name and customer id rows stay hidden until onUserLoaded and showCustomerId reveal them.
    tvUserFullName.setVisibility(View.GONE);
    llCustomerId.setVisibility(View.GONE);
    ImageUtils.setDefaultColorFilter(customerIdIcon, R.color.font_loyalty_card_text);

    return view;
  }

  @Override
  public void onInfoRetrieved(final String cause, final String newVat, final String newPhone) {
    presenter.onUserInfoRetrieved(cause, newVat, newPhone);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_edit_profile:
        presenter.openProfile();
        return true;
      case R.id.action_help:
        presenter.openHelp();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // Runs after onStart, so the presenter exists; children reload on each resume, so a child
    // added in ChildRegisterActivity can appear on return.
    presenter.loadChildren();
  }

  @Override
  public void onStart() {
    super.onStart();

    setTitle(requireArguments().getString(TITLE));

    // Common Initialization
    presenter = new LoyaltyCardPresenter(this, coreWrapper);

    // The Facebook presenter is only created when the Facebook login button is enabled in
    // resources.
    if (getResources().getBoolean(R.bool.login_facebook_login_button_enabled)) {
      facebookPresenter = getFacebookPresenter();
    }

    // Built here so it exists before onResume calls loadChildren, which fills it through
    // onChildrenLoadFinished.
    childrenListAdapter =
        new ChildrenListAdapter(LoyaltyCardFragment.this.getActivity(), new ArrayList<Child>());

    coreWrapper.getAppConfiguration(this::handleAppConfigLoaded);

    // The presenter answers these through onUserLoaded, setCustomerId, setQRImage, showFormButton
    // and loadWalletData.
    presenter.loadUserData();
    presenter.showFormButton();
    presenter.loadWalletData();
    initiateUserTypesInfinitiveCycleViewPager();
  }

  @Override
  public void onUserLoaded(User user) {
    // Null name parts count as empty and the result is trimmed, so name "Ana" with lastName null
    // shows "Ana" without a trailing space.
    tvUserFullName.setText(((user.name != null ? user.name : "") + " " + (user.lastName != null ? user.lastName : "")).trim());
    tvUserFullName.setVisibility(View.VISIBLE);
    tvUserFullMail.setText(user.email);
  }

  @Override
  public void openAddChildForm() {
    getContext().startActivity(ChildRegisterActivity.getCallingIntent(getContext()));
  }

  @Override
  public void openAskForUserInfoDialog(final boolean askForVatNumber, final boolean askForPhoneNumber) {
    DialogWrapper.showQuestionDialog(
        getContext(),
        this.getString(R.string.loyalty_card_view_need_some_info_title),
        this.getString(R.string.loyalty_card_view_need_some_info_message),
        this.getString(R.string.loyalty_card_view_need_some_info_ok),
        this.getString(R.string.loyalty_card_view_need_some_info_cancel),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // We don't have to do anything here.
          }
        },
        new DialogInterface.OnClickListener() {
          // Positive Button
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Mode choice: both flags true gives "both", VAT only gives "vat", and any case
            // without VAT, including both false, gives "phone".
            AskForUserInfoDialogFragment dialogFragment =
                askForVatNumber
                    ? (askForPhoneNumber
                        ? AskForUserInfoDialogFragment.newInstance("both", false)
                        : AskForUserInfoDialogFragment.newInstance("vat", false))
                    : AskForUserInfoDialogFragment.newInstance("phone", false);
            dialogFragment.show(getChildFragmentManager(), "unused tag");
          }
        });
  }

  @Override
  public void setCustomerId(String customerId) {
    tvCustomerId.setText(customerId);
  }

  @Override
  public void setQRImage(String qrCode, boolean isBlured) {
    showBlurred = isBlured;
    if (showBlurred) {
      ivQrCode.setImageDrawable(
          ContextCompat.getDrawable(requireContext(), R.drawable.qr_default));
    } else {
      Bitmap qrImage = ImageUtils.generateQRFromString(qrCode, getContext());
      ivQrCode.setImageBitmap(qrImage);
    }

    qrProgressBar.setVisibility(View.GONE);
  }

  @Override
  public void setUserProfileImage(String url) {
    ImageUtils.setImageFromUrlWithPlaceholder(
        ivUserProfile, url, R.drawable.no_profile_image_new);
  }

  @Override
  public void showCustomerId(boolean show) {
    llCustomerId.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showEmailValidatedDialog() {
    handler.post(
        new Runnable() {
          @Override
          public void run() {
            DialogWrapper.showAlertDialog(
                LoyaltyCardFragment.this.getActivity(),
                R.string.info_dialog_title,
                R.string.verify_email_send);
          }
        });
  }

  @Override
  public void showFormButton(boolean scene) {
    rlBtForm.setVisibility(scene ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showLoadingDialog() {
    DialogWrapper.showLoadingDialog(this.getActivity());
  }

  @Override
  public void showOnUserInfoError() {
    DialogWrapper.showAlertDialog(
        this.getActivity(),
        R.string.loyalty_card_view_personal_info_error,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            // Do nothing
          }
        });
  }

  @Override
  public void showValidateEmailDialog(String email) {
    DialogWrapper.showQuestionDialog(
        getContext(),
        getContext().getString(R.string.info_dialog_title),
        getContext().getString(R.string.view_proposal_vote_validate_email, email),
        getContext().getString(R.string.permission_button_later),
        getContext().getString(R.string.buttons_ok),
        new DialogInterface.OnClickListener() {
          // Positive Button
          @Override
          public void onClick(DialogInterface dialog, int which) {
            DialogWrapper.dismissQuestionDialog();
            presenter.validateEmail();
          }
        },
        new DialogInterface.OnClickListener() {
          // Negative Button
          @Override
          public void onClick(DialogInterface dialog, int which) {
            DialogWrapper.dismissQuestionDialog();
          }
        });
  }

  @Override
  public void zoomQrCode() {
    // The overlay gets the QR's current drawable and the card is hidden while the zoom animation
    // runs.
    ivZoomed.setImageDrawable(ivQrCode.getDrawable());
    ivZoomed.setVisibility(View.VISIBLE);
    cardView.setVisibility(View.GONE);
    FullScreenImage.zoomImageFromThumb(
        ivQrCode,
        ivZoomed,
        new FullScreenImage.OnImageClosedListener() {
          @Override
          public void onImageClosed() {
            // The close can arrive after the fragment has left its activity, so the flag and the
            // views are only restored while it is attached.
            if (getActivity() != null) {
              ((MainActivity) getActivity()).setImageZoomed(false);
              ivZoomed.setVisibility(View.GONE);
              cardView.setVisibility(View.VISIBLE);
            }
          }
        });
    ((MainActivity) getActivity()).setImageZoomed(true);
  }

  @Override
  public void onFacebookSessionOpened(String link) {
    // Unused
  }

  @Override
  public void onFacebookEmailPermissionMissing() {
    // Unused
  }

  public void onFacebookSessionClosed() {
    // Unused
  }
}
