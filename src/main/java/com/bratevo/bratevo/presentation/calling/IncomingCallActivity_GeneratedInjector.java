/*
 * Declares one method that takes an IncomingCallActivity to inject its members.
 */
package com.bratevo.bratevo.presentation.calling;

public interface IncomingCallActivity_GeneratedInjector {
  void injectIncomingCallActivity(IncomingCallActivity incomingCallActivity);
}
