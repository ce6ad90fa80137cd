/*
 * Registers DataViewModel in Hilt's view model maps through two Dagger modules that both use the
 * DataViewModel class as their key. KeyModule puts the constant true into the key set, and
 * BindsModule maps the same key to the DataViewModel binding, exposed as a ViewModel.
 */
package com.bratevo.bratevo.presentation.landing.data;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DataViewModel_HiltModules {
  /**
   * Private, because the outer class only groups the two modules and is never instantiated.
   */
  private DataViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(DataViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DataViewModel.class)
    public abstract ViewModel binds(DataViewModel vm);
  }
}
