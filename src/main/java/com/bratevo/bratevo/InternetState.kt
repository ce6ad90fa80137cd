package com.bratevo.bratevo

/**
 * A data class, so a StateFlow holding it skips a state equal to the current one.
 */
data class InternetState(
    val internetStatus: InternetStatus
)
