/*
 * Holds a user's name, identifier value, and optional home country code and tracker id.
 */
package com.bratevo.bratevo.domain.model

data class UserResponse(

    val firstName: String,

    val lastName: String,

    val homeCountryCode: String?,

    val identifierValue: String,

    val trackerId: String?

)
