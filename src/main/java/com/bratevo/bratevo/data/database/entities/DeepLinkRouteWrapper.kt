/*
 * Sealed base for route variants, so each subclass must supply its route string.
 */
package com.bratevo.bratevo.data.database.entities

sealed class DeepLinkRouteWrapper {
    abstract val route: String
}
