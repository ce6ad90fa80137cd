/*
 * Registers CreateAccountViewModel with Hilt's view model map through two Dagger modules that
 * share one lazy class key. BindsModule maps that key to the view model, typed as ViewModel.
 * KeyModule adds the same key to the key set.
 */
package com.bratevo.bratevo.presentation.create_account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateAccountViewModel_HiltModules {
  /**
   * Private constructor, so this outer class only groups the two nested modules.
   */
  private CreateAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CreateAccountViewModel.class)
    public abstract ViewModel binds(CreateAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CreateAccountViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
