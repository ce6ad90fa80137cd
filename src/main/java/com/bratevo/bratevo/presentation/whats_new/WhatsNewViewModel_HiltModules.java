/*
 * Registers WhatsNewViewModel with Hilt's view model maps. BindsModule maps the class key to the
 * bound instance, and KeyModule adds the same class key to Hilt's key set.
 */
package com.bratevo.bratevo.presentation.whats_new;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WhatsNewViewModel_HiltModules {
  private WhatsNewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(WhatsNewViewModel.class)
    public abstract ViewModel binds(WhatsNewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(WhatsNewViewModel.class)
    public static boolean provide() {
      // Fixed marker value; only the key's presence in the set matters.
      return true;
    }
  }
}
