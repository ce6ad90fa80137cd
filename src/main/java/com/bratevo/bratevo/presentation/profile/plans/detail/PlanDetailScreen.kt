/*
 * Renders the detail screen for one purchased plan and turns its user actions into view-model
 * intents. PlanDetailScreen connects a Hilt view model to the stateless PlanDetailCoreScreen: it
 * sends Init with the given model once, passes each click on as an intent, and turns each one-shot
 * event in the state into a navigation call. PlanDetailCoreScreen picks loading, error or content.
 * The content stacks a plan card (data usage, expiration, purchase date, coverage), a networks
 * section, connectivity details, two info blocks and a knowledge-base link. The networks section
 * and the connectivity values depend on whether the UI model is Single or Multiple.
 */
package com.bratevo.bratevo.presentation.profile.plans.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.common.annotatePartOfText
import com.bratevo.bratevo.common.getCountryName
import com.bratevo.bratevo.common.CountryWithIconView
import com.bratevo.bratevo.domain.model.CoveragePlan
import com.bratevo.bratevo.domain.model.PurchasedUserPlanModel
import com.bratevo.bratevo.ui.preview.PreviewSamples
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.benefit_code.detail.formatExpirationDate
import com.bratevo.bratevo.presentation.common_views.country_details.RegionDestinationsBottomSheetTitle
import com.bratevo.bratevo.presentation.provider_capabilities.ProviderCapabilitiesBottomSheetTitle
import com.bratevo.bratevo.ui.component.DefaultErrorView
import com.bratevo.bratevo.ui.component.DefaultLoadingView
import com.bratevo.bratevo.ui.component.ProviderCapabilitiesWithCountryView
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.TitleDescriptionView
import com.bratevo.bratevo.ui.component.sourceExpandableErrorMessage
import com.bratevo.bratevo.ui.component.home_card.CellularDataView
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import com.bratevo.bratevo.ui.component.home_card.PlanUsageStatusView
import com.bratevo.bratevo.ui.theme.Design

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * Stateful entry point. The UI state comes from viewModel.uiState through
 * collectAsStateWithLifecycle, so collection follows the lifecycle of the hosting screen.
 * Navigation is driven only by events in that state. The only callback this screen handles itself
 * is onHelpClick, which it passes straight through to the knowledge-base link.
 */
@Composable
fun PlanDetailScreen(
    navController: NavController,
    model: PurchasedUserPlanModel,
    onHelpClick: () -> Unit,
    viewModel: PlanDetailViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The event is read into a local so that it can key the effect below. Each change of the event
    // value cancels the running effect and starts a new one.
    val event = uiState.event
    // Runs once for each distinct event value. clearEvent is called before the event is handled,
    // and the branch reads the event again from uiState. Event values not listed here, and any
    // value left after clearing, fall into the empty else branch.
    LaunchedEffect(event) {
        viewModel.clearEvent()
        when (val currentEvent = uiState.event) {
            // A navigation event closes this screen by going back up one entry in the navigation
            // stack.
            PlanDetailEvent.NavigateUp -> {
                navController.navigateUp()
            }

            is PlanDetailEvent.RegionDestinationsBottomSheet -> {
                // Opens the region bottom sheet. Its title is built from the event's destination
                // code, and its list comes from the event's destinations of that region.
                navController.navigate(
                    Screens.RegionDestinationsBottomSheet(
                        RegionDestinationsBottomSheetTitle.SuffixRegionDestinations(
                            currentEvent.destinationCode,
                        ),
                        currentEvent.destinationsOfRegion,
                    ),
                )
            }

            is PlanDetailEvent.ProviderCapabilitiesBottomSheet -> {
                // Opens the provider-capabilities sheet. It uses the same pattern as the region
                // sheet, with a networks-suffix title and the event's capability items.
                navController.navigate(
                    Screens.ProviderCapabilitiesBottomSheet(
                        ProviderCapabilitiesBottomSheetTitle.SuffixNetworks(
                            currentEvent.destinationCode,
                        ),
                        currentEvent.items,
                    ),
                )
            }

            else -> {}
        }
    }

    // Keyed on Unit, so Init is sent once each time this composable enters composition, not on
    // every recomposition. If the screen leaves composition and comes back, Init is sent again
    // with the same model.
    LaunchedEffect(Unit) {
        viewModel.onIntent(PlanDetailIntent.Init(model))
    }

    // Maps the state for the stateless screen. Any non-null errorModel counts as an error, and the
    // model may still be null while loading.
    PlanDetailCoreScreen(
        model = uiState.uiModel,
        isLoading = uiState.isLoading,
        isError = uiState.errorModel != null,
        onBackClick = {
            viewModel.onIntent(PlanDetailIntent.OnCloseClick)
        },
        onKnowledgeBaseClick = onHelpClick,
        onCoverageClick = {
            viewModel.onIntent(PlanDetailIntent.OnCoverageClick)
        },
        onSeeAllNetworksClick = {
            viewModel.onIntent(PlanDetailIntent.OnSeeAllNetworksClick)
        },
    )
}

