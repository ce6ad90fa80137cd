/*
 * Gson-mapped model of a destinations API response: the root carries a message and a payload
 * holding destinations plus named categories that group destination names. Each destination lists
 * voice, SMS and data rates per customer type, and each data entry nests network coverage, tether
 * and throttle extras, and plans. Every property is nullable because Gson fills fields by
 * reflection and leaves absent JSON keys null, so readers must null-check each level.
 */
package com.bratevo.bratevo.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Root response
 */
data class DestinationsResponse(
    @SerializedName("message") val message: String?,
    @SerializedName("payload") val payload: Payload?
) {

    /**
     * Payload container
     */
    data class Payload(
        @SerializedName("destinations") val destinations: List<Destination>?,
        @SerializedName("destinationCategories") val destinationCategories: List<DestinationCategory>?
    )

    /**
     * Represents a destination entry
     */
    data class Destination(
        @SerializedName("destination") val destination: String?,
        @SerializedName("alpha2Code") val alpha2Code: String?,
        @SerializedName("currencyCode") val currencyCode: String?,
        @SerializedName("destinationType") val destinationType: String?,
        @SerializedName("voice") val voice: List<Voice>?,
        @SerializedName("sms") val sms: List<SMS>?,
        @SerializedName("data") val data: List<DataDetail>?,
        @SerializedName("availableDestinations") val availableDestinations: List<String>?,
        @SerializedName("bannedLocations") val bannedLocations: List<String>?,
        @SerializedName("bannedLanguages") val bannedLanguages: List<String>?
    )

    /**
     * Named group of destinations
     */
    data class DestinationCategory(
        @SerializedName("name") val name: String?,
        @SerializedName("destinations") val destinations: List<String>?
    )

    /**
     * Voice rate for one destination and customer type; a destination may hold several entries,
     * one per customer type.
     */
    data class Voice(
        @SerializedName("destination") val destination: String?,
        @SerializedName("customerType") val customerType: String?,
        @SerializedName("rate") val rate: Double?
    )

    /**
     * Same fields as Voice but a separate type, so voice and SMS lists cannot be mixed up.
     */
    data class SMS(
        @SerializedName("destination") val destination: String?,
        @SerializedName("customerType") val customerType: String?,
        @SerializedName("rate") val rate: Double?
    )

    /**
     * Data pricing for one customer type; network details and plans hang off it rather than off
     * the destination.
     */
    data class DataDetail(
        @SerializedName("customerType") val customerType: String?,
        @SerializedName("rate") val rate: Double?,
        @SerializedName("dataProperties") val dataProperties: DataProperties?,
        @SerializedName("plans") val plans: List<Plan>?
    ) {

        data class DataProperties(
            @SerializedName("network") val network: List<Network>?,
            @SerializedName("additional") val additional: Additional?
        )

        data class Network(
            @SerializedName("name") val name: String?,
            @SerializedName("coverage") val coverage: List<String>?
        )

        data class Additional(
            @SerializedName("tether") val tether: Boolean?,
            @SerializedName("throttleAfter") val throttleAfter: Int?
        )
    }

    /**
     * Declared at the outer level, yet it is only referenced from DataDetail.plans in this file.
     */
    data class Plan(
        @SerializedName("customerType") val customerType: String?,
        @SerializedName("rate") val rate: Double?,
        @SerializedName("gbRate") val gbRate: Double?,
        @SerializedName("dataCapGb") val dataCapGb: Float?,
        @SerializedName("expirationDays") val expirationDays: Int?
    )

    companion object {
        /**
         * destinationType is a plain String, so this constant is the only named value for it here
         * and matching it is exact and case-sensitive.
         */
        const val REGION_DESTINATION_TYPE = "REGION"
    }
}
