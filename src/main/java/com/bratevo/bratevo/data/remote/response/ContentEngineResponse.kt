/*
 * Gson-mapped model of a content response, with the whole tree hanging off one payload object. The
 * payload splits into five sections keyed by uppercase JSON names. Each section wraps a nullable
 * list of banners or landings, and most items pair an image string with a shared CTAResponse made
 * of type, value and name strings. Every property is nullable, so a key missing from the JSON
 * leaves its field null, and callers must null-check at each level, from the payload down to the
 * list items.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Root of the response; content is read only from the "payload" key, so a body without it yields a
 * null payload and no sections.
 */
data class ContentEngineResponse(
    @SerializedName("payload")
    val payload: Payload?
) {

    /* =========================
     * PAYLOAD
     * ========================= */

    data class Payload(
        @SerializedName("GLOBAL_CTA")
        val globalCTA: GlobalCTAWrapper?,

        @SerializedName("HOME_DISCOVERY_BANNER")
        val homeBanner: HomeBanners?,

        @SerializedName("DESTINATION_SPECIFIC_BANNER")
        val destinationSpecific: DestinationSpecificBanners?,

        @SerializedName("LANDING_PAGE")
        val landingPage: Landings?,

        @SerializedName("ACTIVATION_RESTRICTION")
        val activationRestriction: ActivationRestrictionWrapper?
    )

    /* =========================
     * GLOBAL CTA
     * ========================= */

    data class GlobalCTAWrapper(
        @SerializedName("banners")
        val banners: List<GlobalCTA>?
    )

    /**
     * Unlike the home and destination banners, a global CTA item carries an id and display text
     * beside its image and action.
     */
    data class GlobalCTA(
        @SerializedName("id")
        val id: String?,

        @SerializedName("image")
        val image: String?,

        @SerializedName("text")
        val text: String?,

        @SerializedName("cta")
        val cta: CTAResponse?
    )

    /* =========================
     * HOME BANNERS
     * ========================= */

    data class HomeBanners(
        @SerializedName("banners")
        val banners: List<HomeBanner>?
    ) {
        /**
         * Holds only an image and an action, with no id or text.
         */
        data class HomeBanner(
            @SerializedName("cta")
            val cta: CTAResponse?,

            @SerializedName("image")
            val image: String?
        )
    }

    /* =========================
     * DESTINATION SPECIFIC
     * ========================= */

    data class DestinationSpecificBanners(
        @SerializedName("banners")
        val banners: List<DestinationSpecificBanner>?
    ) {
        /**
         * Same shape as HomeBanner plus the iso string, which this model stores without checking
         * or interpreting.
         */
        data class DestinationSpecificBanner(
            @SerializedName("cta")
            val cta: CTAResponse?,

            @SerializedName("image")
            val image: String?,

            @SerializedName("iso")
            val iso: String?
        )
    }

    /* =========================
     * LANDING PAGES
     * ========================= */

    data class Landings(
        @SerializedName("landings")
        val landings: List<Landing>?
    ) {
        /**
         * The only item type with a code and an AnalyticsResponse attached.
         */
        data class Landing(
            @SerializedName("id")
            val id: String?,

            @SerializedName("image")
            val image: String?,

            @SerializedName("code")
            val code: String?,

            @SerializedName("cta")
            val cta: CTAResponse?,

            @SerializedName("analytics")
            val analytics: AnalyticsResponse?
        )
    }

    /* =========================
     * ACTIVATION RESTRICTIONS
     * ========================= */

    data class ActivationRestrictionWrapper(
        @SerializedName("banners")
        val banners: List<ActivationRestrictionResponse>?
    )

    /**
     * Carries just an image and no CTAResponse, so these entries have no action in the model.
     */
    data class ActivationRestrictionResponse(
        @SerializedName("image")
        val image: String?
    )

    /* =========================
     * COMMON MODELS
     * ========================= */

    data class CTAResponse(
        @SerializedName("type")
        val type: String?,

        @SerializedName("value")
        val value: String?,

        @SerializedName("name")
        val name: String?
    )

    /**
     * Used only by Landing; the three strings are stored as received, with no checks.
     */
    data class AnalyticsResponse(
        @SerializedName("partner")
        val partner: String?,

        @SerializedName("campaign")
        val campaign: String?,

        @SerializedName("country")
        val country: String?
    )
}
