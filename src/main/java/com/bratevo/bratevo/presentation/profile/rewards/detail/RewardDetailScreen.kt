/*
 * Renders the detail screen for one purchased reward: a card with its remaining credit or data and
 * dates, a networks section, connectivity rows, two fixed info texts and a knowledge-base link.
 * RewardDetailScreen is the stateful entry point. It sends an Init intent carrying the passed
 * model to the view model and collects the view model's UI state. It forwards clicks back as
 * intents and turns one-shot events in the state into navigation calls. RewardDetailCoreScreen is
 * stateless and picks loading, error or content from flags, so previews can drive it with a null
 * model. The private views below it read the reward model and choose strings, colors and tap
 * targets by reward type, destination type and expiry.
 */
package com.bratevo.bratevo.presentation.profile.rewards.detail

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
import com.bratevo.bratevo.domain.model.PurchasedUserRewardModel
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.cellular_data.CellularDataPrinter
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.benefit_code.detail.formatExpirationDate
import com.bratevo.bratevo.presentation.common_views.country_details.RegionDestinationsBottomSheetTitle
import com.bratevo.bratevo.presentation.provider_capabilities.ProviderCapabilitiesBottomSheetTitle
import com.bratevo.bratevo.ui.component.DefaultErrorView
import com.bratevo.bratevo.ui.component.DefaultLoadingView
import com.bratevo.bratevo.ui.component.ProductIcon
import com.bratevo.bratevo.ui.component.ProductIconType
import com.bratevo.bratevo.ui.component.ProviderCapabilitiesWithCountryView
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.component.TitleDescriptionView
import com.bratevo.bratevo.ui.component.sourceExpandableErrorMessage
import com.bratevo.bratevo.ui.component.home_card.CellularDataView
import com.bratevo.bratevo.ui.component.home_card.CreditNotDeterminedView
import com.bratevo.bratevo.ui.component.home_card.CreditView
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import com.bratevo.bratevo.ui.component.home_card.PlanUsageStatusView
import com.bratevo.bratevo.ui.theme.Design
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * Connects RewardDetailViewModel to the stateless layout. State flows down as uiState, user
 * actions flow back up as RewardDetailIntent values, and navigation happens only in reaction to
 * events the view model places in the state. The help click is the one action passed straight to
 * the caller instead of going through the view model.
 */
@Composable
fun RewardDetailScreen(
    navController: NavController,
    model: PurchasedUserRewardModel,
    onHelpClick: () -> Unit,
    viewModel: RewardDetailViewModel = hiltViewModel(),
) {
    // Collection follows the lifecycle and stops while the screen is below the STARTED state, so
    // events arriving in the background are acted on only once the screen is visible again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val event = uiState.event
    // The effect restarts whenever the event value changes. The view model is asked to clear the
    // event before navigating, so the event does not stay set in the state after it has been
    // handled.
    LaunchedEffect(event) {
        viewModel.clearEvent()
        // Each event variant maps to exactly one navigation call, copying its payload into the
        // matching Screens route; the when has to cover every variant plus null.
        when (val ev = uiState.event) {
            RewardDetailEvent.NavigateUp -> {
                navController.navigateUp()
            }

            is RewardDetailEvent.RegionDestinationsBottomSheet -> navController.navigate(
                Screens.RegionDestinationsBottomSheet(
                    RegionDestinationsBottomSheetTitle.SuffixCoverage(ev.rewardName),
                    ev.destinationsOfRegion
                )
            )

            is RewardDetailEvent.ProviderCapabilitiesBottomSheet -> navController.navigate(
                Screens.ProviderCapabilitiesBottomSheet(
                    ProviderCapabilitiesBottomSheetTitle.RewardDestinationsNetworks,
                    ev.items,
                )
            )

            is RewardDetailEvent.RewardCoverageBottomSheet -> navController.navigate(
                Screens.RewardCoverageBottomSheet(
                    ev.rewardName,
                    ev.rewardAmount,
                    ev.visibleCountries
                )
            )

            // No pending event. This branch also runs after the event is cleared, because the key
            // changes back to null and restarts the effect.
            null -> Unit
        }
    }

    // Keyed on Unit, so Init is sent once when this composable enters composition and not on
    // recomposition. A different model passed in later is not re-sent while the screen stays in
    // composition.
    LaunchedEffect(Unit) {
        viewModel.onIntent(RewardDetailIntent.Init(model))
    }

    // Only whether an error model exists is passed down; its contents are not shown on this
    // screen.
    RewardDetailCoreScreen(
        model = uiState.uiModel,
        isLoading = uiState.isLoading,
        isError = uiState.errorModel != null,
        onBackClick = { viewModel.onIntent(RewardDetailIntent.OnCloseClick) },
        onKnowledgeBaseClick = onHelpClick,
        onCoverageClick = { viewModel.onIntent(RewardDetailIntent.OnCoverageClick) },
        onSeeAllNetworksClick = { viewModel.onIntent(RewardDetailIntent.OnSeeAllNetworksClick) },
    )
}

