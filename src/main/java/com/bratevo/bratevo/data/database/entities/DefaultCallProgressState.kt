package com.bratevo.bratevo.data.database.entities

import com.bratevo.bratevo.presentation.landing.calls.CallProgressStateEnum

/**
 * Data class for the DEFAULT state.
 */
data class DefaultCallProgressState(
    override val label: String = CallProgressStateEnum.DEFAULT.state
): CallProgressState()
