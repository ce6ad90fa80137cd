/*
 * Builds the BratevoDatabase through DatabaseModule from a Context supplied by the injected
 * Provider.
 */
package com.bratevo.bratevo.data.di;

import android.content.Context;

import com.bratevo.bratevo.data.database.BratevoDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetBratevoDatabaseFactory implements Factory<BratevoDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_GetBratevoDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BratevoDatabase get() {
    // Each call asks the module again; since this class caches nothing, any single-instance
    // guarantee must come from the binding's scope.
    return getBratevoDatabase(contextProvider.get());
  }

  public static DatabaseModule_GetBratevoDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_GetBratevoDatabaseFactory(contextProvider);
  }

  public static BratevoDatabase getBratevoDatabase(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.getBratevoDatabase(context));
  }
}
