/*
 * Hooks UseReferralCodeViewModel into Hilt. BindsModule maps the class to the injected view model
 * in the @HiltViewModelMap map. KeyModule contributes the class as a key in the
 * @HiltViewModelMap.KeySet map.
 */
package com.bratevo.bratevo.presentation.referral_code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UseReferralCodeViewModel_HiltModules {
  private UseReferralCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(UseReferralCodeViewModel.class)
    public abstract ViewModel binds(UseReferralCodeViewModel useReferralCodeViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(UseReferralCodeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
