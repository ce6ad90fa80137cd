/*
 * Registers ChangeNumberViewModel in Hilt's view-model multibindings. BindsModule maps its lazy
 * class key to the injected instance as a ViewModel, and KeyModule adds the same key to the key
 * set. Private constructors leave only the annotated methods in use.
 */
package com.bratevo.bratevo.presentation.number.buy.change;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChangeNumberViewModel_HiltModules {
  private ChangeNumberViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ChangeNumberViewModel.class)
    public abstract ViewModel binds(ChangeNumberViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ChangeNumberViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
