/*
 * Registers ChangePasswordViewModel with Hilt's ViewModel map and key set through two Dagger
 * modules that share one lazy class key.
 */
package com.bratevo.bratevo.presentation.profile.ui2.account_settings.change_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChangePasswordViewModel_HiltModules {
  private ChangePasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body: Dagger binds the injected ChangePasswordViewModel as a ViewModel entry in the
     * Hilt map under this key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ChangePasswordViewModel.class)
    public abstract ViewModel binds(ChangePasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the key matters, marking this ViewModel as present in the key
     * set.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ChangePasswordViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
