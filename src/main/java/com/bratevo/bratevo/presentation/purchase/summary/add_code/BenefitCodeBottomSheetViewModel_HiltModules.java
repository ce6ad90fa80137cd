/*
 * Registers BenefitCodeBottomSheetViewModel in Hilt's view model map under a lazy class key.
 * BindsModule maps that key to the injected view model, typed as ViewModel, and KeyModule adds the
 * same key to the key set. Both entries must use the same key so the lookups match.
 */
package com.bratevo.bratevo.presentation.purchase.summary.add_code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BenefitCodeBottomSheetViewModel_HiltModules {
  private BenefitCodeBottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(BenefitCodeBottomSheetViewModel.class)
    public abstract ViewModel binds(BenefitCodeBottomSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(BenefitCodeBottomSheetViewModel.class)
    public static boolean provide() {
      // The map entry's value is a constant; only the key's presence in the set matters here.
      return true;
    }
  }
}
