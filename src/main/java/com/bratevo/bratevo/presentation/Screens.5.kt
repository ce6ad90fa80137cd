package com.bratevo.bratevo.presentation

import com.bratevo.bratevo.domain.model.content_engine.ContentEngineLandingSource
import com.bratevo.bratevo.presentation.landing.calls.Contact
import kotlinx.serialization.Serializable

/**
 * Sealed, so a when over Screens needs no else branch.
 */
sealed interface Screens {
    /**
     * Contact must itself be serializable, since every constructor property is encoded.
     */
    @Serializable
    data class ContactInfo(val contact: Contact) : Screens


    @Serializable
    data class ContentEngineLanding(
        val landingId: String,
        val overrideCountryCode: String,
        val source: ContentEngineLandingSource,
    ) : Screens

    @Serializable
    data class ContentEngineActivationRestriction(
        val imageUrl: String,
    ) : Screens


}
