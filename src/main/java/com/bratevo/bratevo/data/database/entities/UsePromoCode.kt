/*
 * Deep-link route value whose route string defaults to a fixed wallet path.
 */
package com.bratevo.bratevo.data.database.entities

data class UsePromoCode(override val route: String = "tabBar-wallet-usePromoCode")  : DeepLinkRouteWrapper()
