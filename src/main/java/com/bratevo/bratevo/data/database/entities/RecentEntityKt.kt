/*
 * Converts recent-call records between stored form, with states as label strings, and wrapper
 * form, with state objects. Writing stores each state's label and reading parses it back, so only
 * labels the parsers recognise survive a round trip.
 */
@file:JvmName("RecentEntityKt")

package com.bratevo.bratevo.data.database.entities

import com.bratevo.bratevo.presentation.landing.calls.CallProgressStateEnum

/**
 * A null isR2R becomes false, so the wrapper always holds a definite value.
 */
fun RecentEntity.toRecentWrapper() : RecentWrapper {
    return RecentWrapper(
        id = this.id,
        trackerId = this.trackerId,
        targetId= this.targetId,
        callState = this.callState.toCallState(),
        callProgressState = this.callProgressState.toCallProgressState(),
        name = this.name,
        phoneNumber = this.phoneNumber,
        date = this.date,
        duration = this.duration,
        aNumber = this.aNumber,
        isR2R = this.isR2R ?: false
    )
}

/**
 * The result's id falls back to RecentEntity's default of 0.
 */
fun RecentWrapper.toRecentEntity() : RecentEntity {
    return RecentEntity(
        targetId= this.targetId,
        callState = this.callState.label,
        callProgressState = this.callProgressState.label,
        name = this.name,
        phoneNumber = this.phoneNumber,
        date = this.date,
        duration = this.duration,
        trackerId = this.trackerId,
        aNumber = this.aNumber,
        isR2R = this.isR2R
    )
}

/**
 * Exact, case-sensitive match, so "incoming" falls through to DefaultCallState.
 */
fun String.toCallState(): CallState {
    return if(this == "INCOMING")
        Incoming()
    else if(this == "OUTGOING")
        Outgoing()
    else
        DefaultCallState()
}

/**
 * Any string matching none of the three enum states becomes DefaultCallProgressState.
 */
fun String.toCallProgressState(): CallProgressState {
    return if(this == CallProgressStateEnum.MISSED.state)
        Missed()
    else if(this == CallProgressStateEnum.NOANSWER.state)
        NoAnswer()
    else if(this == CallProgressStateEnum.CONNECTED.state)
        Connected()
    else
        DefaultCallProgressState()
}
