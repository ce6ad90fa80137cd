/*
 * Shows the user's benefit codes split into three tabs, with pull-to-refresh, an error dialog and
 * a loading overlay, all driven by the view model's mainState. PromoReferralCodesScreen collects
 * that state and asks the model for codes once on entry and again on each pull. It sends back,
 * code-entry and item-detail actions through the NavController. PromoReferralCodesCoreScreen picks
 * the list for the selected tab and renders a scrolling header, a sticky tab row and one card per
 * code. TabsView writes the selectedTab state that the core screen reads to choose which list to
 * show.
 */
package com.bratevo.bratevo.presentation.profile.ui2.promo_referral_codes

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.bratevo.bratevo.R
import com.bratevo.bratevo.data.remote.request.SubmitBenefitCodeRequest
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.benefit.BenefitCodeProvider
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.landing.home.views.WhereAreYouTravellingView
import com.bratevo.bratevo.ui.component.LoadingView
import com.bratevo.bratevo.ui.component.BratevoBenefitItem
import com.bratevo.bratevo.ui.component.BratevoDialog
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun PromoReferralCodesScreen(
    controller: NavController, model: PromoReferralCodesViewModel = hiltViewModel()
) {
    // Lifecycle-aware collection, so each new state emitted by the view model recomposes this
    // screen.
    val mainModel by model.mainState.collectAsStateWithLifecycle()
    // Mirrors whether the state carries an error; it is also handed to BratevoDialog as isVisible,
    // so the dialog itself can write it.
    val toggleDialog = remember { mutableStateOf(false) }
    // Set only by a user pull, so the refresh indicator is not shown for other loads
    val isLoading = remember {
        mutableStateOf(false)
    }
    // Keyed on the whole state object, so it reruns on every emission and recomputes visibility
    // from errorModel each time.
    LaunchedEffect(mainModel) {
        toggleDialog.value = mainModel.errorModel != null
    }

    // The Unit key makes this fetch run when the screen enters composition, not on later
    // recompositions.
    LaunchedEffect(Unit) {
        model.getCodes()
    }
    // isRefreshing needs both the view model's loading flag and the user-pull flag. For example,
    // on the first load isLoading is true but the pull flag is false, so no refresh indicator is
    // drawn and LoadingView covers the screen instead.
    PromoReferralCodesCoreScreen(onBackClick = {
        controller.navigateUp()
    }, onUseCodeClick = {
        controller.navigate(Screens.SubmitBenefitCodeBottomSheet(shouldShowDetailPageButton = false, channel = SubmitBenefitCodeRequest.Channel.PROFILE))
    }, onHowItWorksClick = {

    }, onItemClick = { code ->
        controller.navigate(Screens.BenefitCodeDetail(code, false))
    }, submittedList = mainModel.submitted, redeemedList = mainModel.redeemed, expiredList = mainModel.expired, isRefreshing = mainModel.isLoading && isLoading.value, onPullToRefresh = {
        isLoading.value = true
        model.getCodes()
    })

    // The error dialog takes precedence: when an error and loading are both present, only the
    // dialog is shown.
    if (toggleDialog.value) {
        // The effect that sets toggleDialog runs after composition, so errorModel can already be
        // null while the dialog is still showing; orEmpty keeps the title and message non-null in
        // that frame.
        BratevoDialog(title = mainModel.errorModel?.getTitle().orEmpty(),
            isVisible = toggleDialog,
            description = BratevoDialog.Message.Default(mainModel.errorModel?.message.orEmpty()),
            imageConfiguration = BratevoDialog.ImageConfiguration(painterResource(R.drawable.alert_circle)),
            positiveButton = BratevoDialog.ButtonConfiguration(
                title = stringResource(R.string.okay_label),
                onClick = {
                    model.resetState()
                }),
            onDismissRequest = {
                model.resetState()
            },
            negativeButton = null)
    } else if (mainModel.isLoading) {
        // Drawn on top of the content while the view model is loading, including during a user
        // pull.
        LoadingView()
    }
}

