/*
 * Adapts PrivacyPoliciesActivity's static configuration handler to a Kotlin Function1, for use as
 * the success callback of a load that yields an AppConfiguration. invoke returns the handler's
 * result.
 */
package me.melnedor.base.fragments.loyalty.Stamps;

import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;

import kotlin.jvm.functions.Function1;
import me.melnedor.base.privacy.PrivacyPoliciesActivity;

/**
 * Sends the loaded AppConfiguration to PrivacyPoliciesActivity.dispatchAppConfiguration, which
 * shows the policies page.
 */
public final class ConfigErrorDispatcher implements Function1 {
    public final int kind;
    public final PrivacyPoliciesActivity target;

    public ConfigErrorDispatcher(int kind, PrivacyPoliciesActivity target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be an AppConfiguration or null; any other type throws ClassCastException.
        return PrivacyPoliciesActivity.dispatchAppConfiguration(this.target, (AppConfiguration) obj);
    }
}
