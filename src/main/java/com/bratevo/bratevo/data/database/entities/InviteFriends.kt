/*
 * Route variant whose default matches the invite-friends deep link's router value.
 */
package com.bratevo.bratevo.data.database.entities

data class InviteFriends (
    override val route: String = "tabBar-wallet-inviteFriends"
) : DeepLinkRouteWrapper()
