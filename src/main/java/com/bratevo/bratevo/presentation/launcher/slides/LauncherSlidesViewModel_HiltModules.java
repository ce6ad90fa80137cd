/*
 * Registers LauncherSlidesViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule adds the instance binding to the ViewModel map, and KeyModule adds a true entry
 * under the same class key to the key set. Both are keyed by class name through LazyClassKey.
 */
package com.bratevo.bratevo.presentation.launcher.slides;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LauncherSlidesViewModel_HiltModules {
  private LauncherSlidesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LauncherSlidesViewModel.class)
    public abstract ViewModel binds(LauncherSlidesViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(LauncherSlidesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
