package com.bratevo.bratevo.presentation.push_notification;

/**
 * Performs member injection on {@link CorePushReceiver}.
 */
public interface CorePushReceiver_GeneratedInjector {
  /**
   * Fills the injectable fields of a receiver that has already been created.
   */
  void injectCorePushReceiver(CorePushReceiver corePushReceiver);
}
