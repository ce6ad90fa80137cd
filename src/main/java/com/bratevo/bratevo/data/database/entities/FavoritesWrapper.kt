package com.bratevo.bratevo.data.database.entities

/**
 * Class to wrap data.
 */
data class FavoritesWrapper(
    var id: Int,
    val trackerId: String,
    /* ID associated with the contact in the phone book. */
    val contactId: String,
    val name: String,
    val phoneNumber: String,
    val formattedPhoneNumber: String,
    val sipUserName: String
)
