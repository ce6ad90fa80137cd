/*
 * Resolves the phone text to a contact as a one-shot flow that emits a single Contact or null and
 * then completes.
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

class GetContactDetailsByNumberUseCase @Inject constructor(
    private val contactsRepository: ContactsRepositoryV3,
    @param:ApplicationContext private val context: Context,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(phoneText: String): Flow<Contact?> {
        return flow<Contact?> {
            if (!context.isContactPermissionGranted()) {
                emit(null)
                return@flow
            }
            // firstOrNull takes only the repository flow's first emission, so later updates are
            // ignored; an empty flow gives null, and runCatching turns a thrown error into null as
            // well.
            val contact = runCatching {
                contactsRepository.getContactByPhoneNumber(phoneText).firstOrNull()
            }.getOrNull()
            emit(contact)
        }.flowOn(dispatcher)
    }
}
