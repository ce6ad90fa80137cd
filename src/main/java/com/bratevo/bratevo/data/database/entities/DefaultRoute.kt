/*
 * Fallback route variant, used by DeepLinkWrapper when no route is given.
 */
package com.bratevo.bratevo.data.database.entities

data class DefaultRoute (
    override val route: String = "default"
) : DeepLinkRouteWrapper()
