/*
 * Makes PurchasedNumberDetailViewModel known to Hilt. BindsModule adds it as a ViewModel to the
 * HiltViewModelMap map under its class key, and KeyModule records that same key in the key set.
 */
package com.bratevo.bratevo.presentation.number.manage.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PurchasedNumberDetailViewModel_HiltModules {
  private PurchasedNumberDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract because Binds needs no body; Dagger supplies the instance from the view model's own
     * binding.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PurchasedNumberDetailViewModel.class)
    public abstract ViewModel binds(PurchasedNumberDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PurchasedNumberDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
