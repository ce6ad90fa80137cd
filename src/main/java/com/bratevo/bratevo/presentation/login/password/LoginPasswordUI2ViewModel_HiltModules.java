/*
 * Registers LoginPasswordUI2ViewModel for Hilt's view-model lookup. BindsModule maps the view
 * model's class key to the view model as a ViewModel. KeyModule puts the same key into the key set
 * that marks the class as injectable, using the constant true as the value.
 */
package com.bratevo.bratevo.presentation.login.password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginPasswordUI2ViewModel_HiltModules {
  private LoginPasswordUI2ViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LoginPasswordUI2ViewModel.class)
    public abstract ViewModel binds(LoginPasswordUI2ViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(LoginPasswordUI2ViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
