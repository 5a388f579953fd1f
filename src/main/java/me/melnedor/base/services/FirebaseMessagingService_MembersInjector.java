/*
 * Dagger calls injectMembers on a FirebaseMessagingService. It asks the provider stored by the
 * constructor or create for a CoreWrapper and passes it to injectCoreWrapper, a static setter that
 * needs no instance of this class.
 */
package me.melnedor.base.services;

import com.zenrezo.core.CoreWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the coreWrapper field of a FirebaseMessagingService from its provider, read again at every injection.
 */
public final class FirebaseMessagingService_MembersInjector implements MembersInjector<FirebaseMessagingService> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  public FirebaseMessagingService_MembersInjector(Provider<CoreWrapper> coreWrapperProvider) {
    this.coreWrapperProvider = coreWrapperProvider;
  }

  public static MembersInjector<FirebaseMessagingService> create(Provider<CoreWrapper> coreWrapperProvider) {
    return new FirebaseMessagingService_MembersInjector(coreWrapperProvider);
  }

  @Override
  public void injectMembers(FirebaseMessagingService instance) {
    // Each call reads the provider again; the binding's scope decides whether the value is shared
    // between calls.
    injectCoreWrapper(instance, coreWrapperProvider.get());
  }

  public static void injectCoreWrapper(FirebaseMessagingService instance, CoreWrapper coreWrapper) {
    instance.coreWrapper = coreWrapper;
  }
}
