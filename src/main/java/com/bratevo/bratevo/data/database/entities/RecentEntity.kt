/*
 * Stored record of one recent call, keeping call and progress states as plain label strings rather
 * than state objects.
 */
package com.bratevo.bratevo.data.database.entities

import java.util.Date

data class RecentEntity(
    var id: Int = 0,
    val trackerId: String,
    val targetId: Int,
    val callState: String,
    val callProgressState: String,
    val name: String,
    val phoneNumber: String,
    val date: Date,
    val duration: Int,
    val aNumber: String,
    val isR2R : Boolean?
)
