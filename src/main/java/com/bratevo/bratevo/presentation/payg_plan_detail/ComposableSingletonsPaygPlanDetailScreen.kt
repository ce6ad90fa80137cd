/*
 * Holds two fixed composable lambdas that render PaygPlanDetailCoreScreen with hard-coded
 * arguments, so the screen can be drawn without a view model. Each builds a Success state from one
 * network listing two technologies, an empty list and a false flag, and passes a no-op callback.
 * The two lambdas differ only in the second and third Boolean arguments, which are swapped between
 * them.
 */
package com.bratevo.bratevo.presentation.payg_plan_detail

import androidx.compose.runtime.Composable
import com.bratevo.bratevo.domain.model.DestinationModel
import com.bratevo.bratevo.presentation.common_views.country_details.CountryDetailsCellularDataUIModel

// Preview content for PaygPlanDetailCoreScreen.
internal object ComposableSingletonsPaygPlanDetailScreen {
    @JvmField
    val lambda1754867644: @Composable () -> Unit = @Composable {
        PaygPlanDetailCoreScreen(
            "de",
            true,
            false,
            false,
            0,
            null,
            PaygPlanDetailState.Success(
                CountryDetailsCellularDataUIModel(
                    DestinationModel.Detail.NetworkModel(
                        listOf(
                            DestinationModel.Detail.NetworkModel.Network(
                                "Vodafone",
                                listOf("4G", "5G")
                            )
                        ),
                        true,
                        0
                    )
                ),
                emptyList(),
                false,
            ),
            {},
        )
    }

    @JvmField
    val lambda277421869: @Composable () -> Unit = @Composable {
        // Here the second and third arguments are false and true, the reverse of the first lambda.
        PaygPlanDetailCoreScreen(
            "de",
            false,
            true,
            false,
            0,
            null,
            PaygPlanDetailState.Success(
                CountryDetailsCellularDataUIModel(
                    DestinationModel.Detail.NetworkModel(
                        listOf(
                            DestinationModel.Detail.NetworkModel.Network(
                                "Vodafone",
                                listOf("4G", "5G")
                            )
                        ),
                        true,
                        0
                    )
                ),
                emptyList(),
                false,
            ),
            {},
        )
    }
}
