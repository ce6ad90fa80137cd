/*
 * Declares two Dagger modules that register ForgotPasswordUI2ViewModel with Hilt's view-model
 * lookup. BindsModule adds the injected instance to the map of ViewModel bindings keyed by class.
 * KeyModule adds the same class to the key set that tells Hilt it may create this view model.
 */
package com.bratevo.bratevo.presentation.forgot_password.ui2;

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
public final class ForgotPasswordUI2ViewModel_HiltModules {
  private ForgotPasswordUI2ViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ForgotPasswordUI2ViewModel.class)
    public abstract ViewModel binds(ForgotPasswordUI2ViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ForgotPasswordUI2ViewModel.class)
    public static boolean provide() {
      // Only the entry's presence in the key set matters; the value itself carries nothing more.
      return true;
    }
  }
}
