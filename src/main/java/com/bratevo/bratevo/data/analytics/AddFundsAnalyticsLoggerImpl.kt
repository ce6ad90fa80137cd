/*
 * Turns add-funds screen actions into analytics events and hands each one to the injected
 * AppEventTracker. There is a Firebase-protocol view_item event with a single item map, two
 * Mixpanel events carrying the amount and reward flag, and an AppsFlyer content-view event. No
 * state is kept between calls, so each method builds its parameter map and passes it to the
 * tracker. The Mixpanel and AppsFlyer calls also pass an EventFrequency that picks the
 * destination. The add-funds source and the optional country code decide the item fields, and a
 * null country code falls back to empty strings or the PAYG value.
 */
package com.bratevo.bratevo.data.analytics

import android.content.Context
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.domain.model.AddFundsSource
import com.bratevo.bratevo.domain.tracker.AddFundsAnalyticsLogger
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.AFKeys
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.MPKeys
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters.Values
import java.util.Locale

class AddFundsAnalyticsLoggerImpl(
    private val appEventTracker: AppEventTracker,
) : AddFundsAnalyticsLogger {

    override fun sendViewItemFirebaseEvent(
        context: Context,
        addFundsSource: AddFundsSource,
        countryCode: String?,
    ) {
        // ───────────────────────────────
        // 1. Build item parameters
        // ───────────────────────────────
        val itemId: String
        // These vals have no initializer, so the when below must assign every one of them on each
        // branch before the item map is built.
        val itemName: String
        val itemBrand: String
        val itemCategory: String
        val itemCategory2: String
        val itemCategory3: String
        val itemCategory4: String

        // Adding an AddFundsSource value needs a new branch here, or the item fields stay
        // unassigned and the code will not compile.
        when (addFundsSource) {
            AddFundsSource.Default -> {
                // The Default source has no country, so PAYG fills the id, name and both first
                // categories, and General marks category4.
                val defaultKey = Values.PAYG.value
                itemId = defaultKey
                itemName = defaultKey
                itemCategory = defaultKey
                itemCategory2 = defaultKey
                itemCategory4 = Values.General.value
            }

            AddFundsSource.DestinationFlex -> {
                // A null country code yields empty strings for item_id, item_name and
                // item_category instead of a fallback value.
                itemId = countryCode.orEmpty()
                // The country name is resolved in Locale.US, so a code such as "FR" gives the
                // English name regardless of device language.
                itemName = countryCode?.let { it.getCountryName(context, Locale.US) }.orEmpty()
                itemCategory = countryCode.orEmpty()
                itemCategory2 = Values.PAYG.value
                itemCategory4 = Values.Destination.value
            }
        }
        // These fields are shared by both sources, and category3 is always sent empty.
        itemBrand = Values.Bratevo.value
        itemCategory3 = ""

        // The event "value" reuses itemPrice, so with quantity 1 the reported value equals the one
        // item's price of 1.
        val itemPrice = 1f
        val itemQuantity = 1
        val currency = Values.USD.value

        // The keys follow Firebase Analytics ecommerce item parameters, and the map is wrapped in
        // a one-element "items" list.
        val item = mapOf(
            "item_id" to itemId,
            "item_name" to itemName,
            "item_brand" to itemBrand,
            "item_category" to itemCategory,
            "item_category2" to itemCategory2,
            "item_category3" to itemCategory3,
            "item_category4" to itemCategory4,
            "price" to itemPrice,
            "quantity" to itemQuantity,
        )

        // ───────────────────────────────
        // 2. Send the view_item event
        // ───────────────────────────────
        appEventTracker.sendFirebaseProtocolEvent(
            event = "view_item",
            eventValues = hashMapOf(
                "currency" to currency,
                "value" to itemPrice,
                "items" to listOf(item),
            ),
        )
    }

    /**
     * Shares its payload with the continue event, and only the event name tells the two apart.
     */
    override fun sendChoseFundAmountMixPanelEvent(fundAmount: Float, reward: Boolean) {
        appEventTracker.sendEvent(
            BratevoEventNames.MP_CHOSE_FUND_AMOUNT,
            hashMapOf(
                MPKeys.FUND_AMOUNT.key to fundAmount,
                MPKeys.REWARD.key to reward,
            ),
            EventFrequency.PostToMixpanel,
        )
    }

    override fun sendContinueAddFundsMixPanelEvent(fundAmount: Float, reward: Boolean) {
        appEventTracker.sendEvent(
            BratevoEventNames.MP_CONTINUE_ADD_FUNDS,
            hashMapOf(
                MPKeys.FUND_AMOUNT.key to fundAmount,
                MPKeys.REWARD.key to reward,
            ),
            EventFrequency.PostToMixpanel,
        )
    }

    /**
     * Unlike view_item, a null country code falls back to PAYG for both af_content and af_country.
     * Also, af_content_id and af_content_type are fixed whatever the country.
     */
    override fun sendContentViewAppsFlyerEvent(context: Context, countryCode: String?) {
        appEventTracker.sendEvent(
            BratevoEventNames.AF_CONTENT_VIEW,
            hashMapOf(
                "af_price" to 1,
                "af_content" to (countryCode ?: Values.PAYG.value),
                "af_content_id" to Values.PAYG.value,
                "af_content_type" to Values.Destination.value,
                "af_currency" to Values.USD.value,
                "af_quantity" to 1,
                "af_country" to (countryCode?.let { it.getCountryName(context, Locale.US) }
                    ?: Values.PAYG.value),
                AFKeys.PLAN.key to Values.PAYG.value,
            ),
            EventFrequency.PostToAppsFlyer,
        )
    }
}
