/*
 * Renders the eSIM settings screen under the data tab. The public entry composable reads
 * DataViewModel state, sends each user action to the view model as a DataTabIntent, and turns the
 * one-shot DataTabEvent in the UI state into navigation or the support callback.
 * DataESimSettingsCoreScreen is stateless: it receives plain values and lambdas and stacks a
 * title, an upgrade banner only for BICS customers, the install card, a three-step guide list and
 * a tips section. The private section composables only lay out text and icons and pass clicks
 * upward, and the previews drive the core screen directly with fixed values.
 */
package com.bratevo.bratevo.presentation.landing.data

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bratevo.bratevo.common.annotatedStringResource
import com.bratevo.bratevo.domain.model.CustomerType
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.country_details.views.UpgradeYourESIMView
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.icons.ChevronRightThin
import com.bratevo.bratevo.ui.icons.InfoCircleCustomSolid
import com.bratevo.bratevo.ui.icons.SimcardSolid
import com.bratevo.bratevo.ui.theme.Design
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.bratevo.bratevo.R

@Composable
fun DataESimSettingsScreen(
    navController: NavController,
    onSupportClick: () -> Unit,
    dataViewModel: DataViewModel = hiltViewModel(),
) {
    // Both flows are collected with lifecycle awareness, so collection pauses while the lifecycle
    // is below started and the delegated values trigger recomposition when they change.
    val uiState by dataViewModel.uiState.collectAsStateWithLifecycle()
    val intercomUnreadCount by dataViewModel.intercomUnreadCount.collectAsStateWithLifecycle()

    // Keyed on Unit, so TabInit is sent once each time this composable enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        dataViewModel.onIntent(DataTabIntent.TabInit)
    }

    // The effect restarts only when the event value changes, judged by equality, so an event equal
    // to the previous one does not run this block again. clearEvent is called before the event is
    // handled.
    LaunchedEffect(uiState.event) {
        dataViewModel.clearEvent()

        // The else branch covers a null event and any event type not handled here, so those cases
        // do nothing.
        when (val event = uiState.event) {
            DataTabEvent.NavigateBack -> {
                navController.popBackStack()
            }

            // Same callback that the toolbar calls directly, so support can be opened either way.
            DataTabEvent.OpenSupport -> {
                onSupportClick.invoke()
            }

            DataTabEvent.OpenUpgradeESIM -> {
                navController.navigate(Screens.UpgradeESIM)
            }

            DataTabEvent.OpenESimInstallation -> {
                navController.navigate(Screens.ActivateESIMMain)
            }

            is DataTabEvent.OpenESimSetting -> {
                // Only steps 1, 2 and 3 map to a guide screen, and the number is passed to the
                // route as a string. For example, step 2 navigates to ESIMSettingsGuide("2"),
                // while a step of 0 or 4 matches no branch and nothing happens.
                when (event.step) {
                    1 -> navController.navigate(Screens.ESIMSettingsGuide("1"))
                    2 -> navController.navigate(Screens.ESIMSettingsGuide("2"))
                    3 -> navController.navigate(Screens.ESIMSettingsGuide("3"))
                }
            }

            else -> {}
        }
    }

    // The nullable flags are compared with == true, so a null value renders as false. The unread
    // badge flag is true for any count above zero. The support action goes straight to
    // onSupportClick, while every other click is routed through an intent, so only those clicks
    // depend on the view model producing an event.
    DataESimSettingsCoreScreen(
        type = uiState.tabState.customerType,
        isReinstallAvailable = uiState.tabState.isReinstallAvailable == true,
        isIntercomUnreadExist = intercomUnreadCount > 0,
        isIntercomEnabled = uiState.tabState.isIntercomEnabled == true,
        onBackClick = { dataViewModel.onIntent(DataTabIntent.OnBackClick) },
        onSupportClick = onSupportClick,
        onUpgradeESIMClick = { dataViewModel.onIntent(DataTabIntent.OnUpgradeESIMClick) },
        onInstallESimClick = { dataViewModel.onIntent(DataTabIntent.OnInstallESimClick) },
        onStep1Click = { dataViewModel.onIntent(DataTabIntent.OnESimSettingStepClick(1)) },
        onStep2Click = { dataViewModel.onIntent(DataTabIntent.OnESimSettingStepClick(2)) },
        onStep3Click = { dataViewModel.onIntent(DataTabIntent.OnESimSettingStepClick(3)) }
    )
}

/**
 * Takes only values and callbacks, with no view model, so the previews below can render it with
 * fixed inputs.
 */
