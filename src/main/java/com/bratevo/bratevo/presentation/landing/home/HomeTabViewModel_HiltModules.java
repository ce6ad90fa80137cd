/*
 * Adds HomeTabViewModel to Hilt's view model maps through two Dagger modules keyed by the
 * HomeTabViewModel class. KeyModule marks the class as present by putting true into the key set,
 * and BindsModule maps the same key to the HomeTabViewModel binding, typed as ViewModel.
 */
package com.bratevo.bratevo.presentation.landing.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeTabViewModel_HiltModules {
  /**
   * Private, so this holder of the two modules cannot be instantiated.
   */
  private HomeTabViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(HomeTabViewModel.class)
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
    @LazyClassKey(HomeTabViewModel.class)
    public abstract ViewModel binds(HomeTabViewModel vm);
  }
}
