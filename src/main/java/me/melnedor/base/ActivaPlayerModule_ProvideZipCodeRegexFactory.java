/*
 * Lets Dagger build the postal code pattern. get asks the context provider for a context and hands
 * it, with the module, to the static provideZipCodeRegex. That method calls the module's own
 * method, which reads the resource string. create is how Dagger builds the factory.
 */
package me.melnedor.base;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger's factory of ActivaPlayerModule's postal code pattern.
 */
public final class ActivaPlayerModule_ProvideZipCodeRegexFactory implements Factory<String> {
  private final ActivaPlayerModule module;

  private final Provider<Context> contextProvider;

  public ActivaPlayerModule_ProvideZipCodeRegexFactory(ActivaPlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // Calls through on every get, so the resource is read again each time; this class caches
    // nothing.
    return provideZipCodeRegex(module, contextProvider.get());
  }

  public static ActivaPlayerModule_ProvideZipCodeRegexFactory create(ActivaPlayerModule module,
      Provider<Context> contextProvider) {
    return new ActivaPlayerModule_ProvideZipCodeRegexFactory(module, contextProvider);
  }

  public static String provideZipCodeRegex(ActivaPlayerModule instance, Context context) {
    // The binding is not nullable, so this throws if the module ever returns null instead of
    // passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideZipCodeRegex(context));
  }
}
