/*
 * Registers ForgotPasswordSetPasswordViewModel with Hilt through two Dagger modules. BindsModule
 * maps the view model's class to its injected instance in the ViewModel map. KeyModule puts the
 * same class into the key set Hilt checks before creating a view model.
 */
package com.bratevo.bratevo.presentation.forgot_password.ui2.set_password;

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
public final class ForgotPasswordSetPasswordViewModel_HiltModules {
  private ForgotPasswordSetPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ForgotPasswordSetPasswordViewModel.class)
    public abstract ViewModel binds(ForgotPasswordSetPasswordViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ForgotPasswordSetPasswordViewModel.class)
    public static boolean provide() {
      // The entry's presence marks the class; the boolean value is not otherwise used here.
      return true;
    }
  }
}
