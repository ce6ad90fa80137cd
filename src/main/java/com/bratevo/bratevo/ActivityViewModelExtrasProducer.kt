package com.bratevo.bratevo

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides activity-scoped [CreationExtras] for ViewModel creation,
 * falling back to the defaults of [activity] when no explicit producer is given.
 */
class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An explicit producer always wins; the activity defaults are used only when none is
        // given.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
