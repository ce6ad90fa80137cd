package com.bratevo.bratevo.presentation.add_funds;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddFundsUI2ViewModel_HiltModules {
  /**
   * Only holds the nested modules and is never instantiated.
   */
  private AddFundsUI2ViewModel_HiltModules() {
  }

  /**
   * Binds the view model into the map of view models, keyed by its class.
   */
  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the same class key as the KeyModule entry.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AddFundsUI2ViewModel.class)
    public abstract ViewModel binds(AddFundsUI2ViewModel vm);
  }

  /**
   * Registers the view model's class as a key in the map of view model keys.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(AddFundsUI2ViewModel.class)
    public static boolean provide() {
      // Only the presence of the key matters. The constant true carries no other meaning.
      return true;
    }
  }
}
