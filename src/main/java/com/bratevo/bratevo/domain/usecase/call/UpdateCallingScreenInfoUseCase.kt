/*
 * Prepares the calling screen and starts an outgoing call. The returned cold flow does nothing
 * until collected, then runs on the injected dispatcher. It gives the Linphone manager the
 * destination, the rate, the minutes covered and the flex balance, places the call, and emits true
 * once.
 */
package com.bratevo.bratevo.domain.usecase.call

import com.bratevo.bratevo.domain.model.UserNumbersModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.common.UserStateManager

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class UpdateCallingScreenInfoUseCase @Inject constructor(
    private val linphoneManager: BratevoLinphoneManager,
    private val userStateManager: UserStateManager,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(
        destination: String,
        callRate: Double,
        formattedBNumber: String,
        isR2R: Boolean = false,
        sipUsername: String = "",
        recentUserNumber: UserNumbersModel? = null,
        messageUserNumber: UserNumbersModel? = null
    ): Flow<Boolean> = flow {
        // Update destination info
        linphoneManager.updateDestination(destination)

        // Update rate per minute
        linphoneManager.updateRatePerMin(Dollar(callRate))

        // Calculate max minutes the balance covers and update it
        val maxConvertibleMinutes = calculateMaxMinute(callRate)
        linphoneManager.updateTotalMin(maxConvertibleMinutes)

        // Update user balance
        val balance = getUserFlexBalance()
        linphoneManager.updateBalanceInfo(balance.toFloat())

        // An address containing "@" is always placed with isR2R true; otherwise the caller's flag
        // is used.
        linphoneManager.outgoingCall(
            callNumber = formattedBNumber,
            isR2R = if (formattedBNumber.contains("@")) true else isR2R,
            sipUsername = sipUsername,
            recentUserNumber = recentUserNumber,
            forMessageUserNumber = messageUserNumber
        )

        // Emitted only if every manager call above returns normally; an exception reaches the
        // collector instead.
        emit(true)
    }.flowOn(dispatcher)

    private fun getUserFlexBalance(): Dollar {
        return userStateManager.user.esimInfo.flexBalance
    }

    /**
     * Truncates balance over rate toward zero: 5.00 at 0.30 per minute gives 16.67, so 16. A zero
     * rate with a positive balance gives an infinite float, which becomes Int.MAX_VALUE.
     */
    private fun calculateMaxMinute(ratePerMin: Double): Int {
        val balance = getUserFlexBalance()
        return (balance.toFloat() / ratePerMin.toFloat()).toInt()
    }
}
