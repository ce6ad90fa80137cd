package com.bratevo.bratevo.presentation.landing.calls

/**
 * Labels a recent call's progress state is stored under in Room; String.toCallProgressState reads
 * them back.
 */
enum class CallProgressStateEnum(val state: String) {
    DEFAULT("DEFAULT"),
    MISSED("MISSED"),
    NOANSWER("NOANSWER"),
    CONNECTED("CONNECTED"),
}
