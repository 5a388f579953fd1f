/*
 * Routes one Function1 object to one of two static handlers, chosen by the index given at
 * construction. The receiver is cast to the type that handler expects, so index and receiver must
 * be given in matching pairs.
 */
package me.melnedor.base.presenters;

import com.zenrezo.core.domain.poko.campaign.Campaign;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import me.melnedor.base.views.extra_attribute.ExtraAttributeLayout;

public final class DispatchingFunction implements Function1 {
    public final int index;
    public final Object receiver;

    public DispatchingFunction(int index, Object receiver) {
        this.index = index;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 is MainPresenter's Firebase-unsubscribe step, as used by handleFirebaseToken.
        // Every other index goes to the campaign handler, so an index of 5 behaves like 1.
        switch (this.index) {
            case 0:
                return MainPresenter.onFirebaseUnsubscribed((MainPresenter) this.receiver, (Unit) obj);
            default:
                return ExtraAttributeLayout.onCampaignReceived((ExtraAttributeLayout) this.receiver, (Campaign) obj);
        }
    }
}
