/*
 * Gets ready for an outgoing call. It asks for the rate of one A/B pair and keeps the first rate.
 * It finds which of the user's own numbers matches the A number, then updates the calling screen
 * from that rate and that number. The full rate response is emitted last, and both missing cases
 * end the flow with an exception.
 */
package com.bratevo.bratevo.domain.usecase.call

import com.bratevo.bratevo.common.isSamePhoneNumber
import com.bratevo.bratevo.common.toE164
import com.bratevo.bratevo.domain.model.CallRatesV3Model
import com.bratevo.bratevo.domain.model.NumberType
import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.presentation.common.UserStateManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StartCallUseCase @Inject constructor(
    private val callRateV3UseCase: CallRateV3UseCase,
    private val updateCallingScreenInfoUseCase: UpdateCallingScreenInfoUseCase,
    private val userStateManager: UserStateManager,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(
        aNumber: String,
        bNumber: String
    ): Flow<CallRatesV3Model> = flow {

        // The B number goes out as digits without "+", as the keypad, recents and contacts send it:
        // its rate's bNumber is what outgoingCall dials, and outgoingCall adds the "+" itself.
        val callRateResponse = callRateV3UseCase(
            aNumbers = listOf(aNumber),
            bNumbers = listOf(bNumber.removePrefix("+"))
        ).first()
        // With no rate there is nothing to show or dial, so the flow fails instead of emitting.
        if (callRateResponse.rates.isEmpty()) {
            throw Exception("Call rate is empty")
        }
        // Only one A/B pair was sent, so only the first rate is used.
        val callRateModel = callRateResponse.rates.first()
        // SIP call only when a SIP user name is present and the B number is a DID
        val isDidCall =
            !callRateModel.sipUserName.isNullOrEmpty() && callRateModel.bNumberType == NumberType.DID.serverId
        // The Anonymous entry is compared using the user's email address, and the other entries
        // using their phone number passed through toE164.
        val userNumber = userStateManager.user.userNumbersList.find {
            val number = when (it) {
                UserNumbersModel.Anonymous -> userStateManager.user.emailAddress
                is UserNumbersModel.BratevoNumber, is UserNumbersModel.Verified ->
                    (it as UserNumbersModel.HasNumber).phoneNumber.number.toE164()
            }
            number.isSamePhoneNumber(aNumber)
        } ?: throw Exception("No matched user number")
        // first() waits for the screen update, so collectors get the rate only after that update
        // is done. A null SIP user name is passed as "".
        updateCallingScreenInfoUseCase(
            destination = callRateModel.destination,
            callRate = callRateModel.callRate,
            formattedBNumber = callRateModel.bNumber,
            isR2R = isDidCall,
            sipUsername = callRateModel.sipUserName ?: "",
            recentUserNumber = userNumber
        ).first()
        emit(callRateResponse)
    }.flowOn(dispatcher)
}
