package com.bratevo.bratevo.presentation.landing.messages.conversation

import androidx.lifecycle.SavedStateHandle
import com.bratevo.bratevo.domain.model.UserNumbersModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives a selected [UserNumbersModel.HasNumber], removes the consumed value stored in
 * [savedStateHandle] under the key "selectedANumber", and applies the number to [viewModel] as
 * [ConversationIntent.OnSelectedNumberChanged].
 */
internal class SelectedNumberCollector(
    private val savedStateHandle: SavedStateHandle,
    private val viewModel: ConversationViewModel,
) : FlowCollector<UserNumbersModel.HasNumber> {

    override suspend fun emit(value: UserNumbersModel.HasNumber) {
        // Clearing the consumed key before applying the intent stops the same stored selection
        // from being applied again.
        savedStateHandle.remove<String>("selectedANumber")
        viewModel.onIntent(ConversationIntent.OnSelectedNumberChanged(value))
    }

}
