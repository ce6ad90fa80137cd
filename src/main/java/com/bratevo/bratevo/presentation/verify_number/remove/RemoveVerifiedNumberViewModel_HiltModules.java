/*
 * Registers RemoveVerifiedNumberViewModel with Hilt through two Dagger modules. BindsModule puts
 * the view model into the view model map. KeyModule adds the same class key to the key set. Both
 * use one lazy class key, so the two entries must stay in step.
 */
package com.bratevo.bratevo.presentation.verify_number.remove;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RemoveVerifiedNumberViewModel_HiltModules {
  private RemoveVerifiedNumberViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RemoveVerifiedNumberViewModel.class)
    public abstract ViewModel binds(RemoveVerifiedNumberViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(RemoveVerifiedNumberViewModel.class)
    public static boolean provide() {
      // The key set only needs the entry to exist, so the value is the constant true.
      return true;
    }
  }
}
