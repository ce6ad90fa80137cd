/*
 * Builds the rewards screen as a cold flow that emits once. It reads the user's chosen location,
 * then loads destinations for the user's eSIM customer type to get the cellular data price at that
 * location. It maps each reward packet using that location and price, and splits the result into
 * current and past rewards. All of this runs on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.user_rewards

import android.content.Context
import com.crowdin.platform.Crowdin
import com.bratevo.bratevo.data.remote.mapper.toModel
import com.bratevo.bratevo.data.remote.mapper.toPurchasedUserRewardModel
import com.bratevo.bratevo.domain.model.RewardsScreenModel
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.domain.usecase.home.HomeCardDataCalculator
import com.bratevo.bratevo.domain.usecase.location.UserDecidedCurrentLocationUseCase
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.destinations.DestinationsHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UserRewardsUseCase @Inject constructor(
    private val repository: BratevoRepository,
    private val userStateManager: UserStateManager,
    private val localizationManager: LocalizationManager,
    private val userDecidedCurrentLocation: UserDecidedCurrentLocationUseCase,
    private val homeCardDataCalculator: HomeCardDataCalculator,
    @ApplicationContext private val context: Context,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(): Flow<RewardsScreenModel> = flow {
        // This local shadows the injected context, so the destination mapping below receives the
        // Crowdin-wrapped version.
        val context = Crowdin.wrapContext(context)
        // first() takes only the current location decision, so a later change needs a new
        // collection of this flow.
        val userDecidedCurrentLocation = userDecidedCurrentLocation().first()
        val location = UserDecidedCurrentLocationUseCase.getLocationIfAvailable(userDecidedCurrentLocation)
        val userEsimCustomerType = userStateManager.getUser().esimInfo.eSIMCustomerType
        val destinationModel = repository.getLoggedInDestinations(userEsimCustomerType).toModel(context, localizationManager)
        val availableRewardsPrice = DestinationsHelper(destinationModel).getCellularDataPrice(location)

        // A null payload or packet list falls back to an empty list, so the screen gets empty
        // sections instead of an error.
        val model = repository.userRewards().payload?.userPacketDataList?.map {
            it.toPurchasedUserRewardModel(
                location,
                availableRewardsPrice,
                homeCardDataCalculator
            )
        } ?: emptyList()
        // partition keeps the original order in both lists, and the third model argument is always
        // empty here.
        val (notExpired, past) = model.partition { !it.reward.isExpired }
        emit(
            RewardsScreenModel(
                notExpired,
                past,
                emptyList()
            )
        )
    }.flowOn(dispatcher)
}