/**
 * Returns the expiration text paired with its color. An expired reward shows the plain date in
 * primary color. Otherwise the whole-day difference picks the wording: 0 gives the today-at string
 * with the time in the sensitive color, 1 gives tomorrow-at in the warning color, and anything
 * else gives the day count plus the full date in primary color. For example, an expiry four
 * calendar days ahead gives 4 and the date in dd MMM yyyy form. A past date with isExpired false
 * yields a negative count in the last branch.
 */
@Composable
private fun formatExpirationDate(
    time: LocalDateTime,
    isExpired: Boolean,
): Pair<String, Design.Colors> {
    // Month abbreviations follow the composition's locale, so the dd MMM yyyy text is localized;
    // previews provide Locale.US for this.
    val locale = LocalLocale.current

    return if (isExpired) {
        Pair(
            first = time.format(DateTimeFormatter.ofPattern("dd MMM yyyy", locale)),
            second = Design.Colors.Text.Primary
        )
    } else {
        // LocalDate.now() uses the system clock and default time zone. Only calendar dates are
        // compared, so the hour of expiry does not change the day difference.
        val today = LocalDate.now()
        val date = time.toLocalDate()

        // The HH:mm pattern has only numeric fields, so it is built without a locale.
        val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")
        val dateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy", locale)
        // DAYS.between counts whole days from today to the expiry date. It gives 0 on the same day
        // and 1 on the next calendar day, even when fewer than 24 hours remain.
        val daysUntilExpiration = ChronoUnit.DAYS.between(today, date)
        return when (daysUntilExpiration) {
            0L -> Pair(
                stringResource(
                    R.string.ui2_today_at,
                    time.format(timeFormatter),
                ),
                Design.Colors.Text.Semantics.Sensitive,
            )

            1L -> Pair(
                stringResource(
                    R.string.ui2_tomorrow_at,
                    time.format(timeFormatter),
                ),
                Design.Colors.Text.Semantics.Warning,
            )

            else -> Pair(
                stringResource(
                    R.string.reward_detail_screen_x_days_date,
                    daysUntilExpiration,
                    time.format(dateTimeFormatter),
                ),
                Design.Colors.Text.Primary
            )
        }
    }
}

/**
 * Stateless layout under a toolbar with a back button. Loading wins over error, and error wins
 * over content. With a null model the card and networks section are skipped. Connectivity then
 * falls back to tethering allowed and no throttling, and the fixed info texts and knowledge-base
 * link still show, which is what the previews render.
 */
