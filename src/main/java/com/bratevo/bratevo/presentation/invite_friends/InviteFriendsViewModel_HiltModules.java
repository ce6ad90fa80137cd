/*
 * Holds two Dagger modules keyed by InviteFriendsViewModel's class. BindsModule adds the view
 * model to a map of ViewModel bindings. KeyModule adds a boolean entry under the same lazy class
 * key to a second map.
 */
package com.bratevo.bratevo.presentation.invite_friends;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InviteFriendsViewModel_HiltModules {
  private InviteFriendsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel, so the map value comes from the view model's
     * own factory.
     */
    @Binds
    @LazyClassKey(InviteFriendsViewModel.class)
    @IntoMap
    public abstract ViewModel binds(InviteFriendsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is constant true, so the entry only records the key.
     */
    @Provides
    @LazyClassKey(InviteFriendsViewModel.class)
    @IntoMap
    public static boolean provide() {
      return true;
    }
  }
}
