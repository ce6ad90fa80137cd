/*
 * Registers UserPlansViewModel with Hilt's view model machinery through two Dagger modules that
 * share the same lazy class key. One module binds the instance into the view model map, and the
 * other marks that key in the key set.
 */
package com.bratevo.bratevo.presentation.profile.plans;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserPlansViewModel_HiltModules {
  private UserPlansViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(UserPlansViewModel.class)
    public abstract ViewModel binds(UserPlansViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(UserPlansViewModel.class)
    public static boolean provide() {
      // Only the presence of this entry matters; the value is a fixed marker.
      return true;
    }
  }
}
