/*
 * Registers TransactionHistoryViewModel with Hilt's view-model map in two halves. BindsModule
 * exposes the concrete instance as a ViewModel, and KeyModule puts a true entry into the key set
 * under the same class key. Both use LazyClassKey, so the entry is keyed by the class name rather
 * than the Class object.
 */
package com.bratevo.bratevo.presentation.profile.ui2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TransactionHistoryViewModel_HiltModules {
  private TransactionHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TransactionHistoryViewModel.class)
    public abstract ViewModel binds(TransactionHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(TransactionHistoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
