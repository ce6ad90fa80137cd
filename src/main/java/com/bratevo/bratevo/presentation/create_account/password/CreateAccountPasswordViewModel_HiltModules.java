/*
 * Registers CreateAccountPasswordViewModel with Hilt's view model map through two Dagger modules
 * that share one lazy class key. BindsModule maps that key to the view model, typed as ViewModel.
 * KeyModule adds the same key to the key set.
 */
package com.bratevo.bratevo.presentation.create_account.password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CreateAccountPasswordViewModel_HiltModules {
  /**
   * Private constructor, so this outer class only groups the two nested modules and is never
   * instantiated.
   */
  private CreateAccountPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CreateAccountPasswordViewModel.class)
    public abstract ViewModel binds(CreateAccountPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CreateAccountPasswordViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
