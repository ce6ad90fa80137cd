/*
 * Builds the user domain model from a user response, replacing each missing field with an empty
 * string or false so that a null payload still yields a complete model. Linked sign-in providers
 * are kept only when their type is recognised.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.bratevo.bratevo.data.remote.response.UserResponse
import com.bratevo.bratevo.domain.model.SSOProvider
import com.bratevo.bratevo.domain.model.UserModel

fun UserResponse.toUserModel(): UserModel =
    UserModel(
        firstName = payload?.firstName ?: "",
        lastName = payload?.lastName ?: "",
        homeCountryCode = payload?.homeCountry ?: "",
        emailAddress = payload?.email ?: "",
        analyticsTrackerId = payload?.trackerId ?: "",
        isImpactUser = payload?.impactUser ?: false,
        isUserPasswordExist = payload?.hasPassword ?: false,
        ssoInfos =
            payload?.availableProviders?.mapNotNull { item ->
                val ssoProvider =
                    when (item.providerType ?: "") {
                        SSOProvider.Google.serverKey -> {
                            SSOProvider.Google
                        }

                        SSOProvider.Facebook.serverKey -> {
                            SSOProvider.Facebook
                        }

                        else -> {
                            null
                        }
                    }
                ssoProvider?.let {
                    UserModel.SSOInformation(
                        provider = it,
                        emailAddress = item.mail ?: "",
                    )
                }
            } ?: emptyList(),
        esimInfo = UserModel.ESIMInfo.DEFAULT,
        earlySignupBanner = payload?.earlySignupBanner ?: false,
        isPaidUser = payload?.paidUser ?: false,
        userNumbersList = emptyList(),
    )
