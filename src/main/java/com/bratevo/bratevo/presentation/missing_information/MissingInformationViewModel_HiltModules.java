/*
 * Registers MissingInformationViewModel in Hilt's view-model multibindings under a lazy class key
 * for that class. BindsModule maps the key to the injected view model, typed as ViewModel.
 * KeyModule puts the same key into the key set. The outer class and both modules have private
 * constructors, so only their annotated methods are used.
 */
package com.bratevo.bratevo.presentation.missing_information;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MissingInformationViewModel_HiltModules {
  private MissingInformationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MissingInformationViewModel.class)
    public abstract ViewModel binds(MissingInformationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MissingInformationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
