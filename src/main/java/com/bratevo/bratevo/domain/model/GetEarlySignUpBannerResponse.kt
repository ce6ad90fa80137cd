/*
 * Carries a single boolean, showEarlySignupBanner, as an immutable data-class value.
 */
package com.bratevo.bratevo.domain.model

data class GetEarlySignUpBannerResponse (
    val showEarlySignupBanner: Boolean
)
