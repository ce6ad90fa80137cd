/*
 * Copies favourites between FavoritesWrapper and FavoritesEntity field by field; only the
 * entity-to-wrapper direction carries the id across.
 */
@file:JvmName("FavoritesEntityKt")

package com.bratevo.bratevo.data.database.entities

/**
 * Convert from class FavoritesWrapper to FavoritesEntity.
 *
 * @return FavoritesEntity
 */
fun FavoritesWrapper.toFavoritesEntity(): FavoritesEntity {
    // The wrapper's id is not passed, so the new entity always takes the default id of 0; a
    // wrapper with id 7 becomes an entity with id 0.
    return FavoritesEntity(
        contactId = this.contactId,
        name = this.name,
        phoneNumber = this.phoneNumber,
        formattedPhoneNumber = this.formattedPhoneNumber,
        trackerId = this.trackerId,
        sipUserName = this.sipUserName,
    )
}

/**
 * Convert from class FavoritesEntity to FavoritesWrapper.
 *
 * @receiver FavoritesEntity
 *
 * @return FavoritesWrapper
 */
fun FavoritesEntity.toFavoritesWrapper(): FavoritesWrapper {
    // The entity's id is copied, so entity id 7 gives wrapper id 7.
    return FavoritesWrapper(
        contactId = this.contactId,
        name = this.name,
        phoneNumber = this.phoneNumber,
        formattedPhoneNumber = this.formattedPhoneNumber,
        trackerId = this.trackerId,
        sipUserName = this.sipUserName,
        id = this.id
    )
}
