/*
 * Filters the device contacts against a free-text query and emits the result once as a flow that
 * runs on the injected dispatcher. Contacts are loaded from the repository only when contact
 * permission is granted; otherwise the list is empty. A blank query emits every loaded contact
 * unfiltered. Any other query keeps a contact when its name, a phone number or an email matches.
 */
package com.bratevo.bratevo.domain.usecase.messages

import android.content.Context
import com.bratevo.bratevo.common.find
import com.bratevo.bratevo.common.removeNonSpacingMarks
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

class MagicSearchUseCase @Inject constructor(
    private val contactsRepository: ContactsRepositoryV3,
    @ApplicationContext private val context: Context,
    private val dispatcher: CoroutineDispatcher,
) {
    companion object {
        /**
         * True when every character is a digit, '+' or a space, so "+1 555" counts as a number
         * query but "555-1234" does not; an empty string also returns true.
         */
        fun isQueryPhoneNumber(query: String): Boolean {
            return query.all { it.isDigit() || it == '+' || it == ' ' }
        }
    }

    operator fun invoke(query: String): Flow<List<Contact>> {
        return flow {
            val trimmedQuery = query.trim()
            val contacts: List<Contact> = if (context.isContactPermissionGranted()) {
                // Takes only the first emission of the repository flow; if the flow completes
                // without emitting, the contact list is empty.
                contactsRepository.getAllContacts().firstOrNull() ?: emptyList()
            } else {
                emptyList()
            }

            if (trimmedQuery.isBlank()) {
                emit(contacts)
                return@flow
            }

            val isPhoneNumberQuery = isQueryPhoneNumber(trimmedQuery)
            // Keeps only the digits, so "+1 555" becomes "1555" when compared against formatted
            // numbers.
            val numericQuery = trimmedQuery.filter { it.isDigit() }

            val filteredContacts = contacts.filter { contact ->
                val nameMatches =
                    find(contact.name.uppercase().removeNonSpacingMarks(), trimmedQuery)
                // Phone matching applies only to number-like queries that contain at least one
                // digit, so a query of just "+" matches no phone.
                val phoneNumberMatches = isPhoneNumberQuery
                        && numericQuery.isNotEmpty()
                        && contact.phoneNumbers.any {
                    it.formattedPhoneNumber.contains(numericQuery)
                            || it.phoneNumber.contains(trimmedQuery)
                }
                val emailMatches = contact.emailAddresses.any {
                    it.emailAddress.contains(trimmedQuery, ignoreCase = true)
                }

                nameMatches || phoneNumberMatches || emailMatches
            }
            emit(filteredContacts)
        }.flowOn(dispatcher)
    }
}