@Composable
private fun DataESimSettingsCoreScreen(
    type: CustomerType?,
    isReinstallAvailable: Boolean,
    isIntercomUnreadExist: Boolean,
    isIntercomEnabled: Boolean,
    onBackClick: () -> Unit,
    onSupportClick: () -> Unit,
    onUpgradeESIMClick: () -> Unit,
    onInstallESimClick: () -> Unit,
    onStep1Click: () -> Unit,
    onStep2Click: () -> Unit,
    onStep3Click: () -> Unit
) {
    // When Intercom is disabled, null is passed as the right-side configuration instead of the
    // support entry with its unread flag. In the column below, background is applied before the
    // scaffold padding, so white also fills the area under the bars. Padding is applied before
    // verticalScroll, so the scrollable content stays inside the insets.
    Scaffold(
        topBar = {
            BratevoToolbar(
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onBackClick),
                rightSideConfiguration = if (isIntercomEnabled) BratevoToolbar.RightSideConfiguration.Support(
                    onSupportClick,
                    isIntercomUnreadExist
                ) else null
            )
        },
        containerColor = Design.Colors.Naturals.White.color
    ) { paddingValues ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(Design.Colors.Naturals.White.color)
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BratevoTitle(title = stringResource(id = R.string.data_esim_settings_screen_title))
            // The upgrade banner appears only for CustomerType.BICS. A null type or any other
            // customer type skips it.
            if (type == CustomerType.BICS) {
                UpgradeYourESIMView(onUpgradeESIMClick)
            }
            // Whether the card shows install or reinstall wording is decided by the caller's
            // isReinstallAvailable flag. Tapping the card always fires the same
            // onInstallESimClick.
            InstallESimCard(
                isReinstallAvailable = isReinstallAvailable,
                onClick = onInstallESimClick
            )
            ESimSettingsSteps(
                onStep1Click = onStep1Click,
                onStep2Click = onStep2Click,
                onStep3Click = onStep3Click
            )
            TipsAndTricksSection()
        }
    }
}

// ------------------------------------------------------------
// Install eSIM card
// ------------------------------------------------------------
@Composable
private fun InstallESimCard(
    isReinstallAvailable: Boolean,
    onClick: () -> Unit = {},
) {
    // Passing onClick to Card makes the whole card surface the tap target, so no separate
    // clickable modifier is needed here.
    Card(
        onClick = onClick,
        modifier = Modifier.padding(
            horizontal = Design.Spacing.M.dp,
            vertical = Design.Spacing.S.dp,
        ),
        shape = RoundedCornerShape(Design.Radius.Large.dp),
        colors = CardDefaults.cardColors(containerColor = Design.Colors.Surface.Regular.color),
        border = BorderStroke(Design.Stroke.Default.dp, Design.Colors.Stroke.Gray.Regular.color)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Design.Spacing.M.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Fixed-size purple tile that centers the SIM drawable at a smaller icon size.
            Box(
                modifier = Modifier
                    .size(Design.IconSize.XLarge.dp)
                    .background(Design.Colors.Surface.Purple.color, RoundedCornerShape(Design.Radius.Medium.dp)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.simcard),
                    contentDescription = null,
                    modifier = Modifier.size(Design.IconSize.Medium.dp),
                    tint = Design.Colors.Icon.Accents.Accent.color
                )
            }
            Spacer(modifier = Modifier.width(Design.Spacing.M.dp))
            // weight(1f) gives the text column all width left over after the icon, spacers and
            // chevron, so long text wraps instead of pushing the chevron off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title and the label below it switch together on isReinstallAvailable, so the
                // two lines always describe the same action.
                Text(
                    text = if (isReinstallAvailable) stringResource(id = R.string.data_esim_settings_screen_reinstall_esim_title)
                    else stringResource(id = R.string.data_esim_settings_screen_install_esim_title),
                    style = Design.StyleBuilder().weightBold().heightSmall()
                        .setColor(Design.Colors.Text.Primary).size14().build()
                )
                Spacer(modifier = Modifier.height(Design.Spacing.X2S.dp))
                Text(
                    text = if (isReinstallAvailable) stringResource(id = R.string.data_esim_settings_screen_reinstall_esim_label)
                    else stringResource(id = R.string.data_esim_settings_screen_install_esim_label),
                    style = Design.StyleBuilder().weightMedium().heightXSmall()
                        .setColor(Design.Colors.Text.Tertiary).size12().build()
                )
            }
            Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
            // Decorative chevron with no content description. The card's onClick is the only
            // action.
            Icon(
                imageVector = Icons.ChevronRightThin,
                contentDescription = null,
                tint = Design.Colors.Icon.Tertiary.color
            )
        }
    }
}

