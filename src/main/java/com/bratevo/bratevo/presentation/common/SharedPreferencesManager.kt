package com.bratevo.bratevo.presentation.common

/**
 * Log tag visible only in this file.
 */
private const val TAG = "SharedPreferencesManager"
