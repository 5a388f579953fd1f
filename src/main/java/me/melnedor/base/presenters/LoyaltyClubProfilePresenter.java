package me.melnedor.base.presenters;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.User;

import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import me.melnedor.base.interfaces.LoyaltyClubProfileView;

public class LoyaltyClubProfilePresenter {

	private LoyaltyClubProfileView view;
	CoreWrapper coreWrapper;

	/**
	 * Guards against starting a second update while one is in flight.
	 */
	private boolean savingData = false;

	/**
	 * Constructor with {@link LoyaltyClubProfileView} parameter.
	 *
	 * @param view {@link LoyaltyClubProfileView}.
	 */
	public LoyaltyClubProfilePresenter(LoyaltyClubProfileView view, CoreWrapper coreWrapper) {
		this.view = view;
		this.coreWrapper = coreWrapper;
	}

	/**
	 * Method called when the view is created, loads the list with which the view enables its save button.
	 */
	public void onViewCreated() {
		// A null error callback is passed, so a failure leaves the save button state unchanged.
		coreWrapper.getMandatoryFields(new SwitchedListOrUnitCallback(0, this), null);
	}

	// Entry points for the callback classes handed to CoreWrapper
	public static Unit onEnableSaveButtonData(LoyaltyClubProfilePresenter presenter, List fields) {
		presenter.view.enableSaveButton(fields);
		return Unit.INSTANCE;
	}

	public static Unit onUserDataSaved(LoyaltyClubProfilePresenter presenter, Unit result) {
		presenter.finishSavingUserData();
		return Unit.INSTANCE;
	}

	/**
	 * Method that makes the core call to retrieve the user data.
	 */
	public void getUserData() {
		coreWrapper.getUser(false, user -> {
			applyUserData(user);
			return Unit.INSTANCE;
		}, null);
	}

	/**
	 * Method that makes the core call to retrieve the stores.
	 */
	public void getStores() {
		coreWrapper.getStores(Calendar.getInstance(), stores -> {
			applyStores(stores);
			return Unit.INSTANCE;
		}, null);
	}

	/**
	 * Saves the user update
	 * @param user Updated user
	 */
	public void saveUserData(User user) {
		// Extra saves are dropped until the current update finishes. Both outcomes reset the flag
		// and the saving state, but only success calls onUserDataSet.
		if (!savingData) {
			savingData = true;
			view.setSavingData(true);
			view.showLoadingDialog();
			coreWrapper.updateUser(user, new SwitchedUnitOrErrorCallback(0, this), e -> {
				savingData = false;
				view.setSavingData(false);
				view.hideLoadingDialog();
				return Unit.INSTANCE;
			});
		}
	}

	private void applyUserData(User user) {
		view.onUserDataLoaded(user);
	}

	private void applyStores(List stores) {
		view.setStores(stores);
	}

	private void finishSavingUserData() {
		savingData = false;
		view.setSavingData(false);
		view.hideLoadingDialog();
		view.onUserDataSet();
	}

}
