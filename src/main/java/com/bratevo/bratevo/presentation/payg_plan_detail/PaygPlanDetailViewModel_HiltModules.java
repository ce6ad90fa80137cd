/*
 * Declares two Dagger modules that register PaygPlanDetailViewModel with Hilt, each keyed by its
 * class through LazyClassKey.
 */
package com.bratevo.bratevo.presentation.payg_plan_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaygPlanDetailViewModel_HiltModules {
  private PaygPlanDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel in the Hilt view-model map, keyed by its class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PaygPlanDetailViewModel.class)
    public abstract ViewModel binds(PaygPlanDetailViewModel paygPlanDetailViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class key to the key set; the returned true only marks that the key is
     * present.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PaygPlanDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
