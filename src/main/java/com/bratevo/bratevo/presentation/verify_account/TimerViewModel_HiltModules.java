/*
 * Registers TimerViewModel with Hilt. BindsModule maps its class key to the instance, typed as
 * ViewModel. KeyModule adds that same class key to Hilt's view-model key set.
 */
package com.bratevo.bratevo.presentation.verify_account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TimerViewModel_HiltModules {
  private TimerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TimerViewModel.class)
    public abstract ViewModel binds(TimerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(TimerViewModel.class)
    public static boolean provide() {
      // Always true; only the key's presence in the set matters.
      return true;
    }
  }
}
