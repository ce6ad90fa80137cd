/*
 * Looks up one contact by email address as a cold flow that emits a single value, a Contact or
 * null. Null covers three cases alike: the permission check fails, the repository finds nothing,
 * or the lookup throws.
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

class GetContactDetailsByEmailUseCase @Inject constructor(
    private val contactsRepository: ContactsRepositoryV3,
    @param:ApplicationContext private val context: Context,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(email: String): Flow<Contact?> {
        return flow<Contact?> {
            // Returning early here means the repository is never queried without permission.
            if (!context.isContactPermissionGranted()) {
                emit(null)
                return@flow
            }
            val contact = runCatching {
                contactsRepository.getContactByEmail(email).firstOrNull()
            }.getOrNull()
            emit(contact)
        }.flowOn(dispatcher)
    }
}
