/*
 * Supplies TimeProvider from ManagerModule with no inputs, sharing one factory that has no fields
 * through a lazily initialized holder class.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.presentation.common.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerModule_ProvideTimeProviderFactory implements Factory<TimeProvider> {
  @Override
  public TimeProvider get() {
    return provideTimeProvider();
  }

  public static ManagerModule_ProvideTimeProviderFactory create() {
    // Returns the shared factory; there are no fields, so no state is shared.
    return InstanceHolder.INSTANCE;
  }

  public static TimeProvider provideTimeProvider() {
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideTimeProvider());
  }

  private static final class InstanceHolder {
    private static final ManagerModule_ProvideTimeProviderFactory INSTANCE = new ManagerModule_ProvideTimeProviderFactory();
  }
}
