/*
 * Fills MainActivity's coreWrapper and authLocalDataSource fields. injectMembers reads each
 * provider and passes the value to a static setter that writes the field directly. The setters can
 * also be called on their own with a ready value. coreWrapper is always assigned before
 * authLocalDataSource.
 */
package me.melnedor.base.activities;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.data.local.AuthLocalDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns MainActivity's two injected fields from their providers.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<CoreWrapper> coreWrapperProvider;

  private final Provider<AuthLocalDataSource> authLocalDataSourceProvider;

  public MainActivity_MembersInjector(Provider<CoreWrapper> coreWrapperProvider,
      Provider<AuthLocalDataSource> authLocalDataSourceProvider) {
    this.coreWrapperProvider = coreWrapperProvider;
    this.authLocalDataSourceProvider = authLocalDataSourceProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<CoreWrapper> coreWrapperProvider,
      Provider<AuthLocalDataSource> authLocalDataSourceProvider) {
    return new MainActivity_MembersInjector(coreWrapperProvider, authLocalDataSourceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Both get() calls run at every injection, so an unscoped provider gives each activity
    // instance its own object.
    injectCoreWrapper(instance, coreWrapperProvider.get());
    injectAuthLocalDataSource(instance, authLocalDataSourceProvider.get());
  }

  public static void injectCoreWrapper(MainActivity instance, CoreWrapper coreWrapper) {
    // The setters assign the fields directly, so both fields in MainActivity must stay
    // non-private.
    instance.coreWrapper = coreWrapper;
  }

  public static void injectAuthLocalDataSource(MainActivity instance,
      AuthLocalDataSource authLocalDataSource) {
    instance.authLocalDataSource = authLocalDataSource;
  }
}
