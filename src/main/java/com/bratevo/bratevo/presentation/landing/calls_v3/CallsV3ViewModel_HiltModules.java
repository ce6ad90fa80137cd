/*
 * Registers CallsV3ViewModel with Hilt's view model maps. KeyModule contributes true under the
 * class's lazy key to the HiltViewModelMap.KeySet map, which flags it as injectable. BindsModule
 * puts the CallsV3ViewModel instance, typed as a ViewModel, into HiltViewModelMap under that same
 * key, so the two keys must stay identical.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CallsV3ViewModel_HiltModules {

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CallsV3ViewModel.class)
    public static boolean provide() {

      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CallsV3ViewModel.class)
    public abstract ViewModel binds(CallsV3ViewModel vm);
  }

  private CallsV3ViewModel_HiltModules() {
  }
}
