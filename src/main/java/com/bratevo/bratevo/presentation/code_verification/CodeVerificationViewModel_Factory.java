/*
 * Builds CodeVerificationViewModel for Dagger from two providers, one per use case. get resolves
 * both on every call and passes them in order to newInstance, which calls the constructor. create
 * is a static alternative to the constructor, and no instance is cached.
 */
package com.bratevo.bratevo.presentation.code_verification;

import com.bratevo.bratevo.domain.usecase.code_verification.GetCodeVerificationAgainUseCase;
import com.bratevo.bratevo.domain.usecase.code_verification.PostCodeVerificationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodeVerificationViewModel_Factory implements Factory<CodeVerificationViewModel> {
  private final Provider<PostCodeVerificationUseCase> postCodeVerificationUseCaseProvider;

  private final Provider<GetCodeVerificationAgainUseCase> getCodeVerificationAgainUseCaseProvider;

  public CodeVerificationViewModel_Factory(
      Provider<PostCodeVerificationUseCase> postCodeVerificationUseCaseProvider,
      Provider<GetCodeVerificationAgainUseCase> getCodeVerificationAgainUseCaseProvider) {
    this.postCodeVerificationUseCaseProvider = postCodeVerificationUseCaseProvider;
    this.getCodeVerificationAgainUseCaseProvider = getCodeVerificationAgainUseCaseProvider;
  }

  @Override
  public CodeVerificationViewModel get() {
    // The post provider is resolved before the "again" provider, and each call returns a new view
    // model.
    return newInstance(postCodeVerificationUseCaseProvider.get(), getCodeVerificationAgainUseCaseProvider.get());
  }

  public static CodeVerificationViewModel_Factory create(
      Provider<PostCodeVerificationUseCase> postCodeVerificationUseCaseProvider,
      Provider<GetCodeVerificationAgainUseCase> getCodeVerificationAgainUseCaseProvider) {
    return new CodeVerificationViewModel_Factory(postCodeVerificationUseCaseProvider, getCodeVerificationAgainUseCaseProvider);
  }

  public static CodeVerificationViewModel newInstance(
      PostCodeVerificationUseCase postCodeVerificationUseCase,
      GetCodeVerificationAgainUseCase getCodeVerificationAgainUseCase) {
    // The two use case types differ, so passing them in the wrong order fails to compile unless
    // one type is assignable to the other.
    return new CodeVerificationViewModel(postCodeVerificationUseCase, getCodeVerificationAgainUseCase);
  }
}
