package me.melnedor.base;

import android.content.Context;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

/**
 * The registration form's limits, from the app's resources: the youngest and oldest age a user may
 * give, and the pattern of a postal code.
 */
@Module
@InstallIn(SingletonComponent.class)
public class ActivaPlayerModule {

    @Provides
    @Named("minAge")
    public int provideMinAge(@ApplicationContext Context context) {
        return context.getResources().getInteger(R.integer.register_birthday_min_age);
    }

    @Provides
    @Named("maxAge")
    public int provideMaxAge(@ApplicationContext Context context) {
        return context.getResources().getInteger(R.integer.register_birthday_max_age);
    }

    @Provides
    @Named("zipCodeRegex")
    public String provideZipCodeRegex(@ApplicationContext Context context) {
        return context.getResources().getString(R.string.register_postal_code_regex);
    }
}
