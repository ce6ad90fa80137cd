/*
 * Supplies EsimHandler through ManagerModule with no inputs, so one factory held in a lazily
 * initialized holder class serves all callers.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.presentation.activate_esim.EsimHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerModule_ProvideEsimHandlerFactory implements Factory<EsimHandler> {
  @Override
  public EsimHandler get() {
    return provideEsimHandler();
  }

  public static ManagerModule_ProvideEsimHandlerFactory create() {
    // Returns the shared factory; it has no fields, so sharing it shares no state.
    return InstanceHolder.INSTANCE;
  }

  public static EsimHandler provideEsimHandler() {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideEsimHandler());
  }

  private static final class InstanceHolder {
    private static final ManagerModule_ProvideEsimHandlerFactory INSTANCE = new ManagerModule_ProvideEsimHandlerFactory();
  }
}
