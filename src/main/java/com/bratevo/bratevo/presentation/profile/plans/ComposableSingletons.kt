/*
 * Renders UserPlansCoreScreen with fixed sample content: loading and error both off, the first tab
 * selected, empty callbacks, and two purchased plans. The object builds this composable lambda
 * once when it is first initialised and wraps it with composableLambdaInstance, so every read of
 * the property returns that same wrapped instance.
 */
package com.bratevo.bratevo.presentation.profile.plans

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.bratevo.bratevo.domain.model.CoveragePlan
import com.bratevo.bratevo.domain.model.PurchasedUserPlanModel
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import java.time.LocalDateTime

@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$UserPlansScreenKt` {
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$1882441117` =
        run {
            // The two plans show opposite cases. The first is marked expired with 4.1 of 5.0 data
            // left, and the second is active with 0.1 of 5.0 left. isDataExhausted is false for
            // both. The dates are read from the clock each time the lambda runs, so expiry is
            // always one month after purchase.
            val instance: @Composable () -> Unit = {
                UserPlansCoreScreen(
                    isLoading = false,
                    isError = false,
                    selectedTabIndex = 0,
                    onBackClick = { },
                    onTabChanged = { },
                    onItemClick = { },
                    items =
                        listOf(
                            PurchasedUserPlanModel(
                                source =
                                    HomeCardUiModel.Source.Plan(
                                        isExpired = true,
                                        coveragePlan = CoveragePlan.Country(countryCode = "de"),
                                        totalDataFormatted = CellularData(value = 5.0),
                                        remainingDataFormatted = CellularData(value = 4.1),
                                        cloudInstance = null,
                                        isDataExhausted = false,
                                        purchaseDate = LocalDateTime.now(),
                                        expirationDate = LocalDateTime.now().plusMonths(1),
                                        null,
                                    ),
                            ),
                            PurchasedUserPlanModel(
                                source =
                                    HomeCardUiModel.Source.Plan(
                                        isExpired = false,
                                        coveragePlan = CoveragePlan.Country(countryCode = "tr"),
                                        totalDataFormatted = CellularData(value = 5.0),
                                        remainingDataFormatted = CellularData(value = 0.1),
                                        cloudInstance = null,
                                        isDataExhausted = false,
                                        purchaseDate = LocalDateTime.now(),
                                        expirationDate = LocalDateTime.now().plusMonths(1),
                                        null,
                                    ),
                            ),
                        ),
                )
            }
            // The integer key is the same number as in the property name, and the block is passed
            // in unchanged.
            composableLambdaInstance(1882441117, false, instance)
        }
}
