/*
 * Registers RewardCoverageViewModel for Hilt. BindsModule maps its class key to the injected
 * instance typed as ViewModel, and KeyModule adds that same class key to Hilt's key set by
 * providing true.
 */
package com.bratevo.bratevo.presentation.profile.rewards.coverage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RewardCoverageViewModel_HiltModules {
  private RewardCoverageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RewardCoverageViewModel.class)
    public abstract ViewModel binds(RewardCoverageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is only a marker; it is the presence of the class key in the set that
     * matters.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(RewardCoverageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
