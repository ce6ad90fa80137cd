/*
 * Registers RewardDetailViewModel with Hilt's view-model map in two halves. BindsModule exposes
 * the concrete instance as a ViewModel, and KeyModule adds a true entry to the key set under the
 * same class key. Both use LazyClassKey, so each entry is keyed by the class name rather than by
 * the Class object.
 */
package com.bratevo.bratevo.presentation.profile.rewards.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RewardDetailViewModel_HiltModules {
  private RewardDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RewardDetailViewModel.class)
    public abstract ViewModel binds(RewardDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(RewardDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
