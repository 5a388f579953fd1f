/*
 * Presents the loyalty card screen. It loads the app configuration first and then the user, whose
 * id, customer code and image fill the QR code and header; the loaded user is kept for the
 * add-child flow and the name form. Wallets are rebuilt from the user's visible tags. Navigation
 * goes through the view's activity cast to FragmentListener. Logout starts several core requests
 * at once and ends by clearing cookies, web storage and the messaging token. The static methods
 * take the presenter as an explicit argument, which matches the callback objects built with this.
 */
package me.melnedor.base.presenters;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebStorage;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;
import com.zenrezo.core.domain.poko.appconfig.AppEmailValidation;
import com.zenrezo.core.domain.poko.appconfig.Tally;
import com.zenrezo.core.domain.poko.user.UserType;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import me.melnedor.base.R;
import me.melnedor.base.common.SharedPreferencesWrapper;
import me.melnedor.base.common.TextUtils;
import me.melnedor.base.dialogs.FourWayDispatcher;
import me.melnedor.base.dialogs.ThreeWayDispatcher;
import me.melnedor.base.dialogs.TwoWayDispatcher;
import me.melnedor.base.fragments.loyalty.Stamps.CampaignsErrorCallback;
import me.melnedor.base.fragments.FaqFragment;
import me.melnedor.base.fragments.action.UrlFragment;
import me.melnedor.base.fragments.profile.ProfileFragment;
import me.melnedor.base.fragments.profile.adapter.Wallet;
import me.melnedor.base.fragments.proposal.UserTypeProposalsListFragment;
import me.melnedor.base.interfaces.FragmentListener;
import me.melnedor.base.interfaces.LoyaltyCardView;
import me.melnedor.base.privacy.PrivacyPoliciesActivity;

/**
 * Presenter for the loyalty card view
 */
public class LoyaltyCardPresenter {

  private LoyaltyCardView view;
  private CoreWrapper coreWrapper;
  /**
   * Stays null until processUser runs. onAddChildButtonClick checks for null, but
   * onUserInfoRetrieved reads it directly, so that method must only be called after a user has
   * loaded.
   */
  private User user;
  /**
   * One list reused across loads; onWalletsFetched clears it before refilling, so repeated loads
   * do not duplicate entries.
   */
  private List<Wallet> wallets = new ArrayList<>();
  /**
   * Set only inside googleSignOut, together with the client below.
   */
  private GoogleSignInOptions mGoogleSignInOptions;
  private GoogleSignInClient mGoogleSignInClient;

  /**
   * Constructor
   * @param view {@link LoyaltyCardView}
   */
  public LoyaltyCardPresenter(LoyaltyCardView view, CoreWrapper coreWrapper) {
    this.view = view;
    this.coreWrapper = coreWrapper;
  }

  /**
   * The config is fetched first so it can travel inside the user callback object. With email
   * validation enabled the current user is read; otherwise getUser(false, ...) is used. Both
   * routes reach processUser with that same config.
   */
  public void loadUserData(){
    coreWrapper.getAppConfiguration(config -> {
      AppEmailValidation emailValidation = config.modules.appEmailValidation;
      if (emailValidation != null && emailValidation.enabled) {
        coreWrapper.getCurrentUser(new UserContextCallback(0, this, config));
      } else {
        coreWrapper.getUser(false, new UserErrorCallback(0, this, config), new ThrowableToResultCallback());
      }
      return Unit.INSTANCE;
    });
  }

  // Entry points for the shared callback classes handed to CoreWrapper
  public static Unit onUserLoadedWithConfig(LoyaltyCardPresenter presenter, AppConfiguration config, User user) {
    presenter.processUser(config, user);
    return Unit.INSTANCE;
  }

  // A failed read of the user is not shown.
  public static Unit ignoreError(Throwable e) {
    return null;
  }

  public static Unit processLoadedUser(LoyaltyCardPresenter presenter, AppConfiguration config, User user) {
    presenter.processUser(config, user);
    return Unit.INSTANCE;
  }

  /**
   * The QR payload prefixes the user id, so id 42 gives "user_id:42". The pending flag is true
   * only when validation exists, is enabled and the user's email is not yet validated.
   */
  private void processUser(AppConfiguration config, User user) {
    this.user = user;
    view.onUserLoaded(user);
    AppEmailValidation emailValidation = config.modules.appEmailValidation;
    boolean emailPendingValidation = emailValidation != null && emailValidation.enabled && !user.emailValidated;
    view.setQRImage("user_id:" + user.id, emailPendingValidation);
    String customerId = user.fidelizaCode;
    // Null and empty codes are treated alike and hide the customer id row.
    if (customerId != null && !customerId.isEmpty()) {
      view.setCustomerId(customerId);
      view.showCustomerId(true);
    } else {
      view.showCustomerId(false);
    }

    String profileImageUrl = user.imageUrl;
    // With no image URL, the view keeps whatever image it already shows.
    if (profileImageUrl != null && !profileImageUrl.isEmpty()) {
      view.setUserProfileImage(profileImageUrl);
    }
  }

