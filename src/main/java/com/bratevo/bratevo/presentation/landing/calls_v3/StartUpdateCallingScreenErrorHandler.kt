/*
 * Accepts a collector and a non-null throwable; calling it has no effect.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import kotlinx.coroutines.flow.FlowCollector

suspend fun CallsV3ViewModel.startUpdateCallingScreenErrorHandler(
    it: FlowCollector<Boolean>,
    e: Throwable
) {

}
