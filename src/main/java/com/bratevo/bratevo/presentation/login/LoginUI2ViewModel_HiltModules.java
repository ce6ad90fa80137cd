/*
 * Registers LoginUI2ViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the instance binding into the ViewModel map, and KeyModule marks the class in
 * the key set with true. Both use the class name as the key through LazyClassKey.
 */
package com.bratevo.bratevo.presentation.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginUI2ViewModel_HiltModules {
  private LoginUI2ViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LoginUI2ViewModel.class)
    public abstract ViewModel binds(LoginUI2ViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(LoginUI2ViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
