/*
 * Route variant whose default matches the calls keypad deep link's router value.
 */
package com.bratevo.bratevo.data.database.entities

data class CallsKeyPad (
    override val route: String = "tabBar-calls-keypad"
) : DeepLinkRouteWrapper()
