/*
 * Collects a first name, surname and home country, passes them to
 * MissingInformationViewModel.saveMissingInfo, and navigates to Landing once the view model's
 * mainState reports success. The stateful screen owns the text, dialog and sheet state, reacts to
 * mainState in a LaunchedEffect, and draws an error dialog or loading view over the core screen.
 * MissingInformationUI2CoreScreen only lays out the title, two inputs, the country row and the
 * save button from the values it is given, so it can be previewed with fixed data. The country
 * bottom sheet receives the same countryCode state the save action reads.
 */
package com.bratevo.bratevo.presentation.missing_information

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.common_views.CountrySelectionListBottomSheet
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoTextInput
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.loginflow.TopDescriptionView
import com.bratevo.bratevo.ui.theme.Design
import kotlinx.coroutines.CoroutineScope

/**
 * Stateful entry point: it wires view model state and navigation to the stateless core screen and
 * overlays the dialog, loading view and country sheet.
 */
@Composable
fun MissingInformationUI2Screen(
    navController: NavController,
    viewModel: MissingInformationViewModel = hiltViewModel(),
    firstName: String,
    lastName: String,
    homeCountryCode: String,
) {
    // remember has no keys, so firstName, lastName and homeCountryCode only seed these states on
    // first composition; later changes to these parameters are ignored while the screen stays in
    // composition.
    val nameTextFieldValue = remember { mutableStateOf(TextFieldValue(firstName)) }
    val surnameTextFieldValue = remember { mutableStateOf(TextFieldValue(lastName)) }
    val isErrorDialogVisible = remember { mutableStateOf(false) }
    val isCountrySheetVisible = remember { mutableStateOf(false) }
    val countryCode = remember { mutableStateOf(homeCountryCode) }

    val mainCollectAsState = viewModel.mainState.collectAsStateWithLifecycle()
    val mainState = mainCollectAsState.value
    // The block reads mainCollectAsState.value when it runs rather than the captured mainState, so
    // it always sees the latest emission even though the lambda itself is remembered.
    val handleState: suspend CoroutineScope.() -> Unit = remember(mainCollectAsState, navController) {
        {
            // Dialog visibility is derived from errorModel on each state change, so a state with a
            // null errorModel hides the dialog again.
            isErrorDialogVisible.value = mainCollectAsState.value.errorModel != null

            // launchSingleTop keeps repeated success emissions from stacking several Landing
            // entries on the back stack.
            if (mainCollectAsState.value.isSuccess) {
                navController.navigate(Screens.Landing) {
                    launchSingleTop = true
                }
            }
        }
    }
    // mainState is the key, so handleState reruns whenever the collected state changes by
    // equality; an identical state does not retrigger navigation.
    LaunchedEffect(mainState, handleState)

    // Recomputed on every recomposition from the current text, so typing enables or disables the
    // button immediately.
    val isSaveButtonEnabled = isSaveButtonEnabled(nameTextFieldValue.value.text, surnameTextFieldValue.value.text)
    val selectedCountry = countryCode.value.getCountryName()

    // The lambda captures the MutableState holders, not their text, so the remembered copy below
    // still reads the current name, surname and country at click time.
    val onSaveClickAction = { viewModel.saveMissingInfo(nameTextFieldValue.value.text, surnameTextFieldValue.value.text, countryCode.value) }
    val onSaveClick: () -> Unit = remember(viewModel) { onSaveClickAction }

    val onCountrySelectClick: () -> Unit = remember {
        {
            isCountrySheetVisible.value = true
        }
    }

    MissingInformationUI2CoreScreen(
        onSaveClick = onSaveClick,
        onCountrySelectClick = onCountrySelectClick,
        isSaveButtonEnabled = isSaveButtonEnabled,
        selectedCountryName = selectedCountry,
        nameTextFieldValue = nameTextFieldValue,
        surnameTextFieldValue = surnameTextFieldValue
    )

    // The error dialog takes priority: while it is visible the loading view is not shown, even if
    // isLoading is also true.
    if (isErrorDialogVisible.value) {
        // Both the OK button and a dismiss call resetState, and an empty string stands in for a
        // missing title or message.
        BratevoDialog(
            isVisible = isErrorDialogVisible,
            title = mainState.errorModel?.getTitle() ?: "",
            description = BratevoDialog.Message.Default(mainState.errorModel?.getMessage() ?: ""),
            imageConfiguration = BratevoDialog.ImageConfiguration(
                painter = painterResource(id = R.drawable.alert_circle),
            ),
            negativeButton = BratevoDialog.ButtonConfiguration(
                title = stringResource(id = R.string.okay_label),
                onClick = remember(viewModel) { { viewModel.resetState() } }
            ),
            onDismissRequest = remember(viewModel) { { viewModel.resetState() } },
            positiveButton = null
        )
    } else if (mainCollectAsState.value.isLoading) {
        LoadingView()
    }

    // countryCode is passed as selectedItem; onSelect and onDismiss only hide the sheet, so no
    // country value is written in this function.
    if (isCountrySheetVisible.value) {
        CountrySelectionListBottomSheet(
            selectedItem = countryCode,
            onDismiss = remember{ { isCountrySheetVisible.value = false } },
            onSelect = remember{ { isCountrySheetVisible.value = false } }
        )
    }
}

