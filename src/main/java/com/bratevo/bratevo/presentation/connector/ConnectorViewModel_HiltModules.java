/*
 * Registers ConnectorViewModel with Hilt's view-model maps. BindsModule maps its class key to the
 * instance typed as ViewModel. KeyModule puts the same key into the key set with the value true.
 */
package com.bratevo.bratevo.presentation.connector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConnectorViewModel_HiltModules {
  private ConnectorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds ConnectorViewModel as a ViewModel map entry keyed lazily by its class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ConnectorViewModel.class)
    public abstract ViewModel binds(ConnectorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ConnectorViewModel.class)
    public static boolean provide() {
      // A marker value; only the key's presence in the set matters.
      return true;
    }
  }
}