@Composable
private fun RewardDetailCoreScreen(
    model: RewardDetailUIModel?,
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
                titleConfiguration = BratevoToolbar.TitleConfiguration.Text(
                    stringResource(R.string.reward_detail_screen_title)
                ),
                backgroundColor = Design.Colors.Surface.Regular,
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                    onClick = onBackClick
                )
            )
        },
        containerColor = Design.Colors.Surface.Regular.color,
    ) { innerPadding ->
        when {
            // Checked first, so an error that exists while still loading stays hidden until
            // loading ends.
            isLoading -> DefaultLoadingView()
            isError -> DefaultErrorView()
            else -> {
                // The scaffold's inner padding is applied before scrolling, so content starts
                // below the toolbar. The padding after verticalScroll adds spacing inside the
                // scrolled content.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .verticalScroll(rememberScrollState())
                        .padding(Design.Spacing.M.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The card and networks section need a model. Without one the column goes
                    // straight to the connectivity rows.
                    model?.let {
                        RewardCardView(
                            model = it.rewardModel,
                            onCoverageClick = onCoverageClick
                        )

                        Spacer(Modifier.size(Design.Spacing.XL.dp))

                        NetworksView(
                            model = it,
                            onSeeAllClick = onSeeAllNetworksClick
                        )

                        Spacer(Modifier.size(Design.Spacing.M.dp))
                    }

                    // Global and Multiple rewards, and a missing model, use tether true and
                    // throttleAfter 0, which ConnectivityDetailsView shows as allowed and never. A
                    // Single reward takes both values from its network, with the same defaults
                    // when the network is null.
                    val (
                        tether: Boolean,
                        throttleAfter: Int,
                    ) = when (model) {
                        is RewardDetailUIModel.Global,
                        is RewardDetailUIModel.Multiple,
                            -> Pair(true, 0)

                        is RewardDetailUIModel.Single -> Pair(
                            model.network?.tether ?: true,
                            model.network?.throttleAfter ?: 0
                        )

                        null -> Pair(true, 0)
                    }

                    ConnectivityDetailsView(
                        tether = tether,
                        throttleAfter = throttleAfter
                    )

                    Spacer(Modifier.size(Design.Spacing.M.dp))

                    TitleDescriptionView(
                        Modifier,
                        Design.Spacing.XS,
                        R.string.reward_detail_screen_using_info_title,
                        R.string.reward_detail_screen_using_info_desc
                    )

                    Spacer(Modifier.size(Design.Spacing.M.dp))

                    TitleDescriptionView(
                        Modifier,
                        Design.Spacing.XS,
                        R.string.reward_detail_screen_expiration_info_title,
                        R.string.reward_detail_screen_expiration_info_desc
                    )

                    Spacer(Modifier.size(Design.Spacing.M.dp))

                    VisitKnowledgeBaseView(onKnowledgeBaseClick)
                }
            }
        }
    }
}

/**
 * Global and Multiple destinations show an info text and a see-all link, leaving the full network
 * list to the bottom sheet opened through onSeeAllClick. A Single destination lists its networks
 * inline with its country code, and uses an empty list when the network is missing.
 */
@Composable
private fun NetworksView(
    model: RewardDetailUIModel,
    onSeeAllClick: () -> Unit,
) {
    when (model) {
        is RewardDetailUIModel.Global,
        is RewardDetailUIModel.Multiple,
            -> {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TitleDescriptionView(
                    Modifier,
                    Design.Spacing.XS,
                    R.string.ui2_country_details_bottom_sheet_tab1_sub_title1,
                    R.string.ui2_country_details_bottom_sheet_tab1_networks_info
                )

                Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

                // The clickable modifier sits on the Row, so both the text and the chevron act as
                // one tap target.
                Row(
                    modifier = Modifier.clickable { onSeeAllClick() },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.reward_detail_screen_see_all_networks_button),
                        style = Design.StyleBuilder()
                            .size14()
                            .weightBold()
                            .setColor(Design.Colors.Text.Link.Link_2)
                            .build(),
                    )

                    Spacer(Modifier.size(Design.Spacing.XS.dp))

                    BratevoIcon(
                        iconSize = Design.IconSize.Small,
                        tintColor = Design.Colors.Button.Text.Idle.Icon,
                        resource = R.drawable.chevron_right
                    )
                }
            }
        }

        is RewardDetailUIModel.Single -> {
            ProviderCapabilitiesWithCountryView(
                countryCode = model.countryCode,
                networks = model.network?.networks ?: emptyList(),
            )
        }
    }
}

