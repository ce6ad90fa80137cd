package com.bratevo.bratevo.data.remote.mapper

import com.bratevo.bratevo.data.remote.response.UserResponse
import com.bratevo.bratevo.domain.model.SSOProvider
import com.bratevo.bratevo.domain.model.UserModel

/**
 * Missing fields become an empty string or false. eSIM info and credits never come from this
 * response: they are always DEFAULT and empty.
 */
fun UserResponse.toUserModel(): UserModel =
    UserModel(
        firstName = payload?.firstName ?: "",
        lastName = payload?.lastName ?: "",
        homeCountryCode = payload?.homeCountry ?: "",
        email = payload?.email ?: "",
        referralCode = payload?.trackerId ?: "",
        isMemberOfImpact = payload?.impactUser ?: false,
        hasPassword = payload?.hasPassword ?: false,
        availableSSOProviders =
            payload?.availableProviders?.mapNotNull { item ->
                val ssoProvider =
                    when (item.providerType ?: "") {
                        // Provider types are compared against each provider's serverKey. Any type
                        // that matches neither becomes null and is dropped by mapNotNull, along
                        // with its mail.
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
                        ssoProvider = it,
                        registeredMail = item.mail ?: "",
                    )
                }
            } ?: emptyList(),
        eSIMInfo = UserModel.ESIMInfo.DEFAULT,
        isEarlySignUp = payload?.earlySignupBanner ?: false,
        isPaidUser = payload?.paidUser ?: false,
        credits = emptyList(),
    )
