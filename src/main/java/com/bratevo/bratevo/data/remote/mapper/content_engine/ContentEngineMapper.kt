/*
 * Builds a ContentEngineModel from the content engine response by turning each banner section into
 * its domain model. Every image path is appended to staticBaseUrl, and missing strings become
 * empty through orEmpty, so a null image leaves just staticBaseUrl. Home banners keep the whole
 * list. The global CTA, destination-specific banner, landing page and activation restriction keep
 * only their first entry, or null when that section is absent or empty.
 */
package com.bratevo.bratevo.data.remote.mapper.content_engine

import com.bratevo.bratevo.data.remote.response.ContentEngineResponse
import com.bratevo.bratevo.domain.model.content_engine.ActivationRestrictionModel
import com.bratevo.bratevo.domain.model.content_engine.CTAModel
import com.bratevo.bratevo.domain.model.content_engine.ContentEngineModel
import com.bratevo.bratevo.domain.model.content_engine.DestinationSpecificBannerModel
import com.bratevo.bratevo.domain.model.content_engine.GlobalCTAModel
import com.bratevo.bratevo.domain.model.content_engine.HomeBannerModel
import com.bratevo.bratevo.domain.model.content_engine.LandingModel

fun ContentEngineResponse.toModel(staticBaseUrl: String): ContentEngineModel {
    // Every banner is mapped but only the first is kept; its CTA stays null when absent and
    // otherwise gets a fixed button label.
    val globalCTA = payload?.globalCTA?.banners?.map { globalCTAModel ->
        GlobalCTAModel(
            globalCTAModel.id.orEmpty(),
            staticBaseUrl + globalCTAModel.image.orEmpty(),
            globalCTAModel.cta?.let { ctaModel ->
                CTAModel(
                    ctaModel.type.orEmpty(),
                    ctaModel.value.orEmpty(),
                    "content_engine_global_cta_learn_more_button"
                )
            }
        )
    }?.firstOrNull()

    // A missing CTA still yields a CTAModel with empty type and value, and the label here is
    // always empty; a null banner list becomes an empty list.
    val homeBanners = payload?.homeBanner?.banners?.map { homeBannerModel ->
        HomeBannerModel(
            staticBaseUrl + homeBannerModel.image.orEmpty(),
            CTAModel(
                homeBannerModel.cta?.type.orEmpty(),
                homeBannerModel.cta?.value.orEmpty(),
                ""
            )
        )
    }.orEmpty()

    val destinationSpecificBanner = payload?.destinationSpecific?.banners?.map { destinationSpecificModel ->
        DestinationSpecificBannerModel(
            staticBaseUrl + destinationSpecificModel.image.orEmpty(),
            destinationSpecificModel.iso.orEmpty(),
            CTAModel(
                destinationSpecificModel.cta?.type.orEmpty(),
                destinationSpecificModel.cta?.value.orEmpty(),
                ""
            )
        )
    }?.firstOrNull()

    // The CTA label comes from the response name here, while analytics stays null when the
    // response has none.
    val landingPages = payload?.landingPage?.landings
        ?.map { landingPage ->
            LandingModel(
                landingPage.id.orEmpty(),
                staticBaseUrl + landingPage.image.orEmpty(),
                landingPage.code.orEmpty(),
                CTAModel(
                    landingPage.cta?.type.orEmpty(),
                    landingPage.cta?.value.orEmpty(),
                    landingPage.cta?.name.orEmpty()
                ),
                landingPage.analytics?.let { analyticsModel ->
                    LandingModel.AnalyticsModel(
                        analyticsModel.partner.orEmpty(),
                        analyticsModel.campaign.orEmpty(),
                        analyticsModel.country.orEmpty()
                    )
                }
            )
        }
        ?.firstOrNull()

    // Takes the first banner before mapping, so only that one entry is converted.
    val activationRestriction = payload?.activationRestriction?.banners
        ?.firstOrNull()
        ?.let {
            ActivationRestrictionModel(
                staticBaseUrl + it.image.orEmpty()
            )
        }

    // Arguments are positional, so their order must match the constructor parameters.
    return ContentEngineModel(
        globalCTA,
        homeBanners,
        destinationSpecificBanner,
        landingPages,
        activationRestriction
    )
}
