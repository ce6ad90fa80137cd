/*
 * Ends the chain built in these files: a BratevoRepository from its provider goes to
 * GetSellingPriceUseCase's constructor. It calls the constructor directly, so no null check is
 * needed.
 */
package com.bratevo.bratevo.domain.usecase.selling_price;

import com.bratevo.bratevo.domain.repository.BratevoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSellingPriceUseCase_Factory implements Factory<GetSellingPriceUseCase> {
  private final Provider<BratevoRepository> repositoryProvider;

  public GetSellingPriceUseCase_Factory(Provider<BratevoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSellingPriceUseCase get() {
    // Each get() creates a new use case with whatever repository the provider returns at that
    // moment.
    return newInstance(repositoryProvider.get());
  }

  public static GetSellingPriceUseCase_Factory create(
      Provider<BratevoRepository> repositoryProvider) {
    return new GetSellingPriceUseCase_Factory(repositoryProvider);
  }

  public static GetSellingPriceUseCase newInstance(BratevoRepository repository) {
    return new GetSellingPriceUseCase(repository);
  }
}
