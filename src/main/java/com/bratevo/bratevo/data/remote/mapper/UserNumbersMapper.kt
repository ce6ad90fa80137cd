/*
 * Turns each entry of a user numbers response into a verified number, a purchased number or an
 * anonymous marker, checked in that order.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.bratevo.bratevo.data.remote.response.UserNumbersResponse
import com.bratevo.bratevo.domain.model.UserNumbersModel

fun UserNumbersResponse.toUserNumbersModel(): List<UserNumbersModel> =
    payload
        ?.mapNotNull { item ->
            when {
                // A verified number wins over a subscription. If its conversion returns null, the
                // entry is dropped instead of falling through to the subscription.
                item.verifiedNumber != null -> {
                    item.verifiedNumber.toVerifiedPhoneNumber()?.let { UserNumbersModel.Verified(it) }
                }

                item.numberSubscription != null -> {
                    item.numberSubscription.toPurchasedPhoneNumber()
                        ?.let { UserNumbersModel.BratevoNumber(it) }
                }

                else -> {
                    // Entries with neither field are kept as Anonymous rather than dropped.
                    UserNumbersModel.Anonymous
                }
            }
        } ?: emptyList()
