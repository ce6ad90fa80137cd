/*
 * Loads the user's plans from the repository and turns each one into a plan card model through the
 * home card calculator. It then emits one screen model with the plans split into active and
 * expired lists. Each plan's remaining data is computed once and reused for both the card and its
 * expandable section. Balance, location rate and pay-as-you-go data are all passed as EMPTY
 * values, and the work runs on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.user_plans

import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.domain.model.PurchasedUserPlanModel
import com.bratevo.bratevo.domain.model.UserPlansScreenModel
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.esim.EsimInfoV3Model
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.usecase.home.HomeCardDataCalculator
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class UserPlansUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val homeCardDataCalculator: HomeCardDataCalculator,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(): Flow<UserPlansScreenModel> = flow {
        val response = repository.userPlans()

        // A missing payload or plan list falls back to an empty list, so the screen still receives
        // two empty lists instead of failing.
        val purchasedPlans =
            response.payload?.userPacketDataList?.map { it.toModel() }?.map { userPlan ->
                val userPlanResponse = (userPlan as EsimInfoV3Model.Package.Plan)

                val isActive = userPlanResponse.active
                val planRemainingData =
                    homeCardDataCalculator.calculatePackageRemainingData(
                        packageItem = userPlanResponse,
                        currentRateBasedOnCurrentLocation = Dollar.EMPTY,
                        possiblePayGData = CellularData.EMPTY,
                    )

                // isInUse is true only when the plan is both active and not expired, so an active
                // but expired plan gives false.
                PurchasedUserPlanModel(
                    plan = homeCardDataCalculator.mapPackageToSource(
                        packageItem = userPlanResponse,
                        isInUse = !userPlanResponse.isExpired && isActive,
                        remainingData = planRemainingData,
                        sourceExpandable = homeCardDataCalculator.createSourceExpandable(
                            mainPackage = userPlanResponse,
                            mainPackageRemainingData = planRemainingData,
                            nextItem = HomeCardUiModel.SourceExpandable.NextItem.PayG(
                                data = CellularData.EMPTY,
                            ),
                        ),
                        userBalance = Dollar.EMPTY,
                        currentRateBasedOnCurrentLocation = Dollar.EMPTY,
                    ) as HomeCardUiModel.Source.Plan,
                )
            } ?: listOf()

        // partition puts matching items in its first list, so expired plans land first here and
        // are then passed second, after the active ones.
        val (expiredPlans, activePlans) = purchasedPlans.partition { it.plan.isExpired }

        emit(
            UserPlansScreenModel(
                activePlans,
                expiredPlans,
            )
        )
    }.flowOn(dispatcher)
}
