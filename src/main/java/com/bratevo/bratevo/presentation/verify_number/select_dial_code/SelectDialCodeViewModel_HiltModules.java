/*
 * Registers SelectDialCodeViewModel with Hilt through two Dagger modules. BindsModule puts the
 * view model into the view model map. KeyModule adds its class key to the key set. Both share one
 * lazy class key and must stay in step.
 */
package com.bratevo.bratevo.presentation.verify_number.select_dial_code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectDialCodeViewModel_HiltModules {
  private SelectDialCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SelectDialCodeViewModel.class)
    public abstract ViewModel binds(SelectDialCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SelectDialCodeViewModel.class)
    public static boolean provide() {
      // Only the presence of the key in the set matters, so the value is the constant true.
      return true;
    }
  }
}
