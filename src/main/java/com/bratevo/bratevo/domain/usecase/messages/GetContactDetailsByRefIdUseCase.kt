/*
 * Fetches the contact whose reference id matches and emits one Contact or null per collection.
 * Each new collection repeats the lookup, since the flow is cold.
 */
package com.bratevo.bratevo.domain.usecase.messages

import android.content.Context
import com.bratevo.bratevo.domain.repository.ContactsRepositoryV3
import com.bratevo.bratevo.presentation.common.PermissionManager.Companion.isContactPermissionGranted
import com.bratevo.bratevo.presentation.landing.calls.Contact
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetContactDetailsByRefIdUseCase @Inject constructor(
    private val contactsRepository: ContactsRepositoryV3,
    @param:ApplicationContext private val context: Context,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(refId: String): Flow<Contact?> {
        return flow<Contact?> {
            // Without contact permission the flow emits null and stops, so callers cannot tell a
            // missing permission from an unknown id.
            if (!context.isContactPermissionGranted()) {
                emit(null)
                return@flow
            }
            // A failure while collecting the repository flow is caught here and reported as null.
            val contact = runCatching {
                contactsRepository.getContactById(refId).firstOrNull()
            }.getOrNull()
            emit(contact)
        }.flowOn(dispatcher)
    }
}
