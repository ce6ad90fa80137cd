/*
 * Injects the BratevoLinphoneManager into CallNotificationService. create stores the provider, and
 * each injectMembers call resolves it once and assigns the result to the service's field through
 * the static helper. Because the helper writes the field directly, that field must stay visible
 * from this package.
 */
package com.bratevo.bratevo.presentation.push_notification;

import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CallNotificationService_MembersInjector implements MembersInjector<CallNotificationService> {
  private final Provider<BratevoLinphoneManager> bratevoLinphoneManagerProvider;

  private CallNotificationService_MembersInjector(
      Provider<BratevoLinphoneManager> bratevoLinphoneManagerProvider) {
    this.bratevoLinphoneManagerProvider = bratevoLinphoneManagerProvider;
  }

  @Override
  public void injectMembers(CallNotificationService instance) {
    // The provider is resolved on every call, so injecting the same service twice can replace its
    // manager, depending on how the provider is scoped.
    injectBratevoLinphoneManager(instance, bratevoLinphoneManagerProvider.get());
  }

  public static MembersInjector<CallNotificationService> create(
      Provider<BratevoLinphoneManager> bratevoLinphoneManagerProvider) {
    return new CallNotificationService_MembersInjector(bratevoLinphoneManagerProvider);
  }

  public static void injectBratevoLinphoneManager(CallNotificationService instance,
      BratevoLinphoneManager bratevoLinphoneManager) {
    instance.bratevoLinphoneManager = bratevoLinphoneManager;
  }
}
