/*
 * Registers ConversationsViewModel for Hilt's view model lookup under a single class key.
 * BindsModule puts the instance into the @HiltViewModelMap map as a ViewModel, and KeyModule adds
 * a true marker to the matching key set. Both entries use the same LazyClassKey, so they must stay
 * in step.
 */
package com.bratevo.bratevo.presentation.landing.messages.conversations;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConversationsViewModel_HiltModules {
  private ConversationsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ConversationsViewModel.class)
    public abstract ViewModel binds(ConversationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ConversationsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
