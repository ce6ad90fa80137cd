/*
 * Sets the BratevoLinphoneManager field of CorePushReceiver. The injector keeps only the provider
 * and resolves it each time injectMembers runs. The static helper writes the value straight into
 * the receiver's field, so that field cannot be private.
 */
package com.bratevo.bratevo.presentation.push_notification;

import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CorePushReceiver_MembersInjector implements MembersInjector<CorePushReceiver> {
  private final Provider<BratevoLinphoneManager> bratevoLinphoneManagerProvider;

  private CorePushReceiver_MembersInjector(
      Provider<BratevoLinphoneManager> bratevoLinphoneManagerProvider) {
    this.bratevoLinphoneManagerProvider = bratevoLinphoneManagerProvider;
  }

  @Override
  public void injectMembers(CorePushReceiver instance) {
    injectBratevoLinphoneManager(instance, bratevoLinphoneManagerProvider.get());
  }

  public static MembersInjector<CorePushReceiver> create(
      Provider<BratevoLinphoneManager> bratevoLinphoneManagerProvider) {
    return new CorePushReceiver_MembersInjector(bratevoLinphoneManagerProvider);
  }

  public static void injectBratevoLinphoneManager(CorePushReceiver instance,
      BratevoLinphoneManager bratevoLinphoneManager) {
    // A plain assignment with no null check, so a null value from the provider is stored as is.
    instance.bratevoLinphoneManager = bratevoLinphoneManager;
  }
}