/**
 * Builds the expiration label and its colour. With no usage start date, the label is the
 * starts-on-first-use message in the primary colour, whether or not the plan is expired. An
 * expired plan shows its absolute date in the primary colour. Otherwise the label depends on the
 * number of calendar days from today to the expiration date. Zero days gives today at HH:mm in the
 * Sensitive colour, and one day gives tomorrow at HH:mm in the Warning colour. Any other count
 * gives the day count together with the full date. For example, an expiration three calendar days
 * after today yields daysBetween 3 and the text for 3 days plus the formatted date.
 */
@Composable
private fun formatExpirationDate(
    expirationDate: LocalDateTime,
    isExpired: Boolean,
    isUsageStartDateExist: Boolean,
): Pair<String, Design.Colors> {
    if (!isUsageStartDateExist) {
        return stringResource(R.string.ui2_wallet_tab_fix_card_starts_with_first_use_message) to Design.Colors.Text.Primary
    }

    // The locale comes from LocalLocale rather than the system default, so month names follow the
    // app locale. The previews pin it to Locale.US.
    val locale = LocalLocale.current
    return when {
        isExpired -> {
            expirationDate.format(DateTimeFormatter.ofPattern("dd MMM yyyy", locale)) to Design.Colors.Text.Primary
        }

        else -> {
            // LocalDate.now uses the device clock and default time zone. The comparison drops the
            // time of day, so an expiration at 00:30 the next day counts as tomorrow.
            val today = LocalDate.now()
            val eventDate = expirationDate.toLocalDate()
            val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

            val formatedTime =
                expirationDate.format(DateTimeFormatter.ofPattern("dd MMM yyyy", locale))

            // This counts whole days between two dates, not 24-hour periods. Both values are
            // LocalDate, so the time of expirationDate has no effect on this count.
            val daysBetween = ChronoUnit.DAYS.between(today, eventDate)

            when (daysBetween) {
                0L -> {
                    stringResource(
                        R.string.ui2_today_at,
                        expirationDate.format(timeFormatter),
                    ) to Design.Colors.Text.Semantics.Sensitive
                }

                1L -> {
                    stringResource(
                        R.string.ui2_tomorrow_at,
                        expirationDate.format(timeFormatter),
                    ) to Design.Colors.Text.Semantics.Warning
                }

                else -> {
                    stringResource(
                        R.string.reward_detail_screen_x_days_date,
                        daysBetween,
                        formatedTime,
                    ) to Design.Colors.Text.Primary
                }
            }
        }
    }
}

/**
 * Stateless body of the screen, used both by PlanDetailScreen and by the previews. isLoading is
 * checked before isError, so a state that is both loading and in error shows the loading view.
 */
