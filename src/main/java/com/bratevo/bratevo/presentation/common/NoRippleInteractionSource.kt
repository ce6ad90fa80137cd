/*
 * Interaction source that discards every interaction and exposes an empty flow, so indications
 * such as ripples never receive press or hover events; tryEmit still reports success.
 */
package com.bratevo.bratevo.presentation.common

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class NoRippleInteractionSource: MutableInteractionSource{
    override val interactions: Flow<Interaction> = emptyFlow()

    override suspend fun emit(interaction: Interaction) {}

    override fun tryEmit(interaction: Interaction): Boolean {
        return true
    }
}
