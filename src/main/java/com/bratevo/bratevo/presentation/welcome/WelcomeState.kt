/*
 * Holds the welcome screen's state in one immutable data class; its defaults describe an idle
 * screen with no event, error or loaded model.
 */
package com.bratevo.bratevo.presentation.welcome

import com.bratevo.bratevo.domain.model.WelcomeModel
import com.bratevo.bratevo.domain.model.error.ErrorModel

data class WelcomeState(
    val isLoading: Boolean = false,
    val event: WelcomeEvent? = null,
    val errorModel: ErrorModel? = null,
    val successModel: Success? = null,
) {
    data class Success(
        val model: WelcomeModel
    )
}
