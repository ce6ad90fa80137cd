/*
 * Fills the bratevoLinphoneManager field of an existing NotificationActionReceiver. injectMembers
 * pulls a value from the stored provider and hands it to the static setter.
 */
package com.bratevo.bratevo.common;

import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NotificationActionReceiver_MembersInjector implements MembersInjector<NotificationActionReceiver> {
  private final Provider<BratevoLinphoneManager> bratevoLinphoneManagerProvider;

  private NotificationActionReceiver_MembersInjector(
      Provider<BratevoLinphoneManager> bratevoLinphoneManagerProvider) {
    this.bratevoLinphoneManagerProvider = bratevoLinphoneManagerProvider;
  }

  @Override
  public void injectMembers(NotificationActionReceiver instance) {
    // Must run before the receiver reads bratevoLinphoneManager. Until it runs, the field keeps
    // its prior value.
    injectBratevoLinphoneManager(instance, bratevoLinphoneManagerProvider.get());
  }

  public static MembersInjector<NotificationActionReceiver> create(
      Provider<BratevoLinphoneManager> bratevoLinphoneManagerProvider) {
    return new NotificationActionReceiver_MembersInjector(bratevoLinphoneManagerProvider);
  }

  /**
   * Assigns the field directly, so the field must be visible from this package. No provider is
   * needed when the caller already holds the manager.
   */
  public static void injectBratevoLinphoneManager(NotificationActionReceiver instance,
      BratevoLinphoneManager bratevoLinphoneManager) {
    instance.bratevoLinphoneManager = bratevoLinphoneManager;
  }
}
