/*
 * A call progress state labelled with NOANSWER's state string, which toCallProgressState maps back
 * to NoAnswer.
 */
package com.bratevo.bratevo.data.database.entities

import com.bratevo.bratevo.presentation.landing.calls.CallProgressStateEnum

data class NoAnswer(override val label: String = CallProgressStateEnum.NOANSWER.state) :
    CallProgressState()
