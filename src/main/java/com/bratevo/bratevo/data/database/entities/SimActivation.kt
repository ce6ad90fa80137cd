/*
 * Route variant whose default matches the eSIM activation deep link's router value.
 */
package com.bratevo.bratevo.data.database.entities

data class SimActivation (
    override val route: String = "tabBar-wallet-otsEsimActivation"
) : DeepLinkRouteWrapper()
