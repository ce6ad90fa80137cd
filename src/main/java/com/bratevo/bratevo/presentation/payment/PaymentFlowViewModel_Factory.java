/*
 * Builds PaymentFlowViewModel instances for Dagger from four providers: the add-card, delete-card
 * and payment-methods use cases plus the event tracker. create wraps the providers, and the
 * private constructor only stores them. get draws one value from each provider and passes them to
 * newInstance, which forwards them to the constructor in the same order.
 */
package com.bratevo.bratevo.presentation.payment;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.payment.AddCardUseCase;
import com.bratevo.bratevo.domain.usecase.payment.DeleteCardUseCase;
import com.bratevo.bratevo.domain.usecase.payment.PaymentMethodsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentFlowViewModel_Factory implements Factory<PaymentFlowViewModel> {
  private final Provider<AddCardUseCase> addCardUseCaseProvider;

  private final Provider<DeleteCardUseCase> deleteCardUseCaseProvider;

  private final Provider<PaymentMethodsUseCase> paymentMethodsUseCaseProvider;

  private final Provider<AppEventTracker> appsEventTrackerProvider;

  /**
   * Stores the providers without calling them; nothing is fetched until get runs.
   */
  private PaymentFlowViewModel_Factory(Provider<AddCardUseCase> addCardUseCaseProvider,
      Provider<DeleteCardUseCase> deleteCardUseCaseProvider,
      Provider<PaymentMethodsUseCase> paymentMethodsUseCaseProvider,
      Provider<AppEventTracker> appsEventTrackerProvider) {
    this.addCardUseCaseProvider = addCardUseCaseProvider;
    this.deleteCardUseCaseProvider = deleteCardUseCaseProvider;
    this.paymentMethodsUseCaseProvider = paymentMethodsUseCaseProvider;
    this.appsEventTrackerProvider = appsEventTrackerProvider;
  }

  @Override
  public PaymentFlowViewModel get() {
    // Every call asks the four providers again and returns a new view model built from their
    // current values. The argument order here must match newInstance.
    return newInstance(addCardUseCaseProvider.get(), deleteCardUseCaseProvider.get(), paymentMethodsUseCaseProvider.get(), appsEventTrackerProvider.get());
  }

  public static PaymentFlowViewModel_Factory create(
      Provider<AddCardUseCase> addCardUseCaseProvider,
      Provider<DeleteCardUseCase> deleteCardUseCaseProvider,
      Provider<PaymentMethodsUseCase> paymentMethodsUseCaseProvider,
      Provider<AppEventTracker> appsEventTrackerProvider) {
    return new PaymentFlowViewModel_Factory(addCardUseCaseProvider, deleteCardUseCaseProvider, paymentMethodsUseCaseProvider, appsEventTrackerProvider);
  }

  /**
   * Static, so callers holding ready dependencies can build the view model without a factory
   * instance.
   */
  public static PaymentFlowViewModel newInstance(AddCardUseCase addCardUseCase,
      DeleteCardUseCase deleteCardUseCase, PaymentMethodsUseCase paymentMethodsUseCase,
      AppEventTracker appsEventTracker) {
    return new PaymentFlowViewModel(addCardUseCase, deleteCardUseCase, paymentMethodsUseCase, appsEventTracker);
  }
}
