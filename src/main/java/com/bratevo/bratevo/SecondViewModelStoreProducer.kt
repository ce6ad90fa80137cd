/*
 * Returns the activity's own ViewModelStore, so ViewModels kept there live as long as the
 * activity.
 */
package com.bratevo.bratevo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SecondViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
