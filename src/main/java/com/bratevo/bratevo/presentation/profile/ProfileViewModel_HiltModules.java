/*
 * Declares the Dagger modules for ProfileViewModel. BindsModule maps the view model's class key to
 * a ViewModel binding. KeyModule maps the same lazy class key to the constant true.
 */
package com.bratevo.bratevo.presentation.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes ProfileViewModel as a ViewModel, so the map value comes from the view model's own
     * factory.
     */
    @Binds
    @LazyClassKey(ProfileViewModel.class)
    @IntoMap
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so the entry only records the class key.
     */
    @Provides
    @LazyClassKey(ProfileViewModel.class)
    @IntoMap
    public static boolean provide() {
      return true;
    }
  }
}
