/*
 * Links the service to its dependency component. componentManager builds one
 * ServiceComponentManager on first use, and generatedComponent exposes the component it holds.
 * inject casts that component to the BratevoFirebaseMessagingService injector and fills the
 * subclass's fields.
 */
package com.bratevo.bratevo.presentation.push_notification;

import com.google.firebase.messaging.FirebaseMessagingService;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of BratevoFirebaseMessagingService: injects the service in onCreate, before the subclass's
 * own code runs.
 */
public abstract class Hilt_BratevoFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // This is double-checked locking. The volatile field lets the unlocked check see a fully built
    // manager. The second check under the lock ensures only one manager is created when threads
    // race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag turns repeat calls into no-ops, so fields are injected at most once per instance.
    if (!injected) {
      injected = true;
      ((BratevoFirebaseMessagingService_GeneratedInjector) this.generatedComponent()).injectBratevoFirebaseMessagingService(UnsafeCasts.<BratevoFirebaseMessagingService>unsafeCast(this));
    }
  }
}
