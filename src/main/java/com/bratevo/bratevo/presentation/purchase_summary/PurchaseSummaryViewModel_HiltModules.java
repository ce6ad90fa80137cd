/*
 * Registers PurchaseSummaryViewModel with Hilt through two Dagger modules. BindsModule adds the
 * view model to the ViewModel map marked @HiltViewModelMap, keyed by its class. KeyModule adds the
 * same class key to the map marked @HiltViewModelMap.KeySet.
 */
package com.bratevo.bratevo.presentation.purchase_summary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PurchaseSummaryViewModel_HiltModules {
  private PurchaseSummaryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PurchaseSummaryViewModel.class)
    public abstract ViewModel binds(PurchaseSummaryViewModel purchaseSummaryViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PurchaseSummaryViewModel.class)
    public static boolean provide() {
      // The value is fixed at true; what the entry contributes is its class key.
      return true;
    }
  }
}
