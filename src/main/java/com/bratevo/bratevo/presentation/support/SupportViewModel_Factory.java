/*
 * Builds SupportViewModel instances for Dagger from four providers. These supply the
 * share-feedback use case, the get-help use case, the user state manager and the DomainProvider.
 * Each get call asks every provider for one value and forwards the values through newInstance to
 * the constructor. The create method only stores the providers, so nothing is resolved until get
 * runs.
 */
package com.bratevo.bratevo.presentation.support;

import com.bratevo.bratevo.common.DomainProvider;
import com.bratevo.bratevo.domain.usecase.support.PostGetHelpUseCase;
import com.bratevo.bratevo.domain.usecase.support.PostShareFeedbackUseCase;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final Provider<PostShareFeedbackUseCase> postShareFeedbackUseCaseProvider;

  private final Provider<PostGetHelpUseCase> postGetHelpUseCaseProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  /**
   * Holds the provider for the DomainProvider argument, which is passed fourth to the constructor.
   */
  private final Provider<DomainProvider> domainProvider;

  private SupportViewModel_Factory(
      Provider<PostShareFeedbackUseCase> postShareFeedbackUseCaseProvider,
      Provider<PostGetHelpUseCase> postGetHelpUseCaseProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<DomainProvider> domainProvider) {
    this.postShareFeedbackUseCaseProvider = postShareFeedbackUseCaseProvider;
    this.postGetHelpUseCaseProvider = postGetHelpUseCaseProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.domainProvider = domainProvider;
  }

  @Override
  public SupportViewModel get() {
    // The arguments must follow the constructor's parameter order. Each provider's scoping decides
    // whether these dependencies are shared across SupportViewModel instances.
    return newInstance(postShareFeedbackUseCaseProvider.get(), postGetHelpUseCaseProvider.get(), userStateManagerProvider.get(), domainProvider.get());
  }

  public static SupportViewModel_Factory create(
      Provider<PostShareFeedbackUseCase> postShareFeedbackUseCaseProvider,
      Provider<PostGetHelpUseCase> postGetHelpUseCaseProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<DomainProvider> domainProvider) {
    return new SupportViewModel_Factory(postShareFeedbackUseCaseProvider, postGetHelpUseCaseProvider, userStateManagerProvider, domainProvider);
  }

  /**
   * Static entry point that builds the view model directly when all four dependencies are already
   * at hand.
   */
  public static SupportViewModel newInstance(
      PostShareFeedbackUseCase postShareFeedbackUseCase, PostGetHelpUseCase postGetHelpUseCase,
      UserStateManager userStateManager, DomainProvider domainProvider) {
    return new SupportViewModel(postShareFeedbackUseCase, postGetHelpUseCase, userStateManager, domainProvider);
  }
}
