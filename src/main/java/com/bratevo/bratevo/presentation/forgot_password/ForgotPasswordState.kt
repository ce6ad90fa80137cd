package com.bratevo.bratevo.presentation.forgot_password

import com.bratevo.bratevo.domain.model.SuccessResponse

// State for managing the UI of the Forgot Password screen
data class ForgotPasswordState(
    val isLoading: Boolean = false,
    val successResponse: SuccessResponse? = null,
    val error: String = "",
)
