/*
 * A call progress state labelled with MISSED's state string, which toCallProgressState maps back
 * to Missed.
 */
package com.bratevo.bratevo.data.database.entities

import com.bratevo.bratevo.presentation.landing.calls.CallProgressStateEnum

data class Missed(override val label: String = CallProgressStateEnum.MISSED.state) :
    CallProgressState()
