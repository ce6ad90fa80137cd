/*
 * Hands out SavedStateHandlerManager objects through Dagger's Factory interface: create returns
 * one shared factory that the holder class builds on first use, and each get call constructs a new
 * manager.
 */
package com.bratevo.bratevo.presentation.common;

import dagger.internal.Factory;

public final class SavedStateHandlerManager_Factory implements Factory<SavedStateHandlerManager> {
  @Override
  public SavedStateHandlerManager get() {
    return newInstance();
  }

  public static SavedStateHandlerManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SavedStateHandlerManager newInstance() {
    return new SavedStateHandlerManager();
  }

  private static final class InstanceHolder {
    private static final SavedStateHandlerManager_Factory INSTANCE = new SavedStateHandlerManager_Factory();
  }
}
