/*
 * Gson-serialized request body that sends a possibly null onboarding status under the
 * onboardingStatus key.
 */
package com.bratevo.bratevo.data.remote.dto.update_onboarding_status

import com.google.gson.annotations.SerializedName

data class UpdateOnboardingStatusRequestBodyModel(
    @SerializedName("onboardingStatus") val onboardingStatus: String?
)
