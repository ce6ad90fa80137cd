/*
 * Builds MessageDetailsViewModel instances for Dagger by holding one provider per constructor
 * dependency. create() is the only way to obtain the factory, because the constructor is private.
 * Each get() call then asks every provider for a value and passes the five values to newInstance,
 * which calls the view model constructor.
 */
package com.bratevo.bratevo.presentation.landing.messages.details;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.call.StartCallUseCase;
import com.bratevo.bratevo.domain.usecase.messages.MessageDetailsUseCase;
import com.bratevo.bratevo.domain.usecase.messages.OpenContactInfoUseCase;
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageDetailsViewModel_Factory implements Factory<MessageDetailsViewModel> {
  /**
   * Only providers are stored here, and none of them is asked for a value until get() runs.
   */
  private final Provider<MessageDetailsUseCase> messageDetailsUseCaseProvider;

  private final Provider<OpenContactInfoUseCase> openContactInfoUseCaseProvider;

  private final Provider<StartCallUseCase> startCallUseCaseProvider;

  private final Provider<BratevoLinphoneManager> linphoneManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private MessageDetailsViewModel_Factory(
      Provider<MessageDetailsUseCase> messageDetailsUseCaseProvider,
      Provider<OpenContactInfoUseCase> openContactInfoUseCaseProvider,
      Provider<StartCallUseCase> startCallUseCaseProvider,
      Provider<BratevoLinphoneManager> linphoneManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.messageDetailsUseCaseProvider = messageDetailsUseCaseProvider;
    this.openContactInfoUseCaseProvider = openContactInfoUseCaseProvider;
    this.startCallUseCaseProvider = startCallUseCaseProvider;
    this.linphoneManagerProvider = linphoneManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public MessageDetailsViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried in constructor order.
    // newInstance uses new, so every call returns a fresh view model, while whether the
    // dependencies themselves are shared is up to each provider.
    return newInstance(messageDetailsUseCaseProvider.get(), openContactInfoUseCaseProvider.get(), startCallUseCaseProvider.get(), linphoneManagerProvider.get(), appEventTrackerProvider.get());
  }

  public static MessageDetailsViewModel_Factory create(
      Provider<MessageDetailsUseCase> messageDetailsUseCaseProvider,
      Provider<OpenContactInfoUseCase> openContactInfoUseCaseProvider,
      Provider<StartCallUseCase> startCallUseCaseProvider,
      Provider<BratevoLinphoneManager> linphoneManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new MessageDetailsViewModel_Factory(messageDetailsUseCaseProvider, openContactInfoUseCaseProvider, startCallUseCaseProvider, linphoneManagerProvider, appEventTrackerProvider);
  }

  /**
   * Static so callers that already hold the dependencies can build the view model without wrapping
   * them in providers; the parameter order must match the MessageDetailsViewModel constructor.
   */
  public static MessageDetailsViewModel newInstance(MessageDetailsUseCase messageDetailsUseCase,
      OpenContactInfoUseCase openContactInfoUseCase, StartCallUseCase startCallUseCase,
      BratevoLinphoneManager linphoneManager, AppEventTracker appEventTracker) {
    return new MessageDetailsViewModel(messageDetailsUseCase, openContactInfoUseCase, startCallUseCase, linphoneManager, appEventTracker);
  }
}
