/*
 * Pairs a route with nullable params, defaulting to DefaultRoute and empty params.
 */
package com.bratevo.bratevo.data.database.entities

data class DeepLinkWrapper(
    val deepLinkRoute: DeepLinkRouteWrapper = DefaultRoute(),
    val params: String? = ""
)