@Composable
internal fun PlanDetailCoreScreen(
    model: PlanDetailUIModel?,
    isLoading: Boolean,
    isError: Boolean,
    onBackClick: () -> Unit,
    onKnowledgeBaseClick: () -> Unit,
    onCoverageClick: () -> Unit,
    onSeeAllNetworksClick: () -> Unit,
) {
    Scaffold(
        topBar = {
            BratevoToolbar(
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(stringResource(R.string.plan_detail_screen_title)),
                backgroundColor = Design.Colors.Surface.Regular,
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(onBackClick),
            )
        },
        containerColor = Design.Colors.Surface.Regular.color,
    ) { innerPadding ->

        when {
            isLoading -> DefaultLoadingView()

            isError -> DefaultErrorView()

            else -> {
                // Scaffold padding is applied before verticalScroll, and the spacing padding after
                // it. That way the content scrolls under the toolbar inset, and the inner M
                // padding scrolls with the content.
                Column(
                    modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .verticalScroll(rememberScrollState())
                        .padding(Design.Spacing.M.dp),
                ) {
                    // With a null model, the plan card and the networks section are skipped.
                    // Connectivity details and the info blocks still render, using the defaults
                    // chosen below.
                    if (model != null) {
                        PlanCardView(
                            model = model.planModel,
                            onCoverageClick = onCoverageClick,
                        )

                        Spacer(modifier = Modifier.size(Design.Spacing.XL.dp))

                        NetworksView(
                            model = model,
                            onSeeAllClick = onSeeAllNetworksClick,
                        )

                        Spacer(modifier = Modifier.size(Design.Spacing.M.dp))
                    }

                    // Picks the values for connectivity details. Multiple and null both give
                    // tether true and throttleAfter 0. Single uses its network's values and falls
                    // back to the same defaults when network or a field is null. So throttleAfter
                    // 0 always shows the never-throttled text.
                    val (tether, throttleAfter) =
                        when (model) {
                            is PlanDetailUIModel.Multiple -> {
                                true to 0
                            }

                            is PlanDetailUIModel.Single -> {
                                (
                                    model.network?.tether
                                        ?: true
                                ) to (
                                    model.network?.throttleAfter
                                        ?: 0
                                )
                            }

                            null -> {
                                true to 0
                            }
                        }

                    ConnectivityDetailsView(
                        tether = tether,
                        throttleAfter = throttleAfter,
                    )

                    Spacer(modifier = Modifier.size(Design.Spacing.M.dp))

                    TitleDescriptionView(
                        Modifier,
                        Design.Spacing.XS,
                        titleRes = R.string.plan_detail_screen_using_info_title,
                        descriptionRes = R.string.plan_detail_screen_using_info_desc,
                    )

                    Spacer(modifier = Modifier.size(Design.Spacing.M.dp))

                    TitleDescriptionView(
                        Modifier,
                        Design.Spacing.XS,
                        titleRes = R.string.plan_detail_screen_expiration_info_title,
                        descriptionRes = R.string.plan_detail_screen_expiration_info_desc,
                    )

                    Spacer(modifier = Modifier.size(Design.Spacing.M.dp))

                    VisitKnowledgeBaseView(onKnowledgeBaseClick)
                }
            }
        }
    }
}

/**
 * Multiple shows a fixed title and description plus a See all networks link that calls
 * onSeeAllClick. Single shows the networks for its country inline instead. The when covers only
 * these two subtypes.
 */
@Composable
private fun NetworksView(
    model: PlanDetailUIModel,
    onSeeAllClick: () -> Unit,
) {
    when (model) {
        is PlanDetailUIModel.Multiple -> {
            Column {
                TitleDescriptionView(
                    Modifier,
                    Design.Spacing.XS,
                    titleRes = R.string.ui2_country_details_bottom_sheet_tab1_sub_title1,
                    descriptionRes = R.string.ui2_country_details_bottom_sheet_tab1_networks_info,
                )

                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

                // The whole row, text and chevron together, is the click target for the networks
                // link.
                Row(
                    modifier =
                    Modifier
                        .clickable(onClick = onSeeAllClick),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.reward_detail_screen_see_all_networks_button),
                        style =
                        Design.StyleBuilder()
                            .size14()
                            .weightBold()
                            .setColor(Design.Colors.Text.Link.Link_2)
                            .build(),
                    )

                    Spacer(modifier = Modifier.size(Design.Spacing.XS.dp))

                    BratevoIcon(
                        iconSize = Design.IconSize.Small,
                        tintColor = Design.Colors.Button.Text.Idle.Icon,
                        resource = R.drawable.chevron_right,
                    )
                }
            }
        }

        is PlanDetailUIModel.Single -> {
            ProviderCapabilitiesWithCountryView(
                countryCode = model.countryCode,
                networks = model.network?.networks ?: emptyList(),
            )
        }
    }
}

/**
 * Two label-value rows, each followed by a divider: tethering allowed or not, and the throttling
 * limit.
 */
@Composable
private fun ConnectivityDetailsView(
    modifier: Modifier = Modifier,
    tether: Boolean,
    throttleAfter: Int,
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.reward_detail_screen_connectivity_details_title),
            style =
            Design.StyleBuilder()
                .size16()
                .weightBold()
                .setColor(Design.Colors.Text.Primary)
                .build(),
        )

        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

        Row(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = Design.Spacing.M.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.ui2_country_details_bottom_sheet_tab1_tethering_hotspot),
                style =
                Design.StyleBuilder()
                    .size14()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build(),
            )

            Text(
                text =
                stringResource(
                    if (tether) {
                        R.string.ui2_country_details_bottom_sheet_tab1_tethering_allowed
                    } else {
                        R.string.ui2_country_details_bottom_sheet_tab1_tethering_not_allowed
                    },
                ),
                style =
                Design.StyleBuilder()
                    .size14()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build(),
            )
        }

        HorizontalDivider(
            thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Light.color,
        )

        Row(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = Design.Spacing.M.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.ui2_country_details_bottom_sheet_tab1_throttling_speed_limit),
                style =
                Design.StyleBuilder()
                    .size14()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build(),
            )

            // Zero maps to the never-throttled string. Any other value is printed as the bare
            // number, with no unit added here.
            Text(
                text =
                if (throttleAfter == 0) {
                    stringResource(R.string.ui2_country_details_bottom_sheet_tab1_throttling_never)
                } else {
                    "$throttleAfter"
                },
                style =
                Design.StyleBuilder()
                    .size14()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build(),
            )
        }

        HorizontalDivider(
            thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Light.color,
        )
    }
}

