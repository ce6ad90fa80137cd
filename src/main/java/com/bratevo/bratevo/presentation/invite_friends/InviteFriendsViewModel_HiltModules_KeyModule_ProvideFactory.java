/*
 * Supplies KeyModule's boolean as a Dagger Factory. Both get and the static provide delegate to
 * KeyModule.provide. Because the factory holds no state, create returns one shared instance.
 */
package com.bratevo.bratevo.presentation.invite_friends;

import dagger.internal.Factory;

public final class InviteFriendsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InviteFriendsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InviteFriendsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initialises INSTANCE lazily and thread-safely the first time create
   * reads it.
   */
  private static final class InstanceHolder {
    private static final InviteFriendsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InviteFriendsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
