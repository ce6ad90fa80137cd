/*
 * Declares two Dagger modules that register PayGViewModel with Hilt, both keyed by its class
 * through LazyClassKey.
 */
package com.bratevo.bratevo.presentation.pay_g;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PayGViewModel_HiltModules {
  private PayGViewModel_HiltModules() {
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
    @LazyClassKey(PayGViewModel.class)
    public abstract ViewModel binds(PayGViewModel payGViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class to the key set; the returned true only marks that the key is present.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PayGViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
