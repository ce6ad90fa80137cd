/*
 * Declares two Dagger modules keyed by NewOnboardingViewModel's class. BindsModule places the view
 * model in a map of ViewModel bindings. KeyModule places a constant true under the same lazy class
 * key in a second map.
 */
package com.bratevo.bratevo.presentation.new_onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewOnboardingViewModel_HiltModules {
  private NewOnboardingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes NewOnboardingViewModel as a ViewModel, so the map value is created by the view
     * model's own factory.
     */
    @Binds
    @LazyClassKey(NewOnboardingViewModel.class)
    @IntoMap
    public abstract ViewModel binds(NewOnboardingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so the entry only marks the key.
     */
    @Provides
    @LazyClassKey(NewOnboardingViewModel.class)
    @IntoMap
    public static boolean provide() {
      return true;
    }
  }
}
