/*
 * Registers DestinationsUI2ViewModel with Hilt's view model maps under a lazy class key.
 * BindsModule binds the class as a ViewModel map entry, and KeyModule puts the same key into the
 * key set.
 */
package com.bratevo.bratevo.presentation.destinations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DestinationsUI2ViewModel_HiltModules {
  private DestinationsUI2ViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DestinationsUI2ViewModel.class)
    public abstract ViewModel binds(DestinationsUI2ViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(DestinationsUI2ViewModel.class)
    public static boolean provide() {
      // The entry's value is always true; only the key being present is used.
      return true;
    }
  }
}
