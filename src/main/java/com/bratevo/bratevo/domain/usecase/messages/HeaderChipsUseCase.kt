/*
 * Turns a conversation screen's type into at most one Result per collection and runs the work on
 * the injected dispatcher. With no usable sending number it emits a disabled Result without chips
 * and stops. Otherwise it builds one SeparatorGroup, choosing its chips by whether the friend is
 * R2R. Only the non-R2R branch calls CallRateV3UseCase, for the sending and receiving numbers.
 */
package com.bratevo.bratevo.domain.usecase.messages

import com.bratevo.bratevo.common.toE164
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.messages.EndToEndEncryptedChip
import com.bratevo.bratevo.domain.model.messages.MessageModel
import com.bratevo.bratevo.domain.model.messages.R2RChip
import com.bratevo.bratevo.domain.model.messages.SmsRateChip
import com.bratevo.bratevo.domain.model.messages.YouAreMessagingAsChip
import com.bratevo.bratevo.domain.usecase.call.CallRateV3UseCase
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The chips at the top of a conversation: R2R and end-to-end chips for a Bratevo-to-Bratevo
 * conversation, else the SMS rate to the friend's number; plus the number the user sends from.
 * A conversation whose sending number the user no longer has is disabled.
 */
class HeaderChipsUseCase @Inject constructor(
    private val callRateV3UseCase: CallRateV3UseCase,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * What invoke emits; headerChips is null only in the disabled case, when
     * shouldDisableConversation is true.
     */
    data class Result(
        val headerChips: MessageModel.SeparatorGroup?,
        val shouldDisableConversation: Boolean
    )

    operator fun invoke(screenType: ConversationScreenType): Flow<Result> = flow {
        val friend = screenType.domainFriend
        /**
         * The safe-call chain yields null if there is no selected number or any link in it is
         * null; toE164 is applied only to a number that exists.
         */
        val aNumber = screenType.selectedANumber?.phoneNumber?.number?.toE164()
        /**
         * Null and empty both count as missing, and the early return skips the rate lookup
         * entirely.
         */
        if (aNumber.isNullOrEmpty()) {
            emit(Result(headerChips = null, shouldDisableConversation = true))
            return@flow
        }
        /**
         * The id is "header_" followed by the friend's E.164 number, so it stays the same for one
         * friend in both branches.
         */
        val id = "header_${friend.phoneNumberE164}"
        val chips = if (friend.isR2R) {
            MessageModel.SeparatorGroup(
                uniqueMessageId = id,
                r2rChip = R2RChip,
                e2eChip = EndToEndEncryptedChip,
                messagingAsChip = YouAreMessagingAsChip(aNumber)
            )
        } else {
            // firstOrNull takes only the first emission and stops collecting. A flow that
            // completes empty, or a first response with no rates, leaves rate null.
            val rate = callRateV3UseCase(listOf(aNumber), listOf(friend.phoneNumberE164))
                .firstOrNull()?.rates?.firstOrNull()
            // With no rate, the SMS chip is null while the sending-number chip is still shown; the
            // rate's destination becomes the provider name.
            MessageModel.SeparatorGroup(
                uniqueMessageId = id,
                smsRateChip = rate?.let { SmsRateChip(providerName = it.destination, smsRate = Dollar(it.smsRate)) },
                messagingAsChip = YouAreMessagingAsChip(aNumber)
            )
        }
        emit(Result(headerChips = chips, shouldDisableConversation = false))
    }.flowOn(dispatcher)
}
