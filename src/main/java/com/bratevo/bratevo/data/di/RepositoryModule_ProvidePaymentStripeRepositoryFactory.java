/*
 * Supplies PaymentStripeRepository from RepositoryModule with no inputs, so a single factory with
 * no fields serves every caller through a lazily initialized holder class.
 */
package com.bratevo.bratevo.data.di;

import com.bratevo.bratevo.domain.repository.PaymentStripeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidePaymentStripeRepositoryFactory implements Factory<PaymentStripeRepository> {
  @Override
  public PaymentStripeRepository get() {
    return providePaymentStripeRepository();
  }

  public static RepositoryModule_ProvidePaymentStripeRepositoryFactory create() {
    // Returns the shared instance instead of a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static PaymentStripeRepository providePaymentStripeRepository() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePaymentStripeRepository());
  }

  /**
   * The JVM initializes this class on first access, so the factory is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final RepositoryModule_ProvidePaymentStripeRepositoryFactory INSTANCE = new RepositoryModule_ProvidePaymentStripeRepositoryFactory();
  }
}
