/*
 * Builds ApiResponseCache objects for Dagger: each get() call asks the stored provider for a
 * Context and passes it to newInstance, which constructs a new ApiResponseCache.
 */
package com.bratevo.bratevo.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ApiResponseCache_Factory implements Factory<ApiResponseCache> {
  private final Provider<Context> contextProvider;

  private ApiResponseCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiResponseCache get() {
    return newInstance(contextProvider.get());
  }

  public static ApiResponseCache_Factory create(Provider<Context> contextProvider) {
    return new ApiResponseCache_Factory(contextProvider);
  }

  public static ApiResponseCache newInstance(Context context) {
    return new ApiResponseCache(context);
  }
}
