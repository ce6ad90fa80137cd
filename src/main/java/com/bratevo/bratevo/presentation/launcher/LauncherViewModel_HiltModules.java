/*
 * Registers LauncherViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the instance binding into the ViewModel map, and KeyModule puts a true entry
 * under the same class key into the key set. Both are keyed by class name through LazyClassKey.
 */
package com.bratevo.bratevo.presentation.launcher;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LauncherViewModel_HiltModules {
  private LauncherViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LauncherViewModel.class)
    public abstract ViewModel binds(LauncherViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(LauncherViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
