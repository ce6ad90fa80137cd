/*
 * Registers LogoutViewModel with Hilt's view-model lookup. BindsModule puts the view model into a
 * map keyed by its class, and KeyModule puts the same class key into a separate key set, so the
 * lookup can tell which classes have a binding.
 */
package com.bratevo.bratevo.presentation.profile.ui2.logout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LogoutViewModel_HiltModules {
  private LogoutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * An abstract binds method needs no body; Dagger takes the LogoutViewModel from its own
     * binding and stores it under the ViewModel type.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(LogoutViewModel.class)
    public abstract ViewModel binds(LogoutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(LogoutViewModel.class)
    public static boolean provide() {
      // Only the key of this entry is used, so the value is a fixed true.
      return true;
    }
  }
}
