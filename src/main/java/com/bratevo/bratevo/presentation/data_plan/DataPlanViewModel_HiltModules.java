/*
 * Registers DataPlanViewModel with Hilt's view model maps under a lazy class key. BindsModule
 * binds the class as a ViewModel map entry, and KeyModule puts the same key into the key set.
 */
package com.bratevo.bratevo.presentation.data_plan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DataPlanViewModel_HiltModules {
  private DataPlanViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DataPlanViewModel.class)
    public abstract ViewModel binds(DataPlanViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(DataPlanViewModel.class)
    public static boolean provide() {
      // Only the presence of the key is used; the value is always true.
      return true;
    }
  }
}
