/*
 * Builds DataViewModel objects for Dagger. The factory keeps one provider for each of the five
 * constructor dependencies, and every get() call takes a value from each provider and passes them
 * to the constructor through newInstance. create() is the only way to get a factory, because the
 * constructor is private. Callers that already hold the dependencies can call newInstance directly
 * and skip the providers.
 */
package com.bratevo.bratevo.presentation.landing.data;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.domain.usecase.data_tab.DataTabUseCase;
import com.bratevo.bratevo.domain.usecase.trip_data.TripDataAllMonthsUseCase;
import com.bratevo.bratevo.presentation.common.RemoteConfigManager;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DataViewModel_Factory implements Factory<DataViewModel> {
  /**
   * Providers are stored instead of values, so no dependency is resolved until get() runs.
   * Building the factory therefore creates none of the use cases or managers.
   */
  private final Provider<DataTabUseCase> dataTabUseCaseProvider;

  private final Provider<TripDataAllMonthsUseCase> tripDataAllMonthsUseCaseProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private DataViewModel_Factory(Provider<DataTabUseCase> dataTabUseCaseProvider,
      Provider<TripDataAllMonthsUseCase> tripDataAllMonthsUseCaseProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.dataTabUseCaseProvider = dataTabUseCaseProvider;
    this.tripDataAllMonthsUseCaseProvider = tripDataAllMonthsUseCaseProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public DataViewModel get() {
    return newInstance(dataTabUseCaseProvider.get(), tripDataAllMonthsUseCaseProvider.get(), remoteConfigManagerProvider.get(), userStateManagerProvider.get(), appEventTrackerProvider.get());
  }

  /**
   * Only captures the five providers and calls none of them, so building the factory stays cheap
   * even when the dependencies are expensive to create.
   */
  public static DataViewModel_Factory create(Provider<DataTabUseCase> dataTabUseCaseProvider,
      Provider<TripDataAllMonthsUseCase> tripDataAllMonthsUseCaseProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new DataViewModel_Factory(dataTabUseCaseProvider, tripDataAllMonthsUseCaseProvider, remoteConfigManagerProvider, userStateManagerProvider, appEventTrackerProvider);
  }

  /**
   * Static, so the view model can be built from ready-made objects, for example in a test, with no
   * providers involved.
   */
  public static DataViewModel newInstance(DataTabUseCase dataTabUseCase,
      TripDataAllMonthsUseCase tripDataAllMonthsUseCase, RemoteConfigManager remoteConfigManager,
      UserStateManager userStateManager, AppEventTracker appEventTracker) {
    return new DataViewModel(dataTabUseCase, tripDataAllMonthsUseCase, remoteConfigManager, userStateManager, appEventTracker);
  }
}
