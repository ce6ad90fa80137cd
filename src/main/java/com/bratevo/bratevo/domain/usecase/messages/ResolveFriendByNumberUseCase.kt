/*
 * Resolves a dialed number into a DomainFriend for opening a conversation. The number is
 * normalized, then the call-rate use case is asked for rates from each of the user's available
 * numbers (in E.164) to it; the first rate with a non-empty sipUserName supplies the peer's SIP
 * username and a verified flag (its bNumberType equals the VERIFIED server id). With no such rate,
 * the normalized number itself becomes the address and isR2R is false. The resulting
 * SipAddressInfo goes to the friend lookup, whose first value is emitted once on the injected
 * dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.messages

import android.telephony.PhoneNumberUtils
import com.bratevo.bratevo.common.getAvailableNumbers
import com.bratevo.bratevo.common.toE164
import com.bratevo.bratevo.domain.usecase.call.CallRateV3UseCase
import com.bratevo.bratevo.domain.messages.SipAddressInfo
import com.bratevo.bratevo.domain.model.NumberType
import com.bratevo.bratevo.presentation.common.TokenManager
import com.bratevo.bratevo.presentation.common.UserStateManager
import com.bratevo.bratevo.presentation.landing.messages.conversation.DomainFriend
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ResolveFriendByNumberUseCase @Inject constructor(
    private val callRateV3UseCase: CallRateV3UseCase,
    private val getFriendBySipAddressUseCase: GetFriendBySipAddressUseCase,
    private val userStateManager: UserStateManager,
    private val tokenManager: TokenManager,
    private val dispatcher: CoroutineDispatcher,
) {
    operator fun invoke(bNumber: String): Flow<DomainFriend> {
        return flow {
            val normalizedNumber = PhoneNumberUtils.normalizeNumber(bNumber).orEmpty()
            // Input that normalizes to nothing fails here with IllegalStateException, before any
            // user or rate lookup.
            check(normalizedNumber.isNotEmpty()) { "normalizedNumber is empty" }

            val userNumbers = userStateManager.getUser().userNumbersList.getAvailableNumbers()
            val aNumbers = userNumbers.map { it.phoneNumber.number.toE164() }

            val callRates = callRateV3UseCase(
                aNumbers = aNumbers,
                bNumbers = listOf(normalizedNumber),
            ).firstOrNull()

            // Rates are scanned in order and the first non-empty name wins, e.g. names null, "",
            // "u1" yield "u1" with that third rate's verified flag; a null or empty rate result
            // falls back to the default pair.
            val sipUserName = callRates?.rates?.firstNotNullOfOrNull { rate ->
                val name = rate.sipUserName
                if (name.isNullOrEmpty()) null
                else name to (rate.bNumberType == NumberType.VERIFIED.serverId)
            }?.let { (name, verified) -> Pair(name, verified) }
                ?: Pair("", false)

            // Rejects a number that resolves to the signed-in user's own SIP username; the
            // collector receives YouCantMessageYourselfException.
            if (sipUserName.first == tokenManager.getUserSipCredentialsUsername()) {
                throw YouCantMessageYourselfException()
            }

            val isSip = sipUserName.first.isNotEmpty()
            val sipAddress = if (isSip) sipUserName.first else normalizedNumber

            val info = SipAddressInfo(
                username = sipAddress,
                isR2R = isSip,
                isVerified = sipUserName.second
            )

            val domainFriend = getFriendBySipAddressUseCase(info, normalizedNumber).first()
            emit(domainFriend)
        }.flowOn(dispatcher)
    }
}
