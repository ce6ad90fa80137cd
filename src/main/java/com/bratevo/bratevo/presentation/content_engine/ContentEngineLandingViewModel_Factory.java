/*
 * Constructs ContentEngineLandingViewModel for Dagger from a landing-info use case and an event
 * tracker. The factory keeps a Provider for each dependency. get() resolves both Providers and
 * passes the values to newInstance, which calls the constructor.
 */
package com.bratevo.bratevo.presentation.content_engine;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.content.GetLandingInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContentEngineLandingViewModel_Factory implements Factory<ContentEngineLandingViewModel> {
  /**
   * Holding the Provider defers resolving the use case until get() runs.
   */
  private final Provider<GetLandingInfoUseCase> landingInfoUseCaseProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private ContentEngineLandingViewModel_Factory(
      Provider<GetLandingInfoUseCase> landingInfoUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.landingInfoUseCaseProvider = landingInfoUseCaseProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public ContentEngineLandingViewModel get() {
    // Both providers are queried on every call; the use case comes first, matching the
    // constructor.
    return newInstance(landingInfoUseCaseProvider.get(), appEventTrackerProvider.get());
  }

  public static ContentEngineLandingViewModel_Factory create(
      Provider<GetLandingInfoUseCase> landingInfoUseCaseProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    // The constructor is private, so factories come only from here; the providers are stored, not
    // called.
    return new ContentEngineLandingViewModel_Factory(landingInfoUseCaseProvider, appEventTrackerProvider);
  }

  public static ContentEngineLandingViewModel newInstance(
      GetLandingInfoUseCase landingInfoUseCase, AppEventTracker appEventTracker) {
    // Lets callers construct the view model directly when both dependencies are already available.
    return new ContentEngineLandingViewModel(landingInfoUseCase, appEventTracker);
  }
}
