package com.bratevo.bratevo.data.database.entities

import com.bratevo.bratevo.presentation.landing.calls.CallProgressStateEnum

/**
 * Data class for the CONNECTED state.
 */
data class Connected(
    override val label: String = CallProgressStateEnum.CONNECTED.state
): CallProgressState()
