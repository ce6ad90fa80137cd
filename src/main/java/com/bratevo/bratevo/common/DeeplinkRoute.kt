/*
 * Models each screen a deep link can lead to as one case of a sealed interface, so a `when` over a
 * route can be exhaustive and a new case breaks every such `when` that has no else branch. Cases
 * that need input carry it as fields, and the rest hold only the isLocalDeeplink flag that every
 * case must supply. Because all cases are data classes, two routes with the same field values are
 * equal.
 */
package com.bratevo.bratevo.common

import com.bratevo.bratevo.domain.model.ProductType
import com.bratevo.bratevo.domain.model.dollar.Dollar

sealed interface DeeplinkRoute {
    /**
     * Declared abstract, so each case must take this flag in its constructor, and no case gives it
     * a default.
     */
    val isLocalDeeplink: Boolean

    /**
     * Both fields are nullable, so a route with neither a product type nor a filter is valid.
     */
    data class DestinationList(
        val productType: ProductType?,
        val filter: String?,
        override val isLocalDeeplink: Boolean
    ) : DeeplinkRoute

    /**
     * Only destinationCode is required, and the amount stays a String here, unlike the Dollar used
     * by AddFunds and AutoTopUp.
     */
    data class Destination(
        val destinationCode: String,
        val fixPlanAmount: String?,
        val productType: ProductType?,
        override val isLocalDeeplink: Boolean
    ) : DeeplinkRoute

    /**
     * Unlike Destination, every field here is non-null, so this route cannot be built without a
     * product type, destination, amount and benefit code name.
     */
    data class Checkout(
        override val isLocalDeeplink: Boolean,
        val productTypeId: ProductType,
        val destinationCode: String,
        val amount: String,
        val benefitCodeName: String
    ) : DeeplinkRoute

    data class UseCode(
        val code: String,
        override val isLocalDeeplink: Boolean
    ) : DeeplinkRoute

    data class Welcome(
        override val isLocalDeeplink: Boolean,
        val countryCode: String
    ) : DeeplinkRoute

    /**
     * The amount is non-null here, while AutoTopUp accepts a null amount.
     */
    data class AddFunds(
        override val isLocalDeeplink: Boolean,
        val amount:Dollar
    ) : DeeplinkRoute

    data class AutoTopUp(
        override val isLocalDeeplink: Boolean,
        val amount: Dollar?
    ) : DeeplinkRoute

    data class ContentEngineLanding(
        override val isLocalDeeplink: Boolean,
        val id: String,
        val overrideCountry: String,
        val source: String
    ) : DeeplinkRoute

    data class Calling(
        override val isLocalDeeplink: Boolean,
        val phoneNumber: String
    ) : DeeplinkRoute

    /**
     * The friend data travels as a raw JSON String, and nothing here checks that it parses.
     */
    data class Conversation(
        override val isLocalDeeplink: Boolean,
        val domainFriendJson: String
    ) : DeeplinkRoute

    /**
     * Equality for a case with no other fields depends only on isLocalDeeplink, so Default(true)
     * and Default(false) are unequal.
     */
    data class Default(
        override val isLocalDeeplink: Boolean
    ) : DeeplinkRoute

    data class DestinationDetails(
        override val isLocalDeeplink: Boolean,
        val destinationCode: String
    ) : DeeplinkRoute

    data class ESIMSettings(
        override val isLocalDeeplink: Boolean
    ): DeeplinkRoute

    data class InstallESIM(
        override val isLocalDeeplink: Boolean
    ) : DeeplinkRoute

    data class RewardsHistory(
        override val isLocalDeeplink: Boolean
    ) : DeeplinkRoute

    data class Profile(
        override val isLocalDeeplink: Boolean
    ) : DeeplinkRoute


    data class Invite(
        override val isLocalDeeplink: Boolean
    ) : DeeplinkRoute

    data class TransactionHistory(
        override val isLocalDeeplink: Boolean
    ) : DeeplinkRoute

    data class WhatsNew(
        override val isLocalDeeplink: Boolean
    ) : DeeplinkRoute

    data class GetHelp(
        override val isLocalDeeplink: Boolean
    ) : DeeplinkRoute

    data class CodesHistory(
        override val isLocalDeeplink: Boolean
    ) : DeeplinkRoute

    data class FlexHistory(
        override val isLocalDeeplink: Boolean
    ) : DeeplinkRoute

    data class LanguageSelection(
        override val isLocalDeeplink: Boolean
    ) : DeeplinkRoute

    data class DataTab(
        override val isLocalDeeplink: Boolean
    ) : DeeplinkRoute

    // Calls tab
    data class CallsContacts(override val isLocalDeeplink: Boolean) : DeeplinkRoute
    data class CallsFavorites(override val isLocalDeeplink: Boolean) : DeeplinkRoute
    data class CallsKeypad(override val isLocalDeeplink: Boolean) : DeeplinkRoute
    data class CallsRecents(override val isLocalDeeplink: Boolean) : DeeplinkRoute

    data class AccountSettings(override val isLocalDeeplink: Boolean) : DeeplinkRoute

    // Usage
    data class UsageTrips(override val isLocalDeeplink: Boolean) : DeeplinkRoute
    /**
     * UsageTrips and UsageMonths share one shape but are distinct types, so a `when` must match
     * each one separately.
     */
    data class UsageMonths(override val isLocalDeeplink: Boolean) : DeeplinkRoute

    //FIX
    data class FixHistory(override val isLocalDeeplink: Boolean) : DeeplinkRoute
}
