/*
 * Registers CallsViewModel with Hilt's view model lookup through two Dagger modules keyed by the
 * same class. BindsModule maps the class to the view model as a ViewModel, and KeyModule adds the
 * class to Hilt's key set.
 */
package com.bratevo.bratevo.presentation.calling;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CallsViewModel_HiltModules {
  private CallsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CallsViewModel.class)
    public abstract ViewModel binds(CallsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CallsViewModel.class)
    public static boolean provide() {
      // Only the presence of the key matters; the value is always true.
      return true;
    }
  }
}