/**
 * Only emptiness is checked: a name of " " counts as filled, and the country is not required at
 * all.
 */
private fun isSaveButtonEnabled(
    firstName: String,
    lastName: String
): Boolean {
    return firstName.isNotEmpty() && lastName.isNotEmpty()
}

/**
 * Stateless layout: the text fields are written through the passed MutableState objects, and every
 * other value arrives as a parameter.
 */
@Composable
fun MissingInformationUI2CoreScreen(
    onSaveClick: () -> Unit,
    onCountrySelectClick: () -> Unit,
    selectedCountryName: String,
    nameTextFieldValue: MutableState<TextFieldValue>,
    surnameTextFieldValue: MutableState<TextFieldValue>,
    isSaveButtonEnabled: Boolean
) {
    Scaffold(
        topBar = { BratevoToolbar(backgroundColor = Design.Colors.Naturals.White) },
        bottomBar = {},
        containerColor = Design.Colors.Naturals.White.color
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding)
        ) {
            BratevoTitle(
                title = stringResource(id = R.string.ui2_missing_information_title)
            )

            Spacer(modifier = Modifier.height(Design.Spacing.ML.dp))

            TopDescriptionView(
                text = stringResource(id = R.string.ui2_missing_information_description)
            )

            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

            BratevoTextInput(
                textFieldValue = nameTextFieldValue,
                placeholder = stringResource(id = R.string.ui2_general_name),
                type = BratevoTextInput.Type.Default,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp)
            )

            Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))

            BratevoTextInput(
                textFieldValue = surnameTextFieldValue,
                placeholder = stringResource(id = R.string.ui2_general_surname),
                type = BratevoTextInput.Type.Default,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp)
            )

            Spacer(modifier = Modifier.height(Design.Spacing.SM.dp))

            HomeCountryView(
                onClick = onCountrySelectClick,
                value = selectedCountryName
            )

            Spacer(modifier = Modifier.height(Design.Spacing.M.dp))

            BratevoButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Design.Spacing.L.dp),
                type = BratevoButton.Type.Primary,
                state = if(isSaveButtonEnabled) {
                    BratevoButton.State.Default
                } else {
                    BratevoButton.State.Passive
                },
                onClick = onSaveClick,
                title = stringResource(id = R.string.ui2_general_save)
            )
        }
    }
}

/**
 * Clickable field-like row showing the home country label, the selected country name when present,
 * and a dropdown chevron.
 */
@Composable
private fun HomeCountryView(
    onClick: () -> Unit,
    value: String
) {
    // clip comes before clickable so the press indication is drawn inside the rounded corners that
    // the border also follows.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = Design.Spacing.L.dp)
        .clip(RoundedCornerShape(Design.Radius.Regular.dp))
        .border(
            width = Design.Stroke.Default.dp,
            color = Design.Colors.Fill.Gray.High.color,
            shape = RoundedCornerShape(Design.Radius.Regular.dp)
        )
        .clickable(
            onClick = onClick
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // The label shrinks and moves up once a country is selected
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(
                    start = Design.Spacing.M.dp,
                    top = if (value.isEmpty()) Design.Spacing.M.dp else Design.Spacing.S.dp,
                    bottom = if (value.isEmpty()) Design.Spacing.M.dp else Design.Spacing.S.dp
                )
        ) {
            // With an empty value the label is 16 size with M padding, acting as a placeholder;
            // once a name is set it drops to 12 size with S padding so the value fits below it.
            Text(
                text = stringResource(id = R.string.ui2_missing_information_home_country),
                style = Design.StyleBuilder()
                    .setSize(if (value.isEmpty()) Design.Font.Size.S16 else Design.Font.Size.S12)
                    .setLineHeight(if (value.isEmpty()) Design.Font.Height.Regular else Design.Font.Height.DeprecatedRegular)
                    .weightRegular()
                    .setColor(Design.Colors.Text.Tertiary)
                    .build(),
            )

            // The country name line is omitted entirely when value is empty, leaving only the
            // label.
            if (value.isNotEmpty()) {
                Text(
                    text = value,
                    style = Design.StyleBuilder()
                        .size16()
                        .heightRegular()
                        .weightRegular()
                        .setColor(Design.Colors.Text.Secondary)
                        .build()
                )
            }
        }

        // Aligned to CenterEnd within the Box, so it sits on the right independently of the text
        // column's padding.
        Icon(
            painter = painterResource(id = R.drawable.chevron_down),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = Design.Spacing.M.dp)
                .size(Design.IconSize.Medium.dp),
            tint = Design.Colors.Text.Secondary.color
        )
    }
}

/**
 * Shows the filled country state with empty names, which renders the label in its small size and
 * the save button as Passive.
 */
@Preview(showBackground = true)
@Composable
private fun MissingInformationUI2CoreScreenPreview() {
    MissingInformationUI2CoreScreen(
        onSaveClick = {},
        onCountrySelectClick = {},
        isSaveButtonEnabled = false,
        selectedCountryName = "United States",
        nameTextFieldValue = remember { mutableStateOf(TextFieldValue("")) },
        surnameTextFieldValue = remember { mutableStateOf(TextFieldValue("")) }
    )
}
