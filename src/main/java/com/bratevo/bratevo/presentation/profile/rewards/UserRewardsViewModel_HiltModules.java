/*
 * Registers UserRewardsViewModel for Hilt. BindsModule places the instance in the view model map
 * under its class key as a ViewModel, while KeyModule adds that class key to the key set by
 * providing true.
 */
package com.bratevo.bratevo.presentation.profile.rewards;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserRewardsViewModel_HiltModules {
  private UserRewardsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: the map value is the injected UserRewardsViewModel itself, upcast to
     * ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(UserRewardsViewModel.class)
    public abstract ViewModel binds(UserRewardsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(UserRewardsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
