/*
 * Declares two Dagger modules that register PaymentFlowViewModel with Hilt, both keyed by its
 * class through LazyClassKey.
 */
package com.bratevo.bratevo.presentation.payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentFlowViewModel_HiltModules {
  private PaymentFlowViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel in the Hilt view-model map under its class key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PaymentFlowViewModel.class)
    public abstract ViewModel binds(PaymentFlowViewModel paymentFlowViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class key to the key set; the true value only marks that the key is present.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PaymentFlowViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
