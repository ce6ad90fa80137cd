/*
 * Outcome of saving auto top-up settings: Success, or Required3ds carrying the client secret.
 */
package com.bratevo.bratevo.domain.usecase.auto_top_up

sealed interface AutoTopUpSaveSettingsResult {
    data object Success : AutoTopUpSaveSettingsResult
    data class Required3ds(val clientSecret: String) : AutoTopUpSaveSettingsResult
}
