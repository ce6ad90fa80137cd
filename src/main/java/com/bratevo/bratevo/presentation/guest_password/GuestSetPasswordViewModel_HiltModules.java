/*
 * Declares the Dagger modules that make GuestSetPasswordViewModel available through Hilt.
 * BindsModule contributes the injected instance to the ViewModel map under its class key.
 * KeyModule adds the class to the key set Hilt uses to recognise view models it can build.
 */
package com.bratevo.bratevo.presentation.guest_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class GuestSetPasswordViewModel_HiltModules {
  private GuestSetPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(GuestSetPasswordViewModel.class)
    public abstract ViewModel binds(GuestSetPasswordViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(GuestSetPasswordViewModel.class)
    public static boolean provide() {
      // Only the entry's presence in the key set matters; the true value adds nothing more.
      return true;
    }
  }
}
