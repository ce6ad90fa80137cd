/*
 * Supplies the activity's default ViewModel factory, read fresh on each invocation, to a lazily
 * resolved ViewModel delegate.
 */
package com.bratevo.bratevo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SecondViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
