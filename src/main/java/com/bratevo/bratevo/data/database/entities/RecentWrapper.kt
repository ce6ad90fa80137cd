/*
 * Holds one recent-call record as a mutable value whose generated equals and hashCode change
 * whenever any var property is reassigned.
 */
package com.bratevo.bratevo.data.database.entities

import java.util.Date

data class RecentWrapper (
    var id: Int,
    var trackerId: String,
    var targetId: Int,
    var callState: CallState,
    var callProgressState: CallProgressState,
    var name: String,
    var phoneNumber: String,
    var date: Date,
    var duration: Int,
    var aNumber: String,
    var isR2R: Boolean
)
