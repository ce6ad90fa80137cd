package com.bratevo.bratevo.presentation.landing.calls

/**
 * Does nothing when invoked; it keeps no state and has no side effects.
 */
internal val callsKeypadNoOpThree = {}
