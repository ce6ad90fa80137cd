/*
 * Turns a checkout deeplink into a payment choice, emitted once from a cold flow whose work runs
 * on the injected dispatcher. Plan links load the destination catalogue, map it to models and look
 * up the plan whose size matches the deeplink amount. Credit links parse the amount straight into
 * a Dollar, with no network call. A plan link that matches no plan emits null, and a number link
 * emits nothing.
 */
package com.bratevo.bratevo.domain.usecase.deeplink

import android.content.Context
import com.bratevo.bratevo.common.DeeplinkRoute
import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.model.ProductType
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.payment_type.PaymentType
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.TokenManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.destinations.DestinationsHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CheckoutDeeplinkUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val tokenManager: TokenManager,
    private val userStateManager: UserStateManager,
    private val dispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context,
    private val localizationManager: LocalizationManager
) {
    /**
     * Each collection runs the lookup again, including the repository call for plans, and yields
     * at most one value.
     */
    operator fun invoke(checkout: DeeplinkRoute.Checkout): Flow<PaymentType?> =
        flow {
            when (checkout.productTypeId) {
                ProductType.PLAN -> {
                    // A stored non-empty token counts as logged in. Only then is the user's eSIM
                    // customer type read, to pick the logged-in catalogue.
                    val destinationsDto = if (tokenManager.getToken().isNotEmpty()) {
                        repository.getLoggedInDestinations(userStateManager.user.esimInfo.eSIMCustomerType)
                    } else {
                        repository.getDefaultDestinations()
                    }

                    val destinationsModel = destinationsDto.toModel(
                        context,
                        localizationManager
                    )
                    val helper = DestinationsHelper(destinationsModel)
                    // Only plans for the deeplink's destinationCode are searched, so a size
                    // offered by another destination cannot match.
                    val cellularDataPlans = helper.getCellularDataPlans(checkout.destinationCode)

                    // The deeplink amount is the plan size in GB
                    val selectedDataPlan = cellularDataPlans.find {
                        // This is an exact string match, so an amount of "5" matches only a
                        // planSize of "5 GB"; "5.0" or "5GB" would not match. If several plans
                        // share a size, find keeps the first.
                        it.planSize == "${checkout.amount} GB"
                    }

                    // A null emission tells the collector that no plan of that size exists for the
                    // destination.
                    if (selectedDataPlan == null) {
                        emit(null)
                    } else {
                        emit(
                            PaymentType.Plan(
                                amount = selectedDataPlan.totalPrice,
                                customerType = selectedDataPlan.customerType,
                                countryCode = selectedDataPlan.countryCode,
                                selectedGB = selectedDataPlan.planSize
                            )
                        )
                    }
                }

                // The raw amount string is handed to Dollar.fromString unchanged.
                ProductType.CREDIT -> emit(PaymentType.Credit(Dollar.fromString(checkout.amount)))

                // The flow completes without emitting, so collectors must cope with an empty
                // result.
                ProductType.NUMBER -> {}
            }
        }.flowOn(dispatcher)
}