  /**
   * The dialog receives the missing-field flags. For example, name "Ana" with an empty last name
   * calls openAskForUserInfoDialog(false, true).
   */
  private void checkFieldsToOpenChildForm(){
    boolean hasFirstName = !TextUtils.isEmpty(user.name);
    boolean hasLastName = !TextUtils.isEmpty(user.lastName);
    if(hasFirstName && hasLastName){
      view.openAddChildForm();
    }else{
      view.openAskForUserInfoDialog(!hasFirstName, !hasLastName);
    }
  }

  /**
   * If the user has been loaded, checks that first and last name exist and opens the child form,
   * else asks for those fields
   */
  public void onAddChildButtonClick(){
    if(user != null){
      checkFieldsToOpenChildForm();
    }
  }

  public void loadWalletData() {
    // The user is read first because wallets are built from its tags rather than from the wallet
    // info string.
    coreWrapper.getCurrentUser(new SwitchedUserOrErrorCallback(0, this));
  }

  public static Unit onUserForWallets(LoyaltyCardPresenter presenter, User user) {
      presenter.coreWrapper.getWalletInfo(new LoyaltyCardUserStringCallback(presenter, user));
      return Unit.INSTANCE;
  }

  /**
   * Only tags with visibility set become wallets. A null image URL becomes "" so the view never
   * receives null, and the last Wallet argument is always empty.
   */
  public static Unit onWalletsFetched(LoyaltyCardPresenter presenter, User user, String info) {
        presenter.wallets.clear();
        for (UserType type : user.userTags) {
          if (type.visibility) {
            presenter.wallets.add(new Wallet(type,
                    type.name,
                    type.imageUrl != null ? type.imageUrl : "",
                    "" ));
          }
        }
        presenter.view.loadWalletData(presenter.wallets);
        return Unit.INSTANCE;
  }

  /**
   * Method that is invoked to show a concrete proposals list.
   *
   * @param type {@link UserType}
   */
  public void showProposals(UserType type) {
    // Every navigation method here assumes the view's activity implements FragmentListener; any
    // other activity throws ClassCastException at the cast.
    UserTypeProposalsListFragment userTypeProposalsListFragment =
        UserTypeProposalsListFragment.newInstance(type);
    ((FragmentListener) view.getActivity()).launchFragment(userTypeProposalsListFragment, true, false, 0);
  }

  public void openHelp(){
    FaqFragment fragment = new FaqFragment();
    ((FragmentListener) view.getActivity()).launchFragment(fragment, true, false, 0);
  }

  public void openProfile() {
    ProfileFragment profileFragment = new ProfileFragment();
    ((FragmentListener)view.getActivity())
        .launchFragment(profileFragment, true, false, 0);
  }

  public void showTermsAndConditions(){
    view.getContext().startActivity(PrivacyPoliciesActivity.getCallingIntent(view.getContext()));
  }

  /**
   * Asks for the configuration again so the button reflects the current Tally settings.
   */
  public void showFormButton() {
    coreWrapper.getAppConfiguration(new FourWayDispatcher(2, this));
  }

  /**
   * Assumes config.modules.tally is present, since tally.enabled is read without a null check.
   */
  public static Unit onTallyConfigLoaded(LoyaltyCardPresenter presenter, AppConfiguration config) {
      Tally tally = config.modules.tally;
      // Shows the button only for a non-empty url. The logout path also
      // requires a non-empty url.
      if(tally.enabled && tally.url != null && !tally.url.isEmpty()){
        presenter.view.showFormButton(true);
      }else{
        presenter.view.showFormButton(false);
      }
      return Unit.INSTANCE;
  }

  /**
   * Launch the Tally Form for the user to fill
   */
  public void formButtonPressed() {
    // The URL is read from the configuration at press time, not cached from showFormButton.
    coreWrapper.getAppConfiguration(this::openTallyForm);
  }

  public Unit openTallyForm(AppConfiguration config) {
    // The empty string becomes the "name" argument passed to openUrl.
    openUrl(config.modules.tally.url, "");
    return Unit.INSTANCE;
  }

  public void qrCodePressed(){
    view.zoomQrCode();
  }

  public void loadChildren(){
    view.clearChildren();
    coreWrapper.getChildren(new ListResultCallback(this));
  }

  public static Unit onChildrenLoaded(LoyaltyCardPresenter presenter, List children) {
      presenter.view.onChildrenLoadFinished(children);
      return Unit.INSTANCE;
  }

  /**
   * The URL and its name are passed to UrlFragment as arguments under the keys "url" and "name".
   */
  private void openUrl(String url, String urlName){
    Bundle bundle = new Bundle();
    bundle.putString("url", url);
    bundle.putString("name", urlName);
    UrlFragment urlFragment = new UrlFragment();
    urlFragment.setArguments(bundle);
    ((FragmentListener) view.getActivity()).launchFragment(urlFragment, true, false, 0);
  }

