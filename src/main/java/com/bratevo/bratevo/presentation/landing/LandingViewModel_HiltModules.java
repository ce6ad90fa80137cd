/*
 * Registers LandingViewModel with Hilt's view model maps through two modules. KeyModule puts true
 * under the view model's lazy class key in the HiltViewModelMap.KeySet map, which marks it as
 * injectable. BindsModule maps the same key to the LandingViewModel instance typed as a ViewModel,
 * so both keys must name the same class.
 */
package com.bratevo.bratevo.presentation.landing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LandingViewModel_HiltModules {

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(LandingViewModel.class)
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
    @LazyClassKey(LandingViewModel.class)
    public abstract ViewModel binds(LandingViewModel vm);
  }

  private LandingViewModel_HiltModules() {
  }
}
