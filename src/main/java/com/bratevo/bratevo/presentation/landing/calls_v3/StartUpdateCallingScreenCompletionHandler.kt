/*
 * Accepts a collector and a nullable throwable; calling it has no effect.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import kotlinx.coroutines.flow.FlowCollector

suspend fun CallsV3ViewModel.startUpdateCallingScreenCompletionHandler(it: FlowCollector<Boolean>,e: Throwable?) {

}
