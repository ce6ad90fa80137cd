/*
 * Inverts a Compose boolean state on each call, and writing the value recomposes anything that
 * reads it.
 */
package com.bratevo.bratevo.presentation.calling

import androidx.compose.runtime.MutableState

fun toggleAudioClicked(audioClicked: MutableState<Boolean>) {
    audioClicked.value = !audioClicked.value
}
