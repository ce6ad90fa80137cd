/*
 * Registers MainActivityViewModel with Hilt's ViewModel factory: BindsModule puts the instance
 * into the ViewModel map and KeyModule adds its class to the key set, both under the same lazy
 * class key.
 */
package com.bratevo.bratevo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainActivityViewModel_HiltModules {
  /**
   * The private constructor means the class is never instantiated; it only groups the two modules.
   */
  private MainActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds MainActivityViewModel to the ViewModel map, keyed lazily by its class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MainActivityViewModel.class)
    public abstract ViewModel binds(MainActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MainActivityViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
