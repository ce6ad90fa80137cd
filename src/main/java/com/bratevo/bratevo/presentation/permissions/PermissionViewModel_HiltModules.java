/*
 * Registers PermissionViewModel with Hilt's view model machinery through two Dagger modules that
 * share the same lazy class key. One module puts the instance into the view model map, and the
 * other marks that key in the key set.
 */
package com.bratevo.bratevo.presentation.permissions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PermissionViewModel_HiltModules {
  private PermissionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PermissionViewModel.class)
    public abstract ViewModel binds(PermissionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PermissionViewModel.class)
    public static boolean provide() {
      // Only the presence of this entry matters; the value is a fixed marker.
      return true;
    }
  }
}
