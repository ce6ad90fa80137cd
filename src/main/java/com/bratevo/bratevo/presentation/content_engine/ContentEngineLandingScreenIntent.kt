/*
 * Intents the content-engine landing screen sends: one initial load carrying landing id, country
 * override and source, plus three argument-free analytics events; being sealed, a `when` over them
 * can cover every case.
 */
package com.bratevo.bratevo.presentation.content_engine

import com.bratevo.bratevo.domain.model.content_engine.ContentEngineLandingSource

sealed interface ContentEngineLandingScreenIntent {
    /**
     * first screen load
     */
    data class InitialLoad(
        val landingId: String,
        val overrideCountry: String,
        val source: ContentEngineLandingSource
    ) : ContentEngineLandingScreenIntent

    /**
     * Analytics
     */
    data object SendViewEvent : ContentEngineLandingScreenIntent
    data object SendClickEvent : ContentEngineLandingScreenIntent
    data object SendCopyCodeEvent : ContentEngineLandingScreenIntent
}