// ------------------------------------------------------------
// Steps list
// ------------------------------------------------------------
@Composable
private fun ESimSettingsSteps(
    onStep1Click: () -> Unit,
    onStep2Click: () -> Unit,
    onStep3Click: () -> Unit
) {
    // The heading and description sit above a bordered card that holds the three rows, separated
    // by dividers.
    Column(
        modifier = Modifier.padding(Design.Spacing.M.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.data_esim_settings_screen_steps_title),
            style = Design.StyleBuilder()
                .weightBold()
                .heightRegular()
                .setColor(Design.Colors.Text.Primary)
                .size16()
                .build()
        )
        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
        Text(
            text = stringResource(id = R.string.data_esim_settings_screen_steps_label),
            style =
                Design.StyleBuilder()
                    .weightRegular()
                    .heightSmall()
                    .setColor(Design.Colors.Text.Tertiary)
                    .size14()
                    .build()
        )
        Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
        Card(
            shape = RoundedCornerShape(Design.Radius.Large.dp),
            colors = CardDefaults.cardColors(containerColor = Design.Colors.Surface.Regular.color),
            border = BorderStroke(Design.Stroke.Default.dp, Design.Colors.Stroke.Gray.Regular.color)
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each row's displayed number is fixed here and paired with its own callback. The
                // text comes from annotatedStringResource, so it can carry styled spans, which
                // StepRow passes to Text unchanged.
                StepRow(stepNumber = 1, text = annotatedStringResource(R.string.data_esim_settings_screen_steps_1), onClick = onStep1Click)
                HorizontalDivider(thickness = Design.Stroke.Default.dp, color = Design.Colors.Stroke.Gray.Regular.color)
                StepRow(stepNumber = 2, text = annotatedStringResource(R.string.data_esim_settings_screen_steps_2), onClick = onStep2Click)
                HorizontalDivider(thickness = Design.Stroke.Default.dp, color = Design.Colors.Stroke.Gray.Regular.color)
                StepRow(stepNumber = 3, text = annotatedStringResource(R.string.data_esim_settings_screen_steps_3), onClick = onStep3Click)
            }
        }
    }
}

@Composable
private fun StepRow(
    stepNumber: Int,
    text: AnnotatedString,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the touch target includes the padded area around the
    // row's content.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(Design.Spacing.M.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Badge that shows the step number as text, centered in a tile the same size as the
        // install card's icon tile.
        Box(
            modifier =
                Modifier
                    .size(Design.IconSize.XLarge.dp)
                    .background(
                        Design.Colors.Surface.Purple.color,
                        RoundedCornerShape(Design.Radius.Regular.dp)
                    ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stepNumber.toString(),
                style =
                    Design.StyleBuilder()
                        .weightBold()
                        .heightRegular()
                        .setColor(Design.Colors.Text.Link.Link_2)
                        .size18()
                        .build()
            )
        }
        Spacer(modifier = Modifier.width(Design.Spacing.M.dp))
        // weight(1f) lets the step text take the remaining width and wrap, keeping the trailing
        // chevron aligned at the end of every row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style =
                Design.StyleBuilder()
                    .weightRegular()
                    .heightSmall()
                    .setColor(Design.Colors.Text.Primary)
                    .size14()
                    .build(),
        )
        Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
        // The chevron is drawn through rememberVectorPainter here, while InstallESimCard passes
        // the same vector as imageVector. Both show the same icon.
        Icon(
            painter = rememberVectorPainter(Icons.ChevronRightThin),
            contentDescription = null,
            tint = Design.Colors.Icon.Tertiary.color
        )
    }
}

// ------------------------------------------------------------
// Tips & Tricks
// ------------------------------------------------------------
@Composable
private fun TipsAndTricksSection() {
    // Static content only: a heading and a tinted card with two tip blocks, with no callbacks or
    // state.
    Column(
        modifier = Modifier.padding(Design.Spacing.M.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.data_esim_settings_screen_tips_and_tricks_main_title),
            style =
                Design.StyleBuilder()
                    .weightBold()
                    .heightRegular()
                    .setColor(Design.Colors.Text.Primary)
                    .size16()
                    .build(),
        )
        Spacer(modifier = Modifier.height(Design.Spacing.M.dp))
        Card(
            shape = RoundedCornerShape(Design.Radius.Large.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = Design.Colors.Surface.Contrast.Light.color,
                )
        ) {
            // Zero padding on the inner column lets the dividers run edge to edge. Each TipBlock
            // adds its own padding.
            Column(Modifier.padding(0.dp)) {
                // The first block has a single bullet. Its icon has no explicit size modifier,
                // unlike the second block's info icon, which is set to the medium icon size.
                TipBlock(
                    icon = { Icon(painter = rememberVectorPainter(Icons.SimcardSolid), contentDescription = null, tint = Design.Colors.Icon.Tertiary.color) },
                    title = stringResource(id = R.string.data_esim_settings_screen_tips_and_tricks_title_1),
                    bullets = listOf(stringResource(id = R.string.data_esim_settings_screen_tips_and_tricks_label_1))
                )
                // Positional arguments: modifier, thickness, color, matching the named dividers in
                // the steps list.
                HorizontalDivider(Modifier, Design.Stroke.Default.dp, Design.Colors.Stroke.Gray.Regular.color)
                // Three bullets, each rendered as its own indented row by TipBlock.
                TipBlock(
                    icon = { Icon(imageVector = Icons.InfoCircleCustomSolid, contentDescription = null, modifier = Modifier.size(Design.IconSize.Medium.dp), tint = Design.Colors.Icon.Tertiary.color) },
                    title = stringResource(id = R.string.data_esim_settings_screen_tips_and_tricks_title_2),
                    bullets =
                        listOf(
                            stringResource(id = R.string.data_esim_settings_screen_tips_and_tricks_label_2_1),
                            stringResource(id = R.string.data_esim_settings_screen_tips_and_tricks_label_2_2),
                            stringResource(id = R.string.data_esim_settings_screen_tips_and_tricks_label_2_3),
                        )
                )
            }
        }
    }
}

