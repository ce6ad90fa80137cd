/*
 * Benefit code kinds, serialized by kotlinx.serialization using each constant's name.
 */
package com.bratevo.bratevo.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
enum class BenefitCodeType {
    REFERRAL, PROMOTION, PRE_DEFINED, ONE_TIME
}
