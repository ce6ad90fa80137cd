package com.bratevo.bratevo.presentation.landing.calls

/**
 * Invoking this does nothing and returns Unit; it holds no state.
 */
internal val callsKeypadNoOpOne = {}
