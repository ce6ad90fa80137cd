/*
 * Builds the details for a conversation screen as a single-emission flow on the injected
 * dispatcher: the user's own numbers plus the call and SMS rates toward the friend. Both rates
 * start at zero. They are replaced only when the friend is not R2R and the rate lookup returns an
 * entry whose number matches the selected one.
 */
package com.bratevo.bratevo.domain.usecase.messages

import com.bratevo.bratevo.common.isSamePhoneNumber
import com.bratevo.bratevo.common.onlyNumbers
import com.bratevo.bratevo.common.toE164
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.usecase.call.CallRateV3UseCase
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MessageDetailsUseCase @Inject constructor(
    private val callRateV3UseCase: CallRateV3UseCase,
    private val userStateManager: UserStateManager,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(type: ConversationScreenType): Flow<MessageDetailsResult> {
        return flow {
            val friend = type.domainFriend
            // Falls back to an empty string when no number is selected; this value is used only to
            // pick which returned rate applies.
            val aNumber = type.selectedANumber?.let { it.phoneNumber.number.toE164() } ?: ""
            val rNumber = friend.phoneNumberE164

            val aNumbers = userStateManager.user.userNumbersList.onlyNumbers()

            var callPrice = Dollar(0)
            var smsPrice = Dollar(0)

            // Rates are only looked up for friends not reachable app-to-app
            if (!friend.isR2R) {
                // Asks for rates from every user number to the single friend number and takes just
                // the first emission; a null response leaves both prices at zero.
                val response = callRateV3UseCase(
                    aNumbers.map { it.phoneNumber.number.toE164() },
                    listOf(rNumber)
                ).firstOrNull()

                response?.rates?.firstOrNull { it.aNumber.isSamePhoneNumber(aNumber) }?.let {
                    callPrice = Dollar(it.callRate)
                    smsPrice = Dollar(it.smsRate)
                }
            }

            emit(
                MessageDetailsResult(
                    aNumbers = aNumbers,
                    callRate = callPrice,
                    smsRate = smsPrice,
                )
            )
        }.flowOn(dispatcher)
    }

}
