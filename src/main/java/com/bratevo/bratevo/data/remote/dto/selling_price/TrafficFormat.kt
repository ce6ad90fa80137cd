/*
 * Closed set of traffic kinds, each carrying a fixed format string held in its format property.
 */
package com.bratevo.bratevo.data.remote.dto.selling_price

sealed class TrafficFormat(val format: String) {
    object DATA : TrafficFormat("DATA_KB")
    object VOICE : TrafficFormat("VOICE")
}
