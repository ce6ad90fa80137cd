package com.bratevo.bratevo.data.di;

import android.content.Context;

import com.bratevo.bratevo.common.ApiResponseCache;
import com.bratevo.bratevo.data.interceptor.BratevoInterceptor;
import com.bratevo.bratevo.data.interceptor.HostSelectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RetrofitModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<BratevoInterceptor> bratevoInterceptorProvider;

  private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

  private final Provider<ApiResponseCache> apiResponseCacheProvider;

  public RetrofitModule_ProvideHttpClientFactory(Provider<Context> contextProvider, Provider<BratevoInterceptor> bratevoInterceptorProvider, Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider, Provider<ApiResponseCache> apiResponseCacheProvider) {
    this.contextProvider = contextProvider;
    this.bratevoInterceptorProvider = bratevoInterceptorProvider;
    this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    this.apiResponseCacheProvider = apiResponseCacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(contextProvider.get(), bratevoInterceptorProvider.get(), hostSelectionInterceptorProvider.get(), apiResponseCacheProvider.get());
  }

  public static RetrofitModule_ProvideHttpClientFactory create(Provider<Context> contextProvider, Provider<BratevoInterceptor> bratevoInterceptorProvider, Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider, Provider<ApiResponseCache> apiResponseCacheProvider) {
    return new RetrofitModule_ProvideHttpClientFactory(contextProvider, bratevoInterceptorProvider, hostSelectionInterceptorProvider, apiResponseCacheProvider);
  }

  public static OkHttpClient provideHttpClient(Context context, BratevoInterceptor bratevoInterceptor, HostSelectionInterceptor hostSelectionInterceptor, ApiResponseCache apiResponseCache) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideHttpClient(context, bratevoInterceptor, hostSelectionInterceptor, apiResponseCache));
  }
}
