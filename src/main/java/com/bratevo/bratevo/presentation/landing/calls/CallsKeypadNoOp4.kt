package com.bratevo.bratevo.presentation.landing.calls

/**
 * Holds an empty lambda that can serve as a keypad callback that does nothing.
 */
internal val callsKeypadNoOpFour = {}
