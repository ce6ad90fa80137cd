/*
 * Saves a user model and then mirrors it into the in-memory user held by UserStateManager. The
 * store write happens first, so if it throws, the in-memory user is left unchanged and nothing is
 * emitted. The flow emits true only after both steps, and it runs on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.user

import com.bratevo.bratevo.data.data_store.store_interfaces.UserDataStore
import com.bratevo.bratevo.domain.model.UserModel
import com.bratevo.bratevo.presentation.common.UserStateManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AddOrUpdateUserToDBUseCase @Inject constructor(
    private val userDataStore: UserDataStore,
    private val userStateManager: UserStateManager,
    private val dispatcher: CoroutineDispatcher
) {

    operator fun invoke(userModel: UserModel): Flow<Boolean> {
        return flow {
            userDataStore.addOrUpdateUserWithoutEsimInfo(userModel)

            // copy() keeps every field of the current in-memory user that is not listed here; only
            // these fields are taken from the incoming model.
            val updatedUser = userStateManager.getUser().copy(
                firstName = userModel.firstName,
                lastName = userModel.lastName,
                homeCountryCode = userModel.homeCountryCode,
                emailAddress = userModel.emailAddress,
                analyticsTrackerId = userModel.analyticsTrackerId,
                isImpactUser = userModel.isImpactUser,
                isUserPasswordExist = userModel.isUserPasswordExist,
                ssoInfos = userModel.ssoInfos,
                earlySignupBanner = userModel.earlySignupBanner,
                isPaidUser = userModel.isPaidUser
            )
            userStateManager.updateUser(updatedUser)

            // A failure surfaces as an exception to the collector rather than as false.
            emit(true)
        }.flowOn(dispatcher)
    }
}
