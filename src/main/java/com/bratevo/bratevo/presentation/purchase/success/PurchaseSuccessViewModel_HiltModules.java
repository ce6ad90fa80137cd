/*
 * Registers PurchaseSuccessViewModel with Hilt's view model maps. BindsModule puts the instance
 * binding into the map keyed by the class, and KeyModule adds the same class key to the key set,
 * so the two entries must keep matching keys.
 */
package com.bratevo.bratevo.presentation.purchase.success;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PurchaseSuccessViewModel_HiltModules {
  private PurchaseSuccessViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PurchaseSuccessViewModel.class)
    public abstract ViewModel binds(PurchaseSuccessViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PurchaseSuccessViewModel.class)
    public static boolean provide() {
      // The value is always true; only the presence of the key matters.
      return true;
    }
  }
}
