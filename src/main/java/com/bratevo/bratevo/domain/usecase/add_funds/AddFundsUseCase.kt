/*
 * Assembles the data for the add-funds screen as a single emission per collection. It takes the
 * user's submitted credit benefit codes and picks the one flagged as last submitted. That code is
 * combined with the user's flex balance and with a service fee and fee threshold read from remote
 * config. The whole flow runs on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.add_funds

import com.bratevo.bratevo.data.remote.request.BenefitCodePackageTypeRequest
import com.bratevo.bratevo.data.remote.request.ListOfSubmittedBenefitCodesRequest
import com.bratevo.bratevo.domain.model.AddFundsModel
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.usecase.benefif_code.ListOfSubmittedBenefitCodesUseCase
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AddFundsUseCase @Inject constructor(
    private val listOfSubmittedBenefitCodesUseCase: ListOfSubmittedBenefitCodesUseCase,
    private val userStateManager: UserStateManager,
    private val remoteConfigManager: RemoteConfigManager,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(): Flow<AddFundsModel> = flow {
        // first() keeps only the first list the inner flow emits. find returns the first code with
        // isLastSubmitted set, or null when none is flagged or the list is empty.
        val lastBenefitCode: BenefitCode? = listOfSubmittedBenefitCodesUseCase(
            request = ListOfSubmittedBenefitCodesRequest(
                packageType = BenefitCodePackageTypeRequest.CREDIT.serverId,
                alpha2Code = null,
                validSubscriptionPeriod = null
            )
        ).first().find { it.isLastSubmitted }

        // When no benefit code was found, preSelectedAmount is also null through the safe calls.
        emit(
            AddFundsModel(
                benefitCode = lastBenefitCode,
                preSelectedAmount = lastBenefitCode?.type?.minTopUpAmount,
                userBalance = userStateManager.getUser().esimInfo.flexBalance,
                serviceFee = AddFundsModel.ServiceFee(
                    serviceFee = Dollar.fromString(value = remoteConfigManager.getAddFundsServiceFee()),
                    serviceFeeThreshold = Dollar.fromString(value = remoteConfigManager.getAddFundsServiceFeeThreshold())
                )
            )
        )
    }.flowOn(dispatcher)
}