/**
 * Two label and value rows, tethering and throttling, each followed by a thin divider.
 */
@Composable
private fun ConnectivityDetailsView(
    modifier: Modifier = Modifier,
    tether: Boolean,
    throttleAfter: Int,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(id = R.string.reward_detail_screen_connectivity_details_title),
            style = Design.StyleBuilder()
                .size16()
                .weightBold()
                .setColor(Design.Colors.Text.Primary)
                .build(),
        )

        Spacer(Modifier.size(Design.Spacing.S.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Design.Spacing.M.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.ui2_country_details_bottom_sheet_tab1_tethering_hotspot),
                style = Design.StyleBuilder()
                    .size14()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build(),
            )
            // Picks one of two fixed strings from the tether flag.
            Text(
                text = stringResource(
                    if (tether) {
                        R.string.ui2_country_details_bottom_sheet_tab1_tethering_allowed
                    } else {
                        R.string.ui2_country_details_bottom_sheet_tab1_tethering_not_allowed
                    }
                ),
                style = Design.StyleBuilder()
                    .size14()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build(),
            )
        }

        HorizontalDivider(
            thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Light.color
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Design.Spacing.M.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.ui2_country_details_bottom_sheet_tab1_throttling_speed_limit),
                style = Design.StyleBuilder()
                    .size14()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build(),
            )

            // A throttleAfter of 0 is shown as the never string. Any other value is printed with
            // toString, so 500 shows as 500.
            Text(
                text = if (throttleAfter == 0) {
                    stringResource(R.string.ui2_country_details_bottom_sheet_tab1_throttling_never)
                } else {
                    throttleAfter.toString()
                },
                style = Design.StyleBuilder()
                    .size14()
                    .weightRegular()
                    .setColor(Design.Colors.Text.Secondary)
                    .build(),
            )
        }

        HorizontalDivider(
            thickness = Design.Stroke.Default.dp,
            color = Design.Colors.Stroke.Gray.Light.color
        )
    }
}

/**
 * Renders the knowledge-base sentence built from two string resources, the full text and its
 * annotated part. The Text has no clickable modifier, so any click handling comes only with the
 * string that annotatePartOfText returns.
 */
@Composable
private fun VisitKnowledgeBaseView(onClick: () -> Unit) {
    val clickableText = annotatePartOfText(
        fullTextId = R.string.visit_knowledge_base_clickable_text_all,
        annotatedTextId = R.string.visit_knowledge_base_clickable_text_annotated_part,
        onClick = onClick
    )

    Text(
        modifier = Modifier,
        text = clickableText,
        style = Design.StyleBuilder()
            .size12()
            .weightRegular()
            .setColor(Design.Colors.Text.Secondary)
            .build(),
    )
}

/**
 * Rounded card with three stacked parts. A header shows the name and in-use badge, and an inner
 * panel shows the balance view for the reward type. A list of rows follows with expiration,
 * purchase date, total amount and optional coverage.
 */
