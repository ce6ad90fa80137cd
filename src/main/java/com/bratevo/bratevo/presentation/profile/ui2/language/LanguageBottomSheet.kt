/*
 * Shows a bottom sheet where the user picks the app language and saves the choice. The public
 * composable collects the view model's state and passes it down to a stateless core. Taps on rows
 * and on the save button go back to the view model as intents. When the state carries a
 * ChangeLanguage event, the composable calls changeLanguage, and its completion callback closes
 * the sheet and recreates the activity. The core lays out a close toolbar, a list of language rows
 * with radio indicators, and a save button whose look depends on loading and on whether the choice
 * has changed.
 */
package com.bratevo.bratevo.presentation.profile.ui2.language

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.common.LocalizationManager
import com.bratevo.bratevo.presentation.common.LocalizationManager.Language
import com.bratevo.bratevo.ui.component.FlagIcon
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LanguageBottomSheet(
    viewModel: LanguageViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val context = LocalContext.current
    val activity = LocalActivity.current

    // Skipping the partially expanded state makes the sheet open straight to full height, which
    // suits the full-height Scaffold inside it.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The effect is keyed on the event, so it runs again each time the event changes. ClearEvents
    // is sent first so one emission is handled only once. When the event later becomes null, the
    // effect runs again and the null branch does nothing.
    LaunchedEffect(uiState.event) {
        viewModel.onIntent(LanguageIntent.ClearEvents)
        when (val event = uiState.event) {
            is LanguageEvent.ChangeLanguage -> {
                // The context is passed in so the view model can apply the locale. The callback
                // runs only after the change completes: it closes the sheet and then recreates the
                // activity so its UI is rebuilt in the new language.
                viewModel.changeLanguage(context = context, selectedLanguage = event.selectedLanguage) {
                    onDismiss()
                    // LocalActivity can be null, for example when there is no hosting activity. In
                    // that case the sheet is only dismissed.
                    activity?.recreate()
                }
            }
            null -> {}
        }
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.statusBarsPadding(),
        sheetState = sheetState,
        containerColor = Design.Colors.Surface.Regular.color,
        dragHandle = {}
    ) {
        // The save button is active only when the selected language's name differs from the
        // initial one. For example, with English initially selected, tapping German activates it,
        // and tapping English again makes it passive.
        LanguageBottomSheetCore(
            isLoading = uiState.isLoading,
            languages = uiState.languages,
            selectedLanguage = uiState.selectedLanguage,
            onSelect = { newLanguage: Language -> viewModel.onIntent(LanguageIntent.SelectLanguage(newLanguage)) },
            isSaveButtonActive = uiState.selectedLanguage.languageName != uiState.initialSelectedLanguage.languageName,
            onCloseClick = onDismiss,
            onSaveClick = { viewModel.onIntent(LanguageIntent.OnSaveClick) }
        )
    }
}

@Composable
private fun LanguageBottomSheetCore(
    isSaveButtonActive: Boolean,
    isLoading: Boolean,
    onCloseClick: () -> Unit,
    onSaveClick: () -> Unit,
    onSelect: (Language) -> Unit,
    languages: List<Language>,
    selectedLanguage: Language
) {
    // The Scaffold fills the sheet. The list gets innerPadding so its rows are not covered by the
    // toolbar or the save button bar.
    Scaffold(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        topBar = {
            Column(
                modifier = Modifier
                    .background(color = Design.Colors.Surface.Regular.color)
            ) {
                Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
                // Top insets are set to zero because the sheet already applies statusBarsPadding,
                // so the toolbar would otherwise be padded twice.
                BratevoToolbar(
                    rightSideConfiguration = BratevoToolbar.RightSideConfiguration.CloseButton(onCloseClick),
                    windowInsets = WindowInsets(top = 0)
                )
            }
        },
        bottomBar = {
            Column(
                modifier = Modifier
            ) {
                // Loading takes priority over activity. With isLoading true, the button shows
                // Loading even if isSaveButtonActive is true; otherwise it is Default when active
                // and Passive when not.
                BratevoButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Design.Spacing.L.dp),
                    state = if(isLoading) BratevoButton.State.Loading else if(isSaveButtonActive) BratevoButton.State.Default else BratevoButton.State.Passive,
                    title = stringResource(id = R.string.ui2_select_language_button),
                    onClick = onSaveClick
                )
                Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
            }
        },
        containerColor = Design.Colors.Surface.Regular.color
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.padding(innerPadding)
        ) {
            item {

            }
            // Rows are matched to the selection by languageName, the same comparison used for the
            // save button, not by object equality.
            items(languages.size) { index ->
                val item = languages[index]
                ListItem(
                    language = item,
                    isSelected = item.languageName == selectedLanguage.languageName,
                    onSelect = onSelect
                )
            }
        }
    }

}

@Composable
private fun ListItem(
    language: Language,
    isSelected: Boolean,
    onSelect: (Language) -> Unit,
) {
    Column {
        // The whole row is clickable and reports its language. The RadioButton has a null onClick,
        // so it only shows the state and does not take taps of its own.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onSelect(language) }
                .padding(
                    horizontal = Design.Spacing.L.dp,
                    vertical = Design.Spacing.M.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The flag is chosen from the country part of the language's locale.
                FlagIcon(countryCode = language.locale.country)
                Spacer(modifier = Modifier.size(Design.Spacing.SM.dp))
                Text(
                    text = language.languageName,
                    style = Design.StyleBuilder()
                        .size14()
                        .heightRegular()
                        .weightRegular()
                        .setColor(Design.Colors.Text.Secondary)
                        .build()
                )
            }
            RadioButton(
                selected = isSelected,
                onClick = null,
                colors = RadioButtonDefaults.colors(
                    selectedColor = Design.Colors.Fill.Accents.Purple.ExtraHigh.color,
                    unselectedColor = Design.Colors.Fill.Gray.High.color
                ),
            )
        }
        // A divider is drawn under every row, including the last one.
        HorizontalDivider(
            color = Design.Colors.Stroke.Gray.Light.color
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun Preview() {
    // first() throws if the available language list is empty. With isLoading true, the preview
    // shows the button in its Loading state.
    val languages = LocalizationManager.availableLanguageList
    LanguageBottomSheetCore(
        languages = languages,
        selectedLanguage = languages.first(),
        onSelect = {},
        onCloseClick = { },
        onSaveClick = { },
        isSaveButtonActive = false,
        isLoading = true
    )
}
