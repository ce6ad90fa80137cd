// Stand-in for the Crowdin SDK: no translation server here, so contexts keep the bundled strings and updates finish at once.
package com.crowdin.platform

import android.content.Context

object Crowdin {
    @Volatile
    var config: CrowdinConfig? = null
        private set

    @Volatile
    var updateCount: Int = 0
        private set

    @JvmStatic
    fun init(context: Context, config: CrowdinConfig) {
        this.config = config
    }

    /** Returns the context itself: there are no downloaded strings to put over the bundled ones. */
    @JvmStatic
    fun wrapContext(base: Context): Context = base

    /** Finishes at once with nothing new; needs init first, as the SDK does. */
    @JvmStatic
    fun forceUpdate(context: Context, onFinished: (() -> Unit)? = null) {
        checkNotNull(config) { "Crowdin: call Crowdin.init() first" }
        updateCount++
        onFinished?.invoke()
    }
}
