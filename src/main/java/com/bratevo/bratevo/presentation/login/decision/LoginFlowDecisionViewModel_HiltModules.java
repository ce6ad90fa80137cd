/*
 * Registers LoginFlowDecisionViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the view model into the ViewModel map under its class key. KeyModule adds the
 * same class key to a key set, which marks the class as one that can be injected.
 */
package com.bratevo.bratevo.presentation.login.decision;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoginFlowDecisionViewModel_HiltModules {
  private LoginFlowDecisionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LoginFlowDecisionViewModel.class)
    public abstract ViewModel binds(LoginFlowDecisionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the presence of the key matters, so the value is the constant true.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(LoginFlowDecisionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
