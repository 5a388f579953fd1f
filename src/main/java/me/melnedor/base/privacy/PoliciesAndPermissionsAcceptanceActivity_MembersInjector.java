/*
 * A PoliciesAndPermissionsAcceptanceActivity gets its CoreWrapper through injectMembers. It reads
 * the provider kept by create or the constructor, then defers to the static injectCoreWrapper,
 * which other callers can use directly when they already hold a value.
 */
package me.melnedor.base.privacy;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the coreWrapper field of a PoliciesAndPermissionsAcceptanceActivity from its provider, read again at every injection.
 */
public final class PoliciesAndPermissionsAcceptanceActivity_MembersInjector implements MembersInjector<PoliciesAndPermissionsAcceptanceActivity> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  public PoliciesAndPermissionsAcceptanceActivity_MembersInjector(Provider<CoreWrapper> coreWrapperProvider) {
    this.coreWrapperProvider = coreWrapperProvider;
  }

  public static MembersInjector<PoliciesAndPermissionsAcceptanceActivity> create(Provider<CoreWrapper> coreWrapperProvider) {
    return new PoliciesAndPermissionsAcceptanceActivity_MembersInjector(coreWrapperProvider);
  }

  @Override
  public void injectMembers(PoliciesAndPermissionsAcceptanceActivity instance) {
    injectCoreWrapper(instance, coreWrapperProvider.get());
  }

  public static void injectCoreWrapper(PoliciesAndPermissionsAcceptanceActivity instance, CoreWrapper coreWrapper) {
    // A bare assignment: the activity's field must be visible from this package, and a null
    // argument is stored as it is.
    instance.coreWrapper = coreWrapper;
  }
}
