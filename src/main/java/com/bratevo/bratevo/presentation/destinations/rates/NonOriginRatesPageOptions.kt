/*
 * Holds serializable options for a non-origin rates page: the visible tabs and the one
 * preselected, an optional dollar amount encoded through DollarSerializer, a balance type, a
 * call-info flag and optional call-origin parameters. Every property has a default, so an instance
 * can be built from any subset of them.
 */
package com.bratevo.bratevo.presentation.destinations.rates

import com.bratevo.bratevo.R
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.dollar.DollarSerializer
import com.bratevo.bratevo.domain.model.phone_number.PhoneNumber
import kotlinx.serialization.Serializable

@Serializable
data class NonOriginRatesPageOptions(
    val displayedBaseCountryCode: String = "",
    @Serializable(with = DollarSerializer::class)
    val preSelectedAmount: Dollar? = null,
    val preSelectedTab: Tab = Tab.Data(),
    val visibleTabs: List<Tab> = emptyList(),
    val visibleBalanceType: BalanceType? = null,
    val isCallInfoTextVisible: Boolean = false,
    val callOriginRatesParams: CallOriginRatesParams? = null,
) {
    enum class BalanceType {
        Single, Multiple
    }

    /**
     * Each tab is a data class, so two tabs with the same resourceId compare equal.
     */
    @Serializable
    sealed interface Tab {
        val resourceId: Int

        @Serializable
        data class Data(override val resourceId: Int = R.string.ui2_prices_and_destination_data) : Tab

        @Serializable
        data class Call(override val resourceId: Int = R.string.ui2_prices_and_destination_call) : Tab

        @Serializable
        data class SMS(override val resourceId: Int = R.string.non_origin_rates_screen_sms_tab) : Tab
    }

    /**
     * Both the phone number entries and the selection may be null, and alpha2Codes is a Set, so
     * repeated codes keep one entry.
     */
    @Serializable
    data class CallOriginRatesParams(
        val phoneNumbers: List<PhoneNumber?>,
        val selected: PhoneNumber?,
        val alpha2Codes: Set<String>,
    )
}