@Composable
private fun VisitKnowledgeBaseView(onClick: () -> Unit) {
    // annotatePartOfText receives the full sentence, the part of it to annotate, and the click
    // handler for that part. The link appearance and click handling come from that helper.
    val text =
        annotatePartOfText(
            R.string.visit_knowledge_base_clickable_text_all,
            R.string.visit_knowledge_base_clickable_text_annotated_part,
            onClick,
        )

    val style =
        Design.StyleBuilder().size12().weightRegular().setColor(Design.Colors.Text.Secondary)
            .build()

    Text(
        text = text,
        modifier = Modifier,
        style = style,
    )
}

/**
 * Card for the purchased plan, with three sections: the header with coverage and usage status, the
 * data usage panel, and the rows for expiration, purchase date and coverage. The expired flag is
 * read once and changes both the data panel style and the expiration label.
 */
@Composable
private fun PlanCardView(
    model: PurchasedUserPlanModel,
    onCoverageClick: () -> Unit,
) {
    val expired = model.plan.isExpired
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(Design.Colors.Surface.Contrast.Medium.color)
            .padding(Design.Spacing.M.dp),
    ) {
        PlanCardTopView(model.plan)

        Spacer(modifier = Modifier.size(Design.Spacing.M.dp))

        Column(
            modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Design.Radius.Regular.dp))
                .background(Design.Colors.Surface.Regular.color),
        ) {
            val hideNotificationLabel = model.plan.sourceExpandable == null || expired
            CellularDataView(
                remainingData = model.plan.remainingData,
                totalData = model.plan.totalData,
                isExpiredStyle = expired,
            )

            // The source-expandable error message shows only for a plan that is not expired and
            // has a non-null sourceExpandable. An expired plan never shows it.
            if (!expired) {
                model.plan.sourceExpandable?.let { sourceExpandable ->
                    sourceExpandableErrorMessage(sourceExpandable, true)
                }
            }
        }

        Spacer(modifier = Modifier.size(Design.Spacing.M.dp))

        Column(verticalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp)) {
            // The expiration row is left out completely when the plan has no expiration date.
            // Whether a usage start date exists is passed on so that the row can show the
            // starts-on-first-use text instead.
            model.plan.expirationDate?.let { expirationDate ->
                ExpirationDateItem(
                    isExpired = expired,
                    expirationDate = expirationDate,
                    isUsageStartDateExist = model.plan.usageStartDate != null,
                )
            }

            ItemView(
                title = stringResource(R.string.reward_detail_screen_purchase_date_item),
                value = model.plan.issueDate.formatExpirationDate(),
            )

            CoverageItemView(
                coveragePlan = model.plan.coverage,
                onCoverageClick = onCoverageClick,
            )
        }
    }
}

/**
 * Row with a fixed label on the left and, on the right, the text and colour chosen by
 * formatExpirationDate. The colour is the only visual sign of urgency.
 */
@Composable
private fun ExpirationDateItem(
    modifier: Modifier = Modifier,
    isExpired: Boolean,
    expirationDate: LocalDateTime,
    isUsageStartDateExist: Boolean,
) {
    Row(
        modifier =
        modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(R.string.bratevo_number_detail_expiration_date),
            modifier = Modifier,
            style =
            Design.StyleBuilder()
                .size14()
                .weightRegular()
                .setColor(Design.Colors.Text.Tertiary)
                .build(),
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The returned pair is split into the label text and the colour used in the text style
            // below.
            val (label, color) =
                formatExpirationDate(
                    expirationDate = expirationDate,
                    isExpired = isExpired,
                    isUsageStartDateExist = isUsageStartDateExist,
                )

            Text(
                text = label,
                modifier = Modifier,
                style =
                Design.StyleBuilder()
                    .size14()
                    .weightMedium()
                    .setColor(color)
                    .build(),
            )
        }
    }
}

