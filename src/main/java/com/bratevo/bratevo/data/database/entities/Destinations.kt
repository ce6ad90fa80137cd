/*
 * Route variant whose default matches the destinations deep link's router value.
 */
package com.bratevo.bratevo.data.database.entities

data class Destinations (
    override val route: String = "tabBar-wallet-destinations"
) : DeepLinkRouteWrapper()