@Composable
private fun RewardCardView(
    model: PurchasedUserRewardModel,
    onCoverageClick: () -> Unit,
) {
    // Read once and used to style every part of the card, so all parts agree on whether the reward
    // is expired.
    val expired = model.reward.isExpired
    
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Design.Radius.Large.dp))
            .background(Design.Colors.Surface.Contrast.Medium.color)
            .padding(Design.Spacing.M.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RewardCardTopView(reward = model.reward)

        Spacer(Modifier.size(Design.Spacing.M.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Design.Radius.Regular.dp))
                .background(Design.Colors.Surface.Regular.color),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // In each branch the panel's bottom corners are rounded when sourceExpandable is null
            // or the reward is expired. Those are exactly the cases where nothing is appended
            // below the balance view at the end of this column.
            when (val reward = model.reward) {
                is HomeCardUiModel.Source.Reward.Credit -> {
                    // The full credit view with data is used only when the remaining data is known
                    // and the reward is still active. Expired credit always falls to the other
                    // view even when its data is known, so CreditView is never given expired
                    // styling.
                    if (model.isRemainingDataDetermined && !expired) {
                        CreditView(
                            credit = reward.remainingCredit,
                            cellularData = reward.data,
                            shouldRoundBottom = model.reward.sourceExpandable == null || expired,
                            backgroundColor = Design.Colors.Surface.Regular
                        )
                    } else {
                        CreditNotDeterminedView(
                            credit = reward.remainingCredit,
                            shouldRoundBottom = model.reward.sourceExpandable == null || expired,
                            isExpiredStyle = expired
                        )
                    }
                }

                is HomeCardUiModel.Source.Reward.Data -> {
                    // Data rewards use one view for both states and pass the expired flag as
                    // styling.
                    CellularDataView(
                        remainingData = reward.remainingData,
                        totalData = reward.totalData,
                        shouldRoundBottom = model.reward.sourceExpandable == null || expired,
                        isExpiredStyle = expired
                    )
                }
            }

            // Must stay in line with shouldRoundBottom above. The message is appended only for
            // active rewards that have a sourceExpandable, so changing one condition means
            // changing the other.
            if (!expired) {
                model.reward.sourceExpandable?.let { sourceExpandable ->
                    sourceExpandableErrorMessage(
                        sourceExpandable = sourceExpandable,
                        isSourcePlan = false
                    )
                }
            }
        }

        Spacer(Modifier.size(Design.Spacing.M.dp))

        Column(
            verticalArrangement = Arrangement.spacedBy(Design.Spacing.S.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The expiration row appears only when the reward has an expiration date; the purchase
            // date and amount rows always appear.
            model.reward.expirationDate?.let { expirationDate ->
                ExpirationDateItem(
                    isExpired = expired,
                    time = expirationDate
                )
            }

            // This calls the imported formatExpirationDate extension on issueDate, not the private
            // two-argument function in this file, so the purchase date gets no color or relative
            // wording.
            ItemView(
                title = stringResource(R.string.reward_detail_screen_purchase_date_item),
                value = model.reward.issueDate.formatExpirationDate()
            )

            val title = stringResource(R.string.reward_detail_screen_reward_amount_item)
            // Credit shows its total credit with a sign, and Data prints its total data with
            // CellularDataPrinter. As an expression, this when must be exhaustive, so a new reward
            // type needs a branch here as well as in the panel above.
            val rightText = when (val reward = model.reward) {
                is HomeCardUiModel.Source.Reward.Credit -> reward.totalCredit.toStringWithSign()
                is HomeCardUiModel.Source.Reward.Data -> CellularDataPrinter(reward.totalData).print()
            }

            ItemView(
                title = title,
                value = rightText
            )

            // The coverage row is shown only when coverage is set.
            model.reward.coverage?.let { coverage ->
                CoverageItemView(
                    destination = coverage,
                    onCoverageClick = onCoverageClick
                )
            }
        }
    }
}

/**
 * Label and value row for expiration. The text and its color both come from the private
 * formatExpirationDate, so a reward expiring today or tomorrow stands out by color.
 */
@Composable
private fun ExpirationDateItem(
    modifier: Modifier = Modifier,
    isExpired: Boolean,
    time: LocalDateTime,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.bratevo_number_detail_expiration_date),
            modifier = Modifier,
            style = Design.StyleBuilder()
                .size14()
                .weightRegular()
                .setColor(Design.Colors.Text.Tertiary)
                .build(),
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The named arguments time and isExpired resolve to the private composable in this
            // file, which returns the text and color as a Pair.
            val (text, color) = formatExpirationDate(
                time = time,
                isExpired = isExpired
            )

            Text(
                text = text,
                modifier = Modifier,
                style = Design.StyleBuilder()
                    .size14()
                    .weightMedium()
                    .setColor(color)
                    .build()
            )
        }
    }
}

