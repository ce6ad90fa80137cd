/*
 * Injects the concrete receiver's dependencies through the component that
 * BroadcastReceiverComponentManager returns for the incoming Context, at most once per receiver
 * instance.
 */
package com.bratevo.bratevo.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of NotificationActionReceiver: injects the receiver on its first broadcast. The
 * subclass's onReceive must call super.onReceive first.
 */
public abstract class Hilt_NotificationActionReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  protected void inject(Context context) {
    // The volatile flag lets later broadcasts skip the lock, and the second check under the lock
    // stops two racing threads from both injecting.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((NotificationActionReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectNotificationActionReceiver(UnsafeCasts.<NotificationActionReceiver>unsafeCast(this));
          // The flag is set only after injection returns, so if injection throws, it stays false
          // and the next broadcast tries again.
          injected = true;
        }
      }
    }
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
