/*
 * Registers MessagesTabViewModel with Hilt's view model maps through two Dagger modules that use
 * the same class key. KeyModule adds true to the key set, marking the class as available, and
 * BindsModule maps that key to the MessagesTabViewModel binding, exposed as a ViewModel.
 */
package com.bratevo.bratevo.presentation.landing.messages;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MessagesTabViewModel_HiltModules {
  /**
   * Private, because the outer class only groups the two modules.
   */
  private MessagesTabViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MessagesTabViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MessagesTabViewModel.class)
    public abstract ViewModel binds(MessagesTabViewModel vm);
  }
}
