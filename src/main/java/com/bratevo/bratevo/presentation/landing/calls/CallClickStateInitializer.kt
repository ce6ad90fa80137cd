/*
 * Supplies a new Compose boolean state starting at false each time it is invoked.
 */
package com.bratevo.bratevo.presentation.landing.calls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object CallClickStateInitializer : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
