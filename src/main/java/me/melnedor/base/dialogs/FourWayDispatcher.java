/*
 * Adapts four callbacks to Kotlin's Function1, with kind choosing which static handler receives
 * target and the argument. Kind 0 sends an error to CouponDialog, kinds 1 and 2 send a loaded
 * AppConfiguration, and any other kind sends Unit to ExtraAttributeLayout. Target and argument are
 * cast only when invoked.
 */
package me.melnedor.base.dialogs;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;

import me.melnedor.base.fragments.profile.LoyaltyCardFragment;
import me.melnedor.base.presenters.LoyaltyCardPresenter;
import me.melnedor.base.views.extra_attribute.ExtraAttributeLayout;

public final class FourWayDispatcher implements Function1 {
	public final int kind;

	public final Object target;

	public FourWayDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object argument) {
		int kind = this.kind;
		if (kind == 0) {
			return CouponDialog.onError((CouponDialog) this.target, (Throwable) argument);
		}
		if (kind == 1) {
			return LoyaltyCardFragment.onAppConfigurationLoaded((LoyaltyCardFragment) this.target, (AppConfiguration) argument);
		}
		if (kind == 2) {
			return LoyaltyCardPresenter.onTallyConfigLoaded((LoyaltyCardPresenter) this.target, (AppConfiguration) argument);
		}
		// Any kind other than 0, 1 or 2 lands here, so a target of another type fails with
		// ClassCastException.
		return ExtraAttributeLayout.onResultReceived((ExtraAttributeLayout) this.target, (Unit) argument);
	}
}
