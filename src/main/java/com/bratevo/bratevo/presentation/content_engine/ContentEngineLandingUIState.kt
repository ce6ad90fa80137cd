/*
 * Immutable landing-screen state whose defaults mean idle with nothing loaded.
 */
package com.bratevo.bratevo.presentation.content_engine

import com.bratevo.bratevo.domain.model.content_engine.ContentEngineLandingSource
import com.bratevo.bratevo.domain.model.content_engine.LandingModel
import com.bratevo.bratevo.domain.model.error.ErrorModel

/**
 * The fields are independent, so loading, error and success can all be set at once.
 */
data class ContentEngineLandingUIState(
    val isLoading: Boolean = false,
    val errorModel: ErrorModel? = null,
    val source: ContentEngineLandingSource? = null,
    val successModel: LandingModel? = null,
) {

}
