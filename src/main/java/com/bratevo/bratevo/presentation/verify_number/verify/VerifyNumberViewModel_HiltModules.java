/*
 * Registers VerifyNumberViewModel with Hilt through two Dagger modules. BindsModule adds the view
 * model to the view model map. KeyModule adds its class key to the key set. Both share one lazy
 * class key.
 */
package com.bratevo.bratevo.presentation.verify_number.verify;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VerifyNumberViewModel_HiltModules {
  private VerifyNumberViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(VerifyNumberViewModel.class)
    public abstract ViewModel binds(VerifyNumberViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(VerifyNumberViewModel.class)
    public static boolean provide() {
      // The entry only has to exist in the key set, so the value is always true.
      return true;
    }
  }
}
