/*
 * Lists the origins whose names open appends as the IN_APP_PARAMETER_SOURCE deep-link parameter.
 */
package com.bratevo.bratevo.domain.model.content_engine

enum class ContentEngineLandingSource { BANNER, DESTINATION, POPUP }
