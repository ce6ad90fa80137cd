/*
 * Hooks CodeVerificationViewModel into Hilt's view model map. BindsModule exposes the view model
 * as a ViewModel entry under its class key, and KeyModule records the same class key in Hilt's key
 * set.
 */
package com.bratevo.bratevo.presentation.code_verification;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CodeVerificationViewModel_HiltModules {
  private CodeVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CodeVerificationViewModel.class)
    public abstract ViewModel binds(CodeVerificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CodeVerificationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
