/*
 * Produces a ReviewFlowClient from a Context by delegating to ManagerModule. The Context is read
 * from its provider only inside get(), and the module's result is checked for null before it is
 * returned.
 */
package com.bratevo.bratevo.data.di;

import android.content.Context;

import com.bratevo.bratevo.presentation.common.ReviewFlowClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideReviewFlowClientFactory implements Factory<ReviewFlowClient> {
  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideReviewFlowClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReviewFlowClient get() {
    // The module method runs on each call; this factory does not cache the client.
    return provideReviewFlowClient(contextProvider.get());
  }

  public static ManagerModule_ProvideReviewFlowClientFactory create(Provider<Context> contextProvider) {
    return new ManagerModule_ProvideReviewFlowClientFactory(contextProvider);
  }

  public static ReviewFlowClient provideReviewFlowClient(Context context) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideReviewFlowClient(context));
  }
}
