/*
 * Supplies CanIActivateESIMUseCase instances through Dagger's Factory interface. It holds three
 * providers and, on every get() call, pulls one value from each and hands them to newInstance. The
 * private constructor leaves create as the way to build the factory, and newInstance serves
 * callers that already have the content engine use case, context and dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.esim;

import android.content.Context;

import com.bratevo.bratevo.domain.usecase.content.ContentEngineUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CanIActivateESIMUseCase_Factory implements Factory<CanIActivateESIMUseCase> {
  private final Provider<ContentEngineUseCase> contentEngineUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private CanIActivateESIMUseCase_Factory(Provider<ContentEngineUseCase> contentEngineUseCaseProvider,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contentEngineUseCaseProvider = contentEngineUseCaseProvider;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CanIActivateESIMUseCase get() {
    // Each call builds a new use case; any sharing of the three dependencies between instances
    // comes only from the providers themselves.
    return newInstance(contentEngineUseCaseProvider.get(), contextProvider.get(), dispatcherProvider.get());
  }

  public static CanIActivateESIMUseCase_Factory create(
      Provider<ContentEngineUseCase> contentEngineUseCaseProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CanIActivateESIMUseCase_Factory(contentEngineUseCaseProvider, contextProvider, dispatcherProvider);
  }

  public static CanIActivateESIMUseCase newInstance(ContentEngineUseCase contentEngineUseCase,
      Context context, CoroutineDispatcher dispatcher) {
    // Parameter order here is content engine, context, dispatcher, and get() must pass values in
    // that same order.
    return new CanIActivateESIMUseCase(contentEngineUseCase, context, dispatcher);
  }
}
