/*
 * Adapts three callbacks to Kotlin's Function1. Kind 0 passes a received Coupon to CouponDialog,
 * kind 1 passes a String to LoyaltyCardPresenter's Facebook session handler, and any other kind
 * passes an AppConfiguration to ExtraAttributeLayout. Target and argument are cast at call time,
 * so a mismatched pair fails with ClassCastException.
 */
package me.melnedor.base.dialogs;

import com.zenrezo.core.domain.poko.proposal.Coupon;

import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;

import kotlin.jvm.functions.Function1;

import me.melnedor.base.presenters.LoyaltyCardPresenter;
import me.melnedor.base.views.extra_attribute.ExtraAttributeLayout;

public final class ThreeWayDispatcher implements Function1 {
	public final int kind;

	public final Object target;

	public ThreeWayDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object argument) {
		int kind = this.kind;
		if (kind == 0) {
			return CouponDialog.onCouponReceived((CouponDialog) this.target, (Coupon) argument);
		}
		if (kind == 1) {
			return LoyaltyCardPresenter.onFacebookSessionChecked((LoyaltyCardPresenter) this.target, (String) argument);
		}
		return ExtraAttributeLayout.onAppConfigurationLoaded((ExtraAttributeLayout) this.target, (AppConfiguration) argument);
	}
}
