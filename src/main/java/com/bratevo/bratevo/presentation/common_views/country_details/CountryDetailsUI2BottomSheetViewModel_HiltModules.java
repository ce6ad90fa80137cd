/*
 * Registers CountryDetailsUI2BottomSheetViewModel with Hilt's view-model maps in two parts keyed
 * by the same LazyClassKey. BindsModule maps the key to the view model, typed as ViewModel.
 * KeyModule adds the key to the key set with the value true.
 */
package com.bratevo.bratevo.presentation.common_views.country_details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CountryDetailsUI2BottomSheetViewModel_HiltModules {
  private CountryDetailsUI2BottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel entry in the Hilt view-model map.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CountryDetailsUI2BottomSheetViewModel.class)
    public abstract ViewModel binds(CountryDetailsUI2BottomSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CountryDetailsUI2BottomSheetViewModel.class)
    public static boolean provide() {
      // A constant marker; the key-set entry records only that the key is present.
      return true;
    }
  }
}
