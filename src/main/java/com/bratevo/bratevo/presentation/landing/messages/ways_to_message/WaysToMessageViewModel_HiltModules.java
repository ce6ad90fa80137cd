/*
 * Wires WaysToMessageViewModel into Hilt's view-model maps. BindsModule binds the class as a
 * ViewModel under its lazy class key, while KeyModule records that same key in the key set.
 */
package com.bratevo.bratevo.presentation.landing.messages.ways_to_message;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WaysToMessageViewModel_HiltModules {
  private WaysToMessageViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(WaysToMessageViewModel.class)
    public abstract ViewModel binds(WaysToMessageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(WaysToMessageViewModel.class)
    public static boolean provide() {
      // Returning true just marks the class key as present in the set.
      return true;
    }
  }
}
