/*
 * Adds CancelBratevoNumberViewModel to Hilt's view model maps. BindsModule exposes the injected
 * instance as a ViewModel keyed by its class, and KeyModule adds the same class key to the key
 * set.
 */
package com.bratevo.bratevo.presentation.number.manage.cancel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CancelBratevoNumberViewModel_HiltModules {
  private CancelBratevoNumberViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only upcasts; the instance itself still comes from the binding that constructs
     * CancelBratevoNumberViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CancelBratevoNumberViewModel.class)
    public abstract ViewModel binds(CancelBratevoNumberViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CancelBratevoNumberViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
