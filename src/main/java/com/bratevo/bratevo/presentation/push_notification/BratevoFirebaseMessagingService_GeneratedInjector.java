package com.bratevo.bratevo.presentation.push_notification;

/**
 * Performs member injection on {@link BratevoFirebaseMessagingService}.
 */
public interface BratevoFirebaseMessagingService_GeneratedInjector {
  /**
   * Fills the injectable fields of a service that has already been created.
   */
  void injectBratevoFirebaseMessagingService(BratevoFirebaseMessagingService bratevoFirebaseMessagingService);
}
