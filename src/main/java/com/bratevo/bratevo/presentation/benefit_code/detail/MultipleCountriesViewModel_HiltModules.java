/*
 * Puts MultipleCountriesViewModel into Hilt's view model map through two Dagger modules.
 * BindsModule maps the class key to the injected instance, typed as ViewModel. KeyModule maps the
 * same class key to a marker in the key set that tells Hilt this class is one of its view models.
 */
package com.bratevo.bratevo.presentation.benefit_code.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MultipleCountriesViewModel_HiltModules {
  private MultipleCountriesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(
        MultipleCountriesViewModel.class
    )
    public abstract ViewModel binds(MultipleCountriesViewModel input);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(
        MultipleCountriesViewModel.class
    )
    public static boolean provide() {
      // Only the presence of this key-set entry matters, not the returned value.
      return true;
    }
  }
}
