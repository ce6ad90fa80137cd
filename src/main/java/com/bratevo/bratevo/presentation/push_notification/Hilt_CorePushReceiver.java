/*
 * Injection waits until onReceive, because a broadcast receiver gets its Context only there. The
 * component is fetched from that context through BroadcastReceiverComponentManager.
 */
package com.bratevo.bratevo.presentation.push_notification;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import org.linphone.core.tools.LinphonePushNotificationMessageReceiver;

/**
 * Base class of CorePushReceiver: injects the receiver on its first broadcast, then lets Linphone's
 * receiver handle the push.
 */
public abstract class Hilt_CorePushReceiver extends LinphonePushNotificationMessageReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  protected void inject(Context context) {
    // Double-checked lock on the volatile flag: later broadcasts skip the lock. The flag is set
    // only after injection returns, so if injection throws, it is tried again on the next
    // broadcast.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((CorePushReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectCorePushReceiver(UnsafeCasts.<CorePushReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
    super.onReceive(context, intent);
  }
}
