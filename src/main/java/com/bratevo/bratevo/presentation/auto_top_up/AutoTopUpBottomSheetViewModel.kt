package com.bratevo.bratevo.presentation.auto_top_up

/**
 * Private to this file; the value is in milliseconds, so 1.9 seconds.
 */
private const val BACKEND_SETTLE_DELAY_MS = 1900L
