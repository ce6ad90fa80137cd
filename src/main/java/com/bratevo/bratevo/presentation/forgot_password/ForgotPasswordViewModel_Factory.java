/*
 * Builds ForgotPasswordViewModel objects from six providers. Four supply the forgot-password use
 * cases for requesting, verifying, resending and changing the password with a code; the other two
 * supply the ReCaptcha and device managers. The constructor, or create, stores the providers, and
 * each get call resolves every one of them once and hands the values to newInstance. newInstance
 * calls the view model constructor, so get and direct callers build the view model the same way.
 */
package com.bratevo.bratevo.presentation.forgot_password;

import com.bratevo.bratevo.domain.usecase.forgot_password.GetForgotPasswordUseCase;
import com.bratevo.bratevo.domain.usecase.forgot_password.GetResendForgotPasswordUseCase;
import com.bratevo.bratevo.domain.usecase.forgot_password.PostChangePasswordWithCodeUseCase;
import com.bratevo.bratevo.domain.usecase.forgot_password.PostVerifyForgotPasswordUseCase;
import com.bratevo.bratevo.presentation.common.DeviceManager;
import com.bratevo.bratevo.presentation.common.ReCaptchaManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  /**
   * Holding providers defers resolution to get, so each view model built receives whatever the
   * providers yield at that time.
   */
  private final Provider<GetForgotPasswordUseCase> getForgotPasswordUseCaseProvider;

  private final Provider<PostVerifyForgotPasswordUseCase> postVerifyForgotPasswordUseCaseProvider;

  private final Provider<GetResendForgotPasswordUseCase> getResendForgotPasswordUseCaseProvider;

  private final Provider<PostChangePasswordWithCodeUseCase> postChangePasswordWithCodeUseCaseProvider;

  private final Provider<ReCaptchaManager> reCaptchaManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * Assigns the six providers without calling any of them, so creating the factory constructs no
   * dependency.
   */
  public ForgotPasswordViewModel_Factory(
      Provider<GetForgotPasswordUseCase> getForgotPasswordUseCaseProvider,
      Provider<PostVerifyForgotPasswordUseCase> postVerifyForgotPasswordUseCaseProvider,
      Provider<GetResendForgotPasswordUseCase> getResendForgotPasswordUseCaseProvider,
      Provider<PostChangePasswordWithCodeUseCase> postChangePasswordWithCodeUseCaseProvider,
      Provider<ReCaptchaManager> reCaptchaManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.getForgotPasswordUseCaseProvider = getForgotPasswordUseCaseProvider;
    this.postVerifyForgotPasswordUseCaseProvider = postVerifyForgotPasswordUseCaseProvider;
    this.getResendForgotPasswordUseCaseProvider = getResendForgotPasswordUseCaseProvider;
    this.postChangePasswordWithCodeUseCaseProvider = postChangePasswordWithCodeUseCaseProvider;
    this.reCaptchaManagerProvider = reCaptchaManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  /**
   * The arguments are evaluated left to right, resolving the providers in field order. Every call
   * returns a distinct view model, since newInstance always uses new.
   */
  @Override
  public ForgotPasswordViewModel get() {
    return newInstance(getForgotPasswordUseCaseProvider.get(), postVerifyForgotPasswordUseCaseProvider.get(), getResendForgotPasswordUseCaseProvider.get(), postChangePasswordWithCodeUseCaseProvider.get(), reCaptchaManagerProvider.get(), deviceManagerProvider.get());
  }

  /**
   * Returns a new factory on each call, because every instance holds its own providers.
   */
  public static ForgotPasswordViewModel_Factory create(
      Provider<GetForgotPasswordUseCase> getForgotPasswordUseCaseProvider,
      Provider<PostVerifyForgotPasswordUseCase> postVerifyForgotPasswordUseCaseProvider,
      Provider<GetResendForgotPasswordUseCase> getResendForgotPasswordUseCaseProvider,
      Provider<PostChangePasswordWithCodeUseCase> postChangePasswordWithCodeUseCaseProvider,
      Provider<ReCaptchaManager> reCaptchaManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new ForgotPasswordViewModel_Factory(getForgotPasswordUseCaseProvider, postVerifyForgotPasswordUseCaseProvider, getResendForgotPasswordUseCaseProvider, postChangePasswordWithCodeUseCaseProvider, reCaptchaManagerProvider, deviceManagerProvider);
  }

  /**
   * Constructs the view model from already resolved values. The parameter order mirrors both get
   * and the view model constructor.
   */
  public static ForgotPasswordViewModel newInstance(
      GetForgotPasswordUseCase getForgotPasswordUseCase,
      PostVerifyForgotPasswordUseCase postVerifyForgotPasswordUseCase,
      GetResendForgotPasswordUseCase getResendForgotPasswordUseCase,
      PostChangePasswordWithCodeUseCase postChangePasswordWithCodeUseCase,
      ReCaptchaManager reCaptchaManager, DeviceManager deviceManager) {
    return new ForgotPasswordViewModel(getForgotPasswordUseCase, postVerifyForgotPasswordUseCase, getResendForgotPasswordUseCase, postChangePasswordWithCodeUseCase, reCaptchaManager, deviceManager);
  }
}