/**
 * Renders the codes screen from plain lists and callbacks and holds only the selected tab index
 * itself, which keeps it usable from the preview. The selected index chooses which of the three
 * lists fills the LazyColumn, below a header and a sticky tab row. onHowItWorksClick is accepted
 * as a parameter, but nothing in this body calls it.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
private fun PromoReferralCodesCoreScreen(
    onBackClick: () -> Unit,
    onUseCodeClick: () -> Unit,
    onHowItWorksClick: () -> Unit,
    onItemClick: (BenefitCode) -> Unit,
    submittedList: List<BenefitCode>,
    redeemedList: List<BenefitCode>,
    expiredList: List<BenefitCode>,
    isRefreshing: Boolean,
    onPullToRefresh: () -> Unit,

    ) {
    // rememberSaveable keeps the chosen tab across configuration changes; it starts on tab 0, the
    // submitted codes.
    val selectedTab = rememberSaveable {
        mutableIntStateOf(0)
    }
    // Indexes 0, 1 and 2 match the order of the tab labels in TabsView, so the labels and this
    // mapping must be changed together; any other index shows an empty list.
    val list = when (selectedTab.intValue) {
        0 -> submittedList
        1 -> redeemedList
        2 -> expiredList
        else -> emptyList()
    }

    // Wraps the whole Scaffold, so a pull anywhere on the list reaches onPullToRefresh.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onPullToRefresh,
    ) {
        Scaffold(topBar = {
            BratevoToolbar(
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.BackButton(
                    onBackClick
                )
            )
        }, containerColor = Design.Colors.Fill.Gray.Light.color) { innerPadding ->
            LazyColumn(
                modifier = Modifier.padding(innerPadding),
                contentPadding = PaddingValues(bottom = Design.Spacing.L.dp)
            ) {
                stickyHeader {
                }
                // This header block scrolls away with the list, while the tab row below it stays
                // pinned.
                item {
                    Column(
                        modifier = Modifier.background(color = Design.Colors.Naturals.White.color),
                    ) {
                        // Used here as the tappable entry point to code submission, with its own
                        // spinner turned off.
                        WhereAreYouTravellingView(
                            onClick = onUseCodeClick,
                            isLoading = false,
                            title = stringResource(R.string.promo_referral_codes_screen_title),
                        )
                        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                        Text(
                            text = stringResource(R.string.promo_referral_codes_screen_description),
                            modifier = Modifier.padding(horizontal = Design.Spacing.L.dp),
                            style = Design.StyleBuilder().size12().weightRegular()
                                .setColor(Design.Colors.Text.Secondary).build()
                        )
                        Spacer(modifier = Modifier.size(Design.Spacing.S.dp))
                    }
                }
                // This sticky header keeps the tabs pinned at the top once the header block has
                // scrolled off.
                stickyHeader {
                    TabsView(selectedTab)
                }
                if (list.isEmpty()) {
                    item {
                    }
                }
                else {
                    // Items are addressed by index with no keys, so each row is rebuilt from the
                    // current list for the selected tab.
                    items(list.size) { index ->
                        val code = list[index]
                        // Modifier order matters here. The gray background comes before the
                        // padding, so it fills the gaps between cards. The clip comes after the
                        // padding, so only the card area is rounded. The clickable comes after the
                        // clip, so the ripple stays inside the rounded card and the padding does
                        // not respond to taps.
                        Box(
                            modifier = Modifier
                                .background(Design.Colors.Fill.Gray.Light.color)
                                .padding(
                                    start = Design.Spacing.L.dp,
                                    top = Design.Spacing.M.dp,
                                    end = Design.Spacing.L.dp
                                )
                                .clip(
                                    RoundedCornerShape(
                                        Design.Radius.Large.dp
                                    )
                                )
                                .then(
                                    if (code.usedPage is BenefitCode.UsedPage.PromoAndReferralCodeScreen && (code.usedPage as BenefitCode.UsedPage.PromoAndReferralCodeScreen).isClickable) {
                                        // A card is clickable only when its usedPage is
                                        // PromoAndReferralCodeScreen and that page reports
                                        // isClickable; every other usedPage renders as static.
                                        Modifier.clickable {
                                            onItemClick(code)
                                        }
                                    } else Modifier
                                )
                        ) {
                            BratevoBenefitItem(
                                modifier = Modifier,
                                benefitCode = code
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws the three-tab row and writes the tapped index into selectedTab, which the core screen
 * reads to choose its list. The indicator is positioned from the tab position at
 * selectedTab.value, so that value has to stay within the tab count. Text color follows the
 * selected state, so only the active tab uses the link color.
 */
@Composable
private fun TabsView(
    selectedTab: MutableState<Int>
) {
    // The order of these labels defines the tab indexes that PromoReferralCodesCoreScreen maps to
    // submitted, redeemed and expired lists.
    val tabs = listOf(
        stringResource(R.string.ui2_promo_referral_section_1),
        stringResource(R.string.ui2_promo_referral_section_2),
        stringResource(R.string.ui2_promo_referral_section_3)
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TabRow(selectedTabIndex = selectedTab.value,
            containerColor = Design.Colors.Naturals.White.color,
            indicator = {
                TabRowDefaults.SecondaryIndicator(
                    modifier = Modifier.tabIndicatorOffset(it[selectedTab.value]),
                    color = Design.Colors.Stroke.Accents.Purple.High.color
                )
            }) {
            val styleBuilder =
                Design.StyleBuilder().size14().heightRegular().weightMedium()

            tabs.forEachIndexed { index, title ->
                Tab(selected = selectedTab.value == index, onClick = {
                    selectedTab.value = index
                }, text = {
                    Text(
                        text = title,
                        style = if (selectedTab.value == index) styleBuilder.setColor(
                            Design.Colors.Text.Link.Link_2
                        ).build() else styleBuilder.setColor(
                            Design.Colors.Text.Passive
                        ).build()
                    )
                }
                )
            }

        }
    }
}

/**
 * Puts the provided code into the submitted list, which belongs to the initial tab, so the preview
 * renders one card without any tap.
 */
@Preview
@Composable
private fun Preview(
    @PreviewParameter(BenefitCodeProvider::class) code: BenefitCode
) {
    PromoReferralCodesCoreScreen(onBackClick = {

    }, onUseCodeClick = {

    }, onHowItWorksClick = {

    }, onItemClick = {

    }, submittedList = listOf(code), redeemedList = emptyList(), expiredList = emptyList(),
        isRefreshing = false,
        onPullToRefresh = {

        })
}
