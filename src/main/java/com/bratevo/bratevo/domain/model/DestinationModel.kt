/*
 * Holds an immutable tree of destination data: each Detail pairs a Country with call and SMS rates
 * per destination, cellular data rates, network capabilities and purchasable plans, plus banned
 * locations and languages. DestinationCategory groups destinations by string. Prices use Dollar
 * throughout.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.domain.model.dollar.Dollar
import kotlinx.serialization.Serializable

/**
 * Categories name destinations only as strings, so matching them to items needs a separate lookup.
 */
data class DestinationModel(
    val items: List<Detail>,
    val destinationCategories: List<DestinationCategory>
) {
    /**
     * availableDestinations is the only nullable list here, so null must be handled apart from
     * empty.
     */
    data class Detail(
        val country: Country,
        val isRegion: Boolean,
        val categoryIds: List<String>,
        val calls: List<Calls>,
        val smsList: List<Sms>,
        val cellularData: CellularData,
        val availableDestinations: List<String>?,
        val isDataAvailable: Boolean,
        val bannedLocations: List<String>,
        val bannedLanguages: List<String>
    ) {
        data class CellularData(
            val rate: Dollar,
            val networkModel: NetworkModel,
            val plans: List<Plan>
        ) {
            data class Plan(
                val countryCode: String,
                val totalPrice: Dollar,
                val pricePerGB: Dollar,
                val customerType: String,
                val planSize: String
            )
        }

        data class Calls(
            val rate: Dollar,
            val destination: String
        )

        data class Sms(
            val rate: Dollar,
            val destination: String
        )

        data class NetworkModel(
            val networks: List<Network>,
            val tether: Boolean,
            val throttleAfter: Int
        ) {
            /**
             * Of these types only Network is annotated, so only it gets a generated kotlinx
             * serializer.
             */
            @Serializable
            data class Network(
                val name: String,
                val capabilities: List<String>
            )
        }
    }

    data class DestinationCategory(
        val name: String,
        val destinations: List<String>
    )
}
