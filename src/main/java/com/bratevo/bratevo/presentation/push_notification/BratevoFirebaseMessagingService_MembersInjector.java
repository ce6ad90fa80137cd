/*
 * Fills the two injected fields of BratevoFirebaseMessagingService after the service object
 * already exists. injectMembers resolves the SharedPreferencesManager provider first and then the
 * BratevoLinphoneManager provider. It writes each result straight into the matching field through
 * a static helper, so those fields must stay non-private and reachable from this package.
 */
package com.bratevo.bratevo.presentation.push_notification;

import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager;
import com.bratevo.bratevo.presentation.common.SharedPreferencesManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BratevoFirebaseMessagingService_MembersInjector implements MembersInjector<BratevoFirebaseMessagingService> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<BratevoLinphoneManager> bratevoLinphoneManagerProvider;

  private BratevoFirebaseMessagingService_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<BratevoLinphoneManager> bratevoLinphoneManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.bratevoLinphoneManagerProvider = bratevoLinphoneManagerProvider;
  }

  @Override
  public void injectMembers(BratevoFirebaseMessagingService instance) {
    // The fields are set one after another. If the second provider throws, the first field is
    // already assigned and the instance is left partly injected.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectBratevoLinphoneManager(instance, bratevoLinphoneManagerProvider.get());
  }

  public static MembersInjector<BratevoFirebaseMessagingService> create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<BratevoLinphoneManager> bratevoLinphoneManagerProvider) {
    return new BratevoFirebaseMessagingService_MembersInjector(sharedPreferencesManagerProvider, bratevoLinphoneManagerProvider);
  }

  /**
   * Public and static, so one field can be assigned without building an injector.
   */
  public static void injectSharedPreferencesManager(BratevoFirebaseMessagingService instance,
      SharedPreferencesManager sharedPreferencesManager) {
    // Overwrites any earlier value with no check, so a null argument is stored as is.
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectBratevoLinphoneManager(BratevoFirebaseMessagingService instance,
      BratevoLinphoneManager bratevoLinphoneManager) {
    // Same direct write as the other setter, with no null check.
    instance.bratevoLinphoneManager = bratevoLinphoneManager;
  }
}
