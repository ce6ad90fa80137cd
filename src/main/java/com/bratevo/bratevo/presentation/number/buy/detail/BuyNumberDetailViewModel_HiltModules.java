/*
 * Registers BuyNumberDetailViewModel in Hilt's view model maps through two Dagger modules that
 * both key on the same class, so the view model can be looked up and created by that class.
 */
package com.bratevo.bratevo.presentation.number.buy.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BuyNumberDetailViewModel_HiltModules {
  private BuyNumberDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BuyNumberDetailViewModel.class)
    public abstract ViewModel binds(BuyNumberDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; the key's presence in the HiltViewModelMap.KeySet map carries the
     * information, not the boolean.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(BuyNumberDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
