/*
 * Registers ListNumbersViewModel with Hilt through two Dagger modules keyed by the same class.
 * BindsModule adds it to the map of ViewModel bindings, and KeyModule adds its class to the key
 * set Hilt consults to decide which classes it builds.
 */
package com.bratevo.bratevo.presentation.number.manage.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ListNumbersViewModel_HiltModules {
  private ListNumbersViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ListNumbersViewModel.class)
    public abstract ViewModel binds(ListNumbersViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ListNumbersViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