/**
 * The Boolean in the pair decides whether coverage is tappable. Global and Multiple show
 * link-colored text that calls onCoverageClick, which the screen turns into the coverage bottom
 * sheet. Single shows the country name in primary color with clicking disabled. For example, three
 * country codes give the x-countries string with 3.
 */
@Composable
private fun CoverageItemView(
    modifier: Modifier = Modifier,
    destination: BenefitCode.Destination,
    onCoverageClick: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.benefit_code_detail_item_coverage),
            modifier = Modifier,
            style = Design.StyleBuilder()
                .size14()
                .weightRegular()
                .setColor(Design.Colors.Text.Tertiary)
                .build(),
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The when covers all three destination kinds, and the first value is the display
            // text.
            val coverageItem = when (destination) {
                BenefitCode.Destination.Global -> Pair(
                    stringResource(R.string.benefit_code_global_label),
                    true
                )

                is BenefitCode.Destination.Multiple -> Pair(
                    stringResource(
                        R.string.reward_detail_screen_x_countries_item,
                        destination.countryCodes.size.toString()
                    ),
                    true
                )

                is BenefitCode.Destination.Single -> Pair(
                    destination.countryCode.getCountryName(),
                    false
                )
            }

            Text(
                text = coverageItem.first,
                modifier = Modifier.clickable(
                    enabled = coverageItem.second,
                    onClick = onCoverageClick
                ),
                style = Design.StyleBuilder()
                    .size14()
                    .weightMedium()
                    .setColor(if (coverageItem.second) Design.Colors.Text.Link.Link_2 else Design.Colors.Text.Primary)
                    .build()
            )
        }
    }
}

/**
 * Generic title and value row with the same layout and styles as the expiration and coverage rows,
 * so the rows in the card line up.
 */
@Composable
private fun ItemView(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = title,
            modifier = Modifier,
            style = Design.StyleBuilder()
                .size14()
                .weightRegular()
                .setColor(Design.Colors.Text.Tertiary)
                .build(),
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(Design.Spacing.XS.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = value,
                modifier = Modifier,
                style = Design.StyleBuilder()
                    .size14()
                    .weightMedium()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )
        }
    }
}

/**
 * Header row with the reward icon and name on the left. The in-use status badge on the right
 * appears only for a reward that is not expired and has isInUse set; otherwise the right-hand row
 * stays empty.
 */
@Composable
private fun RewardCardTopView(
    reward: HomeCardUiModel.Source.Reward,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ProductIcon(
                type = ProductIconType.Reward.Solid,
                size = Design.IconSize.Medium
            )

            Spacer(modifier = Modifier.size(Design.Spacing.S.dp))

            Text(
                modifier = Modifier,
                text = reward.rewardName,
                style = Design.StyleBuilder()
                    .size16()
                    .weightBold()
                    .setColor(Design.Colors.Text.Primary)
                    .build(),
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Expired rewards never show the in-use badge, whatever isInUse holds.
            if (!reward.isExpired) {
                val frozen = reward.isInUse
                if (frozen) {
                    PlanUsageStatusView(
                        isInUse = true
                    )
                }
            }
        }
    }
}

/**
 * Renders the core screen with a null model, so only the fallback connectivity rows, the info
 * texts and the knowledge-base link appear.
 */
@Preview
@Composable
private fun Credit_Preview() {
    // Provides LocalLocale, which the date formatting reads, and fixes it to Locale.US for the
    // preview.
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        RewardDetailCoreScreen(
            model = null,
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
 * Renders the same null-model state as Credit_Preview, with the same locale and empty callbacks.
 */
@Preview
@Composable
private fun Balance_Preview() {
    CompositionLocalProvider(LocalLocale provides Locale.US) {
        RewardDetailCoreScreen(
            model = null,
            isLoading = false,
            isError = false,
            onBackClick = {},
            onKnowledgeBaseClick = {},
            onCoverageClick = {},
            onSeeAllNetworksClick = {},
        )
    }
}
