/*
 * Feeds the key-set entry to Dagger. get boxes the result of provide, which delegates to
 * KeyModule.provide and so always yields true. create returns one shared instance, built by the
 * holder class on first access.
 */
package com.bratevo.bratevo.presentation.missing_information;

import dagger.internal.Factory;

public final class MissingInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MissingInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MissingInformationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class-loading of this holder builds the single instance lazily and thread-safely.
   */
  private static final class InstanceHolder {
    static final MissingInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MissingInformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
