/*
 * Supplies the key-set marker for the landing view model: get() and provide() both return
 * KeyModule.provide(), which is true. create() returns one shared instance.
 */
package com.bratevo.bratevo.presentation.content_engine;

import dagger.internal.Factory;

public final class ContentEngineLandingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContentEngineLandingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContentEngineLandingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built once, on the first read of INSTANCE, through JVM lazy class initialization.
   */
  private static final class InstanceHolder {
    static final ContentEngineLandingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentEngineLandingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
