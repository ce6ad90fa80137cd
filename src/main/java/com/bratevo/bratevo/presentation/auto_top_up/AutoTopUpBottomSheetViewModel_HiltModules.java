package com.bratevo.bratevo.presentation.auto_top_up;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AutoTopUpBottomSheetViewModel_HiltModules {
  /**
   * Only holds the nested modules and is never instantiated.
   */
  private AutoTopUpBottomSheetViewModel_HiltModules() {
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
    @LazyClassKey(AutoTopUpBottomSheetViewModel.class)
    public abstract ViewModel binds(AutoTopUpBottomSheetViewModel vm);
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
    @LazyClassKey(AutoTopUpBottomSheetViewModel.class)
    public static boolean provide() {
      // Only the presence of the key matters. The constant true carries no other meaning.
      return true;
    }
  }
}
