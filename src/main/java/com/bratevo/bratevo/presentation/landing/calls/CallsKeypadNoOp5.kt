package com.bratevo.bratevo.presentation.landing.calls

/**
 * Does nothing when called; invoking it any number of times changes nothing.
 */
internal val callsKeypadNoOpFive = {}
