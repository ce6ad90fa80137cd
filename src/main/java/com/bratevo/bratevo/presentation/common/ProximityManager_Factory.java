/*
 * Builds ProximityManager objects from a single Context provider; each get creates a new manager.
 */
package com.bratevo.bratevo.presentation.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProximityManager_Factory implements Factory<ProximityManager> {
  private final Provider<Context> contextProvider;

  private ProximityManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProximityManager get() {
    // ProximityManager is also one of the values that BratevoLinphoneManager_Factory asks for
    // through its own provider.
    return newInstance(contextProvider.get());
  }

  public static ProximityManager_Factory create(Provider<Context> contextProvider) {
    return new ProximityManager_Factory(contextProvider);
  }

  public static ProximityManager newInstance(Context context) {
    return new ProximityManager(context);
  }
}