/**
 * Coverage row. A country coverage shows the country name from its destination code. A region
 * coverage shows the number of countries it contains.
 */
@Composable
private fun CoverageItemView(
    modifier: Modifier = Modifier,
    coveragePlan: CoveragePlan,
    onCoverageClick: () -> Unit,
) {
    Row(
        modifier =
        modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(R.string.benefit_code_detail_item_coverage),
            modifier = Modifier,
            style =
            Design.StyleBuilder()
                .size14()
                .weightRegular()
                .setColor(Design.Colors.Text.Tertiary)
                .build(),
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only region coverage is clickable, to show its list of countries
            val (label, isRegion) =
                when (coveragePlan) {
                    is CoveragePlan.Country -> {
                        // getCountryName turns the destination code into a display name. This
                        // value is never clickable.
                        coveragePlan.destinationCode.getCountryName() to false
                    }

                    is CoveragePlan.Region -> {
                        // The country count is passed as a string argument to the plural-style
                        // text. An empty region shows a count of 0.
                        stringResource(
                            R.string.reward_detail_screen_x_countries_item,
                            coveragePlan.countries.size.toString(),
                        ) to true
                    }
                }

            // clickable with enabled set to isRegion leaves the country label inert while keeping
            // a single Text node. The link colour below matches the clickable case.
            Text(
                text = label,
                modifier = Modifier.clickable(
                    enabled = isRegion,
                    onClick = { onCoverageClick() },
                ),
                style =
                Design.StyleBuilder()
                    .size14()
                    .weightMedium()
                    .setColor(
                        when {
                            isRegion -> Design.Colors.Text.Link.Link_2
                            else -> Design.Colors.Text.Primary
                        },
                    )
                    .build(),
            )
        }
    }
}

/**
 * Generic label-value row, currently used only for the purchase date. Its styles match the
 * expiration and coverage rows so the three line up.
 */
@Composable
private fun ItemView(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
) {
    Row(
        modifier =
        modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = title,
            modifier = Modifier,
            style =
            Design.StyleBuilder()
                .size14()
                .weightRegular()
                .setColor(Design.Colors.Text.Tertiary)
                .build(),
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = value,
                modifier = Modifier,
                style =
                Design.StyleBuilder()
                    .size14()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Primary)
                    .build(),
            )
        }
    }
}

/**
 * Card header: the coverage destination with its icon on the left, and on the right a usage badge
 * shown only when the plan is in use and not expired.
 */
@Composable
private fun PlanCardTopView(model: HomeCardUiModel.Source.Plan) {
    Row(
        modifier =
        Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            CountryWithIconView(
                countryCode = model.coverage.destinationCode,
                spacingBetween = Design.Spacing.S,
                textStyle =
                Design.StyleBuilder()
                    .size16()
                    .weightBold()
                    .setColor(Design.Colors.Text.Primary),
            )
        }

        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // An expired plan never shows the badge, even when isInUse is true. The right-hand Row
            // stays in place even when empty, to keep the SpaceBetween layout.
            if (!model.isExpired &&
                model.isInUse
            ) {
                PlanUsageStatusView(isInUse = true)
            }
        }
    }
}

/**
 * Preview of a Single model with a null network. Connectivity therefore shows the defaults
 * (tethering allowed, never throttled), and the networks view shows an empty list for the country.
 */
@Preview(showSystemUi = true, showBackground = true, apiLevel = 29)
@Composable
private fun Credit_Preview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        PlanDetailCoreScreen(
            model =
            PlanDetailUIModel.Single(
                planModel = PurchasedUserPlanModel(plan = PreviewSamples.sourcePlan),
                countryCode = "EE",
                network = null,
            ),
            isLoading = false,
            isError = false,
            onBackClick = {},
            onKnowledgeBaseClick = {},
            onCoverageClick = {},
            onSeeAllNetworksClick = {},
        )
    }
}

/**
 * Preview of a Multiple model, which shows the See all networks link in place of inline networks,
 * with the same sample plan.
 */
@Preview(showSystemUi = true, showBackground = true, apiLevel = 29)
@Composable
private fun Balance_Preview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        PlanDetailCoreScreen(
            model =
            PlanDetailUIModel.Multiple(
                planModel = PurchasedUserPlanModel(plan = PreviewSamples.sourcePlan),
            ),
            isLoading = false,
            isError = false,
            onBackClick = {},
            onKnowledgeBaseClick = {},
            onCoverageClick = {},
            onSeeAllNetworksClick = {},
        )
    }
}
