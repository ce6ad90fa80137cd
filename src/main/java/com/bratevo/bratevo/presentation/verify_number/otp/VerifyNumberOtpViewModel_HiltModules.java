/*
 * Declares two Dagger modules that register VerifyNumberOtpViewModel with Hilt's view model
 * lookup, both keyed lazily by the view model class.
 */
package com.bratevo.bratevo.presentation.verify_number.otp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VerifyNumberOtpViewModel_HiltModules {
  private VerifyNumberOtpViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(VerifyNumberOtpViewModel.class)
    public abstract ViewModel binds(VerifyNumberOtpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class key to Hilt's key set; the true value only marks membership.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(VerifyNumberOtpViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
