/*
 * Immutable state for the login decision screen; with all defaults it describes an idle,
 * error-free state that has not yet succeeded.
 */
package com.bratevo.bratevo.presentation.login.decision

import com.bratevo.bratevo.domain.model.error.ErrorModel

data class LoginFlowDecisionState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val isSuccess: Boolean = false,
    val missingInfo: MissingInfo? = null,
) {
    /**
     * All three strings must be supplied when this is created.
     */
    data class MissingInfo(
        val firstName: String,
        val lastName: String,
        val homeCountryCode: String,
    )
}