  public void showValidateEmail(){
    // The email is taken from a fresh current-user read, not from the cached user field.
    coreWrapper.getCurrentUser(user -> {
      view.showValidateEmailDialog(user.email);
      return Unit.INSTANCE;
    });
  }

  public void validateEmail(){
    coreWrapper.validateEmail(new TwoWayDispatcher(1, this));
  }

  public static Unit onEmailValidated(LoyaltyCardPresenter presenter, Unit result) {
      presenter.view.showEmailValidatedDialog();
      return Unit.INSTANCE;
  }

  /**
   * Only non-empty values overwrite the loaded user. If the update fails, both names are restored
   * to their previous values.
   */
  public void onUserInfoRetrieved(String firstName, String lastName, String documentNumber){
    // The previous names are captured before any overwrite so the error lambda can restore them.
    // Empty inputs leave a field unchanged, so firstName "" keeps the old name.
    final String previousName = user.name;
    final String previousLastName = user.lastName;
    if(!TextUtils.isEmpty(firstName)){
      user.name = firstName;
    }
    if(!TextUtils.isEmpty(lastName)){
      user.lastName = lastName;
    }
    if(!TextUtils.isEmpty(documentNumber)){
      user.vatNumber = documentNumber;
    }
    view.showLoadingDialog();
    // The user object is changed before the request. On failure only the two names are put back,
    // and vatNumber keeps the new value.
    coreWrapper.updateUser(user,
            new DispatchCallback(0, this),
            e -> {
              view.hideLoadingDialog();
              view.showOnUserInfoError();
              user.name = previousName;
              user.lastName = previousLastName;
              return Unit.INSTANCE;
            });
  }

  public static Unit onUserInfoSaved(LoyaltyCardPresenter presenter, Unit result) {
              presenter.view.hideLoadingDialog();
              // The name check runs again, so the child form opens once both names exist, or the
              // dialog asks for what is still missing.
              presenter.checkFieldsToOpenChildForm();
              return Unit.INSTANCE;
  }

  /**
   * All four requests start at once without waiting on one another. The loading dialog shown here
   * is hidden in finishLogout, after the cookies have been removed.
   */
  public void closeUserSession(){
    view.showLoadingDialog();
    coreWrapper.getFacebookToken(new ThreeWayDispatcher(1, this));

    coreWrapper.getAppConfiguration(new CampaignsErrorCallback(1, this));

    coreWrapper.getGoogleToken(new SwitchedStringOrErrorCallback(0, this));

    coreWrapper.logout(new SwitchedUnitCallback(0, this));
  }

  public static Unit onGoogleSessionChecked(LoyaltyCardPresenter presenter, String token) {
      // A null token means there is no Google session, so sign-out is skipped.
      if(token != null){
        presenter.googleSignOut();
      }
      return Unit.INSTANCE;
  }

  // Once logged out, the web cookies go
  public static Unit onCookiesCleared(LoyaltyCardPresenter presenter, Unit result) {
      // Cookie removal is asynchronous, and finishLogout receives its Boolean result. That result
      // is not checked, so logout continues even if removal reports false.
      CookieManager.getInstance().removeAllCookies(removed -> presenter.finishLogout(removed));
      return Unit.INSTANCE;
  }

  public static Unit onFacebookSessionChecked(LoyaltyCardPresenter presenter, String token) {
      if(token != null){
        presenter.view.closeFacebookSession();
      }
      return Unit.INSTANCE;
  }

  public static Unit handleAppConfiguration(LoyaltyCardPresenter presenter, AppConfiguration config) {
      Tally tally = config.modules.tally;
      // Uses the same visibility rule as onTallyConfigLoaded.
      presenter.view.showFormButton(tally.enabled && tally.url != null && !tally.url.isEmpty());
      // The Tally URL is saved with true regardless of tally.enabled, and may be null.
      SharedPreferencesWrapper.saveShowTallyForm(presenter.view.getContext(), config.modules.tally.url, true);
      return Unit.INSTANCE;
  }

  private void googleSignOut() {
    // Builds the sign-in options with the web client id and email request, then gets a client for
    // them. Its signOut ends the stored Google session.
    mGoogleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(view.getContext().getString(R.string.web_client_id))
        .requestEmail()
        .build();
    mGoogleSignInClient = GoogleSignIn.getClient(view.getActivity(), mGoogleSignInOptions);
    // The completion listener is empty, so the sign-out outcome is not acted on.
    mGoogleSignInClient.signOut().addOnCompleteListener(view.getActivity(), new OnCompleteListener<Void>() {
      @Override
      public void onComplete(Task<Void> task) {}
    });
  }

  /**
   * The dialog is hidden first, then web storage is wiped and token deletion is requested without
   * waiting for it. The activity's logout runs last.
   */
  private void finishLogout(Boolean result) {
    view.hideLoadingDialog();
    WebStorage.getInstance().deleteAllData();
    FirebaseMessaging.getInstance().deleteToken();
    ((FragmentListener) view.getActivity()).logout();
  }
}
