/*
 * Builds PostCacheInterceptor objects by resolving an ApiResponseCache from its provider and
 * passing it to the constructor.
 */
package com.bratevo.bratevo.common;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PostCacheInterceptor_Factory implements Factory<PostCacheInterceptor> {
  private final Provider<ApiResponseCache> apiResponseCacheProvider;

  private PostCacheInterceptor_Factory(Provider<ApiResponseCache> apiResponseCacheProvider) {
    this.apiResponseCacheProvider = apiResponseCacheProvider;
  }

  @Override
  public PostCacheInterceptor get() {
    // The cache is fetched on every call, so whether interceptors share one cache depends only on
    // how the ApiResponseCache provider is bound.
    return newInstance(apiResponseCacheProvider.get());
  }

  public static PostCacheInterceptor_Factory create(
      Provider<ApiResponseCache> apiResponseCacheProvider) {
    return new PostCacheInterceptor_Factory(apiResponseCacheProvider);
  }

  public static PostCacheInterceptor newInstance(ApiResponseCache apiResponseCache) {
    return new PostCacheInterceptor(apiResponseCache);
  }
}