@Composable
private fun TipBlock(
    icon: @Composable () -> Unit,
    title: String,
    bullets: List<String>,
) {
    // The caller supplies the icon as a composable slot, so each block can size and tint its own
    // icon while the title row layout stays shared.
    Column(
        modifier = Modifier.padding(Design.Spacing.M.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            icon()
            Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
            Text(
                text = title,
                style = Design.StyleBuilder()
                    .weightBold()
                    .heightSmall()
                    .setColor(Design.Colors.Text.Primary)
                    .size14()
                    .build()
            )
        }
        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
        // One row per string, in list order. Each row is indented from the start by the XL spacing
        // and followed by S bottom padding, so three bullets produce three evenly spaced rows. An
        // empty list renders only the header row and the spacer above.
        bullets.forEach { bullet ->
            Row(
                modifier = Modifier.padding(start = Design.Spacing.XL.dp, bottom = Design.Spacing.S.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The bullet glyph uses the same style as the bullet text, so both share one size
                // and color.
                Text(
                    text = "•", style = Design.StyleBuilder()
                        .weightRegular()
                        .heightXSmall()
                        .setColor(Design.Colors.Text.Tertiary)
                        .size12()
                        .build()
                )
                Spacer(modifier = Modifier.width(Design.Spacing.S.dp))
                Text(
                    text = bullet, style = Design.StyleBuilder()
                        .weightRegular()
                        .heightXSmall()
                        .setColor(Design.Colors.Text.Tertiary)
                        .size12()
                        .build()
                )
            }
        }
    }
}

// ------------------------------------------------------------
// Previews
// ------------------------------------------------------------
@Preview
@Composable
private fun DataESimSettingsPreview() {
    // WORKZ_REGULAR is not BICS, so this preview shows the layout without the upgrade banner and
    // with the install wording.
    val type = CustomerType.WORKZ_REGULAR
    DataESimSettingsCoreScreen(
        type = type,
        isReinstallAvailable = false,
        isIntercomUnreadExist = false,
        isIntercomEnabled = true,
        onBackClick = {},
        onSupportClick = {},
        onUpgradeESIMClick = {},
        onInstallESimClick = {},
        onStep1Click = {},
        onStep2Click = {},
        onStep3Click = {}
    )
}

@Preview
@Composable
private fun DataESimSettings_WithReinstall_Preview() {
    // Same customer type as the first preview, but with isReinstallAvailable set to true, so the
    // card switches to the reinstall title and label.
    val type = CustomerType.WORKZ_REGULAR
    DataESimSettingsCoreScreen(
        type = type,
        isReinstallAvailable = true,
        isIntercomUnreadExist = false,
        isIntercomEnabled = true,
        onBackClick = {},
        onSupportClick = {},
        onUpgradeESIMClick = {},
        onInstallESimClick = {},
        onStep1Click = {},
        onStep2Click = {},
        onStep3Click = {}
    )
}

@Preview
@Composable
private fun DataESimSettings_UpgradeESim_Preview() {
    // BICS is the only type that makes the core screen insert UpgradeYourESIMView, so this preview
    // is the one that shows the banner.
    val type = CustomerType.BICS
    DataESimSettingsCoreScreen(
        type = type,
        isReinstallAvailable = false,
        isIntercomUnreadExist = false,
        isIntercomEnabled = true,
        onBackClick = {},
        onSupportClick = {},
        onUpgradeESIMClick = {},
        onInstallESimClick = {},
        onStep1Click = {},
        onStep2Click = {},
        onStep3Click = {}
    )
}
