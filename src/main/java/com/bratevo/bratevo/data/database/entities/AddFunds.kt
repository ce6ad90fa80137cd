/*
 * Route variant whose default matches the add-funds deep link's router value.
 */
package com.bratevo.bratevo.data.database.entities

data class AddFunds (
    override val route: String = "tabBar-wallet-addFunds"
) : DeepLinkRouteWrapper()
