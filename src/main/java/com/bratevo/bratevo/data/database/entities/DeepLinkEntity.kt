package com.bratevo.bratevo.data.database.entities

/**
 * @Deprecated("Not in use anymore")
 * Entity for the deep link.
 */
@Deprecated("Not in use anymore")
data class DeepLinkEntity (
    val deepLinkRoute: String,
    val deepLinkParam: String
)
