package com.bratevo.bratevo.data.database.entities

/**
 * Entity for the database.
 */
data class FavoritesEntity(
    var id: Int = 0,
    /* The ID associated with the tracker. */
    val trackerId: String,
    /* The ID associated with the contact in the user phone book. */
    val contactId: String,
    val name: String,
    val phoneNumber: String,
    val formattedPhoneNumber: String,
    val sipUserName: String
)
