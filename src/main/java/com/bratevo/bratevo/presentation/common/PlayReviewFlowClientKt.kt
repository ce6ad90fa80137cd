/*
 * Holds the log tag used by the Play review client.
 */
package com.bratevo.bratevo.presentation.common

internal const val TAG = "PlayReviewFlowClient"
