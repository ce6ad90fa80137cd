/*
 * Registers ForcedOnBoardingViewModel with Hilt's view model maps. KeyModule puts the class key
 * into the key set, and BindsModule maps the same class key to the injected instance typed as
 * ViewModel. The @LazyClassKey annotations are what tie the two entries to this view model.
 */
package com.bratevo.bratevo.presentation.forced_onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ForcedOnBoardingViewModel_HiltModules {
  private ForcedOnBoardingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The map entry's key records the class, and the boolean value true carries no information
     * beyond the entry being present.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ForcedOnBoardingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ForcedOnBoardingViewModel.class)
    public abstract ViewModel binds(ForcedOnBoardingViewModel vm);
  }
}
