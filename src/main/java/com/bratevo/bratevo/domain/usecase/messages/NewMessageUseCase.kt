/*
 * Builds the candidate list for a new message from a search query. It takes one snapshot of
 * MagicSearchUseCase results, maps each contact and its phone numbers to UI models, and may put
 * the query itself first. The flow emits exactly one list, computed on the injected dispatcher.
 */
package com.bratevo.bratevo.domain.usecase.messages

import com.bratevo.bratevo.presentation.landing.messages.new_message.NewMessageItemUiModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class NewMessageUseCase @Inject constructor(
    private val magicSearchUseCase: MagicSearchUseCase,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(query: String): Flow<List<NewMessageItemUiModel>> {
        return flow {
            // first() waits for the search's first emission and ignores any later ones, so the
            // matches do not update live.
            val searchResults = magicSearchUseCase(query).first().map { contact ->
                NewMessageItemUiModel.Contact(
                    contact.id,
                    contact.name,
                    contact.phoneNumbers.map { number ->
                        NewMessageItemUiModel.Contact.PhoneNumber(number.phoneNumber, number.phoneLabel)
                    }
                )
            }
            // A query that looks like a phone number is offered as its own entry ahead of the matches
            val finalList: List<NewMessageItemUiModel> = if (MagicSearchUseCase.isQueryPhoneNumber(query) && query.isNotEmpty()) {
                        // An empty query never gets this entry, even if it passes the phone-number
                        // check.
                        listOf(NewMessageItemUiModel.OngoingSearch(query)) + searchResults
            } else {
                        searchResults
                    }
            emit(finalList)
        }.flowOn(dispatcher)
    }
}
