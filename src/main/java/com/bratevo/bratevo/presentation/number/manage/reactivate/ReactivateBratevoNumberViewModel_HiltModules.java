/*
 * Registers ReactivateBratevoNumberViewModel with Hilt through two Dagger modules sharing one lazy
 * class key. BindsModule exposes the view model as a ViewModel entry in Hilt's map, and KeyModule
 * marks its class in the key set Hilt reads to know which view models it can create.
 */
package com.bratevo.bratevo.presentation.number.manage.reactivate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReactivateBratevoNumberViewModel_HiltModules {
  private ReactivateBratevoNumberViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ReactivateBratevoNumberViewModel.class)
    public abstract ViewModel binds(ReactivateBratevoNumberViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ReactivateBratevoNumberViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
