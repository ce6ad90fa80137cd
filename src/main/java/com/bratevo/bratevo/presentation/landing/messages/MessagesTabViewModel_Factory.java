/*
 * Builds MessagesTabViewModel objects for Dagger from three dependencies: the Linphone manager,
 * the user state manager and the event tracker. create() stores their providers, and each get()
 * call resolves all three in constructor order and passes them through newInstance to the
 * constructor. newInstance can also be called with ready objects and no providers.
 */
package com.bratevo.bratevo.presentation.landing.messages;

import com.bratevo.bratevo.domain.tracker.AppEventTracker;
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager;
import com.bratevo.bratevo.presentation.common.UserStateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessagesTabViewModel_Factory implements Factory<MessagesTabViewModel> {
  /**
   * Each dependency is held as a provider, so it is resolved only when get() is called.
   */
  private final Provider<BratevoLinphoneManager> linphoneManagerProvider;

  private final Provider<UserStateManager> userStateManagerProvider;

  private final Provider<AppEventTracker> appEventTrackerProvider;

  private MessagesTabViewModel_Factory(
      Provider<BratevoLinphoneManager> linphoneManagerProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    this.linphoneManagerProvider = linphoneManagerProvider;
    this.userStateManagerProvider = userStateManagerProvider;
    this.appEventTrackerProvider = appEventTrackerProvider;
  }

  @Override
  public MessagesTabViewModel get() {
    // Returns a new MessagesTabViewModel every time. Whether the Linphone manager it receives is
    // shared with other view models depends on that manager's binding, not on this factory.
    return newInstance(linphoneManagerProvider.get(), userStateManagerProvider.get(), appEventTrackerProvider.get());
  }

  public static MessagesTabViewModel_Factory create(
      Provider<BratevoLinphoneManager> linphoneManagerProvider,
      Provider<UserStateManager> userStateManagerProvider,
      Provider<AppEventTracker> appEventTrackerProvider) {
    return new MessagesTabViewModel_Factory(linphoneManagerProvider, userStateManagerProvider, appEventTrackerProvider);
  }

  public static MessagesTabViewModel newInstance(BratevoLinphoneManager linphoneManager,
      UserStateManager userStateManager, AppEventTracker appEventTracker) {
    return new MessagesTabViewModel(linphoneManager, userStateManager, appEventTracker);
  }
}
