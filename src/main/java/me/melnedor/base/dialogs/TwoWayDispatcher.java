/*
 * Adapts two callbacks to Kotlin's Function1. Kind 0 passes a loaded AppConfiguration to
 * CouponDialog, and any other kind passes Unit to LoyaltyCardPresenter's email handler, with
 * target and argument cast when invoked.
 */
package me.melnedor.base.dialogs;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;

import me.melnedor.base.presenters.LoyaltyCardPresenter;

public final class TwoWayDispatcher implements Function1 {

	public final int kind;

	public final Object target;

	public TwoWayDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object argument) {
		int kind = this.kind;
		if (kind == 0) {
			return CouponDialog.onAppConfigurationLoaded((CouponDialog) this.target, (AppConfiguration) argument);
		}
		return LoyaltyCardPresenter.onEmailValidated((LoyaltyCardPresenter) this.target, (Unit) argument);
	}
}
