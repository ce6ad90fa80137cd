/*
 * Creates a ProximityManager from a Context through ManagerModule, fetching the Context from its
 * provider each time get() runs. The ProximityManager type is also a dependency of the
 * BratevoLinphoneManager factory.
 */
package com.bratevo.bratevo.data.di;

import android.content.Context;

import com.bratevo.bratevo.presentation.common.ProximityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideProximityManagerFactory implements Factory<ProximityManager> {
  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideProximityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProximityManager get() {
    // No instance is kept here, so every call runs the module method again.
    return provideProximityManager(contextProvider.get());
  }

  public static ManagerModule_ProvideProximityManagerFactory create(Provider<Context> contextProvider) {
    return new ManagerModule_ProvideProximityManagerFactory(contextProvider);
  }

  public static ProximityManager provideProximityManager(Context context) {
    // Null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideProximityManager(context));
  }
}
