/*
 * Lists five content engine item kinds, one for each field of ContentEngineModel.
 */
package com.bratevo.bratevo.domain.model.content_engine

enum class ContentEngineType {
    HOME_DISCOVERY_BANNER, GLOBAL_CTA, DESTINATION_SPECIFIC_BANNER, LANDING_PAGE, ACTIVATION_RESTRICTION
}
