package com.bratevo.bratevo.presentation.support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Singleton holder for GetHelpScreen composable lambdas.
 */
object `ComposableSingletons$GetHelpScreenKt` {
    // Composable lambda registered under a fixed key, without recomposition tracking
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(824445037, false) { _: Composer, _: Int -> } as Function2<Composer, Int, Unit>
}
