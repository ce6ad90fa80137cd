/*
 * Registers VerifyMyNumberWelcomeViewModel with Hilt's view model maps. BindsModule puts the bound
 * instance under the class key, and KeyModule adds the same class key to Hilt's key set, so both
 * entries must name the same class.
 */
package com.bratevo.bratevo.presentation.verify_number.welcome;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VerifyMyNumberWelcomeViewModel_HiltModules {
  private VerifyMyNumberWelcomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(VerifyMyNumberWelcomeViewModel.class)
    public abstract ViewModel binds(VerifyMyNumberWelcomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(VerifyMyNumberWelcomeViewModel.class)
    public static boolean provide() {
      // The value is a fixed marker, and only the presence of the key matters.
      return true;
    }
  }
}
