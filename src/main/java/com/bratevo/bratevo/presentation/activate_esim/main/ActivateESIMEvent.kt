/*
 * One-shot outcome held in ActivateESIMState until the screen sends ClearEvents.
 */
package com.bratevo.bratevo.presentation.activate_esim.main

import com.bratevo.bratevo.domain.model.CanIActivateESIMModel

sealed interface ActivateESIMEvent {
    data class CanIActivateESIM(val result: CanIActivateESIMModel): ActivateESIMEvent
}
