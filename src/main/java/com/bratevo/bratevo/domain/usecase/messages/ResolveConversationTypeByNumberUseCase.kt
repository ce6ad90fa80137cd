/*
 * Picks which conversation screen to open for a raw number and emits a single result on the
 * injected dispatcher. The number is normalized, converted to E.164 when it holds only digits, and
 * resolved to a friend detail. A non-empty message snapshot for that friend gives an Existing
 * screen, with the A-number chosen from the last message. Otherwise a Draft screen is built.
 */
package com.bratevo.bratevo.domain.usecase.messages

import android.telephony.PhoneNumberUtils
import com.bratevo.bratevo.common.findSelectedANumber
import com.bratevo.bratevo.common.getAvailableNumbers
import com.bratevo.bratevo.common.onlyNumbers
import com.bratevo.bratevo.common.parseSmartly
import com.bratevo.bratevo.common.toE164
import com.bratevo.bratevo.domain.messages.SnapshotProvider
import com.bratevo.bratevo.domain.usecase.call.GetCallRegionCodeUseCase
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.landing.messages.conversation.ConversationScreenType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ResolveConversationTypeByNumberUseCase @Inject constructor(
    private val snapshotProvider: SnapshotProvider,
    private val resolveFriendByNumberUseCase: ResolveFriendByNumberUseCase,
    private val userStateManager: UserStateManager,
    private val getCallRegionCodeUseCase: GetCallRegionCodeUseCase,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * The flow is cold, so each collection reads the user state and the region again.
     */
    operator fun invoke(rawBNumber: String): Flow<ResolveConversationTypeByNumberResult> = flow {
        val userNumbers = userStateManager.user.userNumbersList.onlyNumbers()
        val defaultRegion = getCallRegionCodeUseCase(true).first()
        // Digit-only numbers are converted to E.164; anything else is used as normalized
        val normalizedNumber = PhoneNumberUtils.normalizeNumber(rawBNumber)!!.let {
            if (it.all(Char::isDigit)) {
                // If parsing throws or the E.164 result is empty, the digit string is used as it
                // is.
                runCatching { parseSmartly(it, defaultRegion).toE164().ifEmpty { it } }.getOrDefault(it)
            } else {
                it
            }
        }

        val resolvedFriendDetail = resolveFriendByNumberUseCase(normalizedNumber).first()

        val messageSnapshot = snapshotProvider.getSnapshot(resolvedFriendDetail)
        if (messageSnapshot != null && !messageSnapshot.isEmpty) {
            val lastMessageANumber = messageSnapshot.lastMessageInHistory?.aNumber
            // When history has no last message, an empty string is passed as the last A-number.
            val selectedANumber = findSelectedANumber(resolvedFriendDetail.isR2R, lastMessageANumber.orEmpty(), userNumbers)
            emit(
                ResolveConversationTypeByNumberResult.MessageDetail(
                    ConversationScreenType.Existing(resolvedFriendDetail, selectedANumber),
                )
            )
        } else {
            val userANumbers = userStateManager.user.userNumbersList.getAvailableNumbers()
            // With no available user number this throws inside the flow, so collectors receive the
            // error instead of a result.
            val aNumber = userANumbers.firstOrNull() ?: error("there isn't available user number")
            val draftConversationScreenType = ConversationScreenType.Draft(resolvedFriendDetail, aNumber)
            // With two available numbers, the Draft preset to the first is wrapped in
            // SelectANumber so the user can choose. With one, it opens directly.
            if (userANumbers.size > 1) {
                emit(ResolveConversationTypeByNumberResult.SelectANumber(draftConversationScreenType))
            } else {
                emit(ResolveConversationTypeByNumberResult.MessageDetail(draftConversationScreenType))
            }
        }
    }.flowOn(dispatcher)

}
