/*
 * Room type converters that store a PhoneNumber list as one Gson JSON string and read it back,
 * turning a null parse into an empty list.
 */
package com.bratevo.bratevo.data.database.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.bratevo.bratevo.presentation.landing.calls.PhoneNumber

class FavoriteConverters {
    @TypeConverter
    fun listToJson(value: List<PhoneNumber>?) = Gson().toJson(value)

    @TypeConverter
    fun jsonToList(value: String): List<PhoneNumber> {
        val objects = Gson().fromJson(value, Array<PhoneNumber>::class.java)
        return objects?.toMutableList() ?: mutableListOf()
    }
}
