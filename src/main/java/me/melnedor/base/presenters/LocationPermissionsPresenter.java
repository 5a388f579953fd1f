/*
 * Reloads the user, copies three consent choices stored on the device onto it and saves it back.
 * getUser shows a loading dialog and requests the user, which arrives at onUserLoaded; that
 * handler fills in the flags and calls setUser. After the save, onUserSaved hides the dialog and
 * navigates back with a delay, while onSetUserError only hides the dialog.
 */
package me.melnedor.base.presenters;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.User;

import me.melnedor.base.common.SharedPreferencesWrapper;
import me.melnedor.base.fragments.loyalty.PresenterErrorRouter;
import me.melnedor.base.fragments.loyalty.PresenterRouter;
import me.melnedor.base.interfaces.LocationPermissionsView;

public class LocationPermissionsPresenter {

    private LocationPermissionsView view;
    CoreWrapper coreWrapper;

    // Entry points used by the callback classes.
    public static kotlin.Unit onSetUserError(LocationPermissionsPresenter presenter, Throwable e) {
        return presenter.hideLoadingOnSetUserError(e);
    }

    public static kotlin.Unit onUserSaved(LocationPermissionsPresenter presenter, kotlin.Unit result) {
        return presenter.backAfterSetUser(result);
    }

    public static kotlin.Unit onUserLoaded(LocationPermissionsPresenter presenter, User user) {
        return presenter.loadUserPreferences(user);
    }

    
    private kotlin.Unit backAfterSetUser(kotlin.Unit it) {
                view.hideLoadingDialog();
                view.backButtonWithDelay();
        return kotlin.Unit.INSTANCE;
    }

    
    private kotlin.Unit hideLoadingOnSetUserError(Throwable it) {
                view.hideLoadingDialog();
        return kotlin.Unit.INSTANCE;
    }

    
    /**
     * Overwrites the email, location-for-offers and location-for-analysis consent flags with the
     * values saved in SharedPreferences, so the saved user matches the device settings. Each read
     * uses the view's context.
     */
    private kotlin.Unit loadUserPreferences(User user) {
                user.acceptedEmailCommunications = SharedPreferencesWrapper.hasAcceptedReceivingEmailCommunications(view.getContext());
                user.acceptedLocationForOffers = SharedPreferencesWrapper.hasAcceptedLocationForOffersPermission(view.getContext());
                user.acceptedLocationForAnalysis = SharedPreferencesWrapper.hasAcceptedLocationForAnalysisPermission(view.getContext());

                setUser(user);

        return kotlin.Unit.INSTANCE;
    }

    public LocationPermissionsPresenter(LocationPermissionsView view, CoreWrapper coreWrapper) {
        this.view = view;
        this.coreWrapper = coreWrapper;
    }

    public void getUser() {
        view.showLoadingDialog();
        coreWrapper.getUser(new LocationTicketsPacvCallback(0, this));
    }

    /**
     * Shows no dialog itself. When it is called directly, the dialog hides in the save handlers
     * have no matching show from getUser.
     */
    public void setUser(User user) {
        coreWrapper.setUser(user,  new PresenterRouter(1, this), new PresenterErrorRouter(1, this));
    }


}
