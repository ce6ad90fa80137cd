/*
 * Shows a four-page onboarding carousel whose current page is kept in step with a view model.
 * LauncherSlidesScreen collects the view model's state and sends page changes and Next and Skip
 * taps to it as intents. It also turns one-shot events from that state into navigation, clearing
 * each event before acting on it. LauncherSlidesCoreScreen holds no state of its own: it builds
 * the slides, reports each pager page through onPageChanged and scrolls the pager when the index
 * passed in differs from the page shown. LauncherSlide draws one page.
 */
package com.bratevo.bratevo.presentation.launcher.slides

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.Constants
import com.bratevo.bratevo.common.LocalLocale
import com.bratevo.bratevo.presentation.Screens
import com.bratevo.bratevo.presentation.launcher.SlideUIModel
import com.bratevo.bratevo.presentation.launcher.components.OnboardingNumbersSlide
import com.bratevo.bratevo.ui.component.BratevoButton
import com.bratevo.bratevo.ui.component.BratevoCardBullet
import com.bratevo.bratevo.ui.component.BratevoToolbar
import com.bratevo.bratevo.ui.preview.BratevoPreview
import com.bratevo.bratevo.ui.theme.Design

@Composable
fun LauncherSlidesScreen(
    navHostController: NavHostController,
    onNonLoginReady: () -> Unit,
    viewModel: LauncherSlidesViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val event = uiState.event

    // Keyed on the event value, so this runs again only when a different event arrives; the event
    // is cleared in the view model before the matching route is pushed onto the nav controller.
    LaunchedEffect(event) {
        uiState.event?.let { event ->
            viewModel.clearEvent()
            when (event) {
                LauncherSlidesScreenEvent.NavigateToLauncher -> navHostController.navigate(Screens.Launcher)
                LauncherSlidesScreenEvent.NavigateToESIMNotAvailableInfo -> navHostController.navigate(Screens.ESIMNotAvailableInfo)
            }
        }
    }

    // Keyed on Unit, so onNonLoginReady is called once when the screen enters composition and not
    // on later recompositions.
    LaunchedEffect(Unit) {
        onNonLoginReady()
    }

    // The callbacks are remembered against the view model (and the context for Next and Skip), so
    // the same lambda instances reach the core screen on each recomposition unless those keys
    // change; Next and Skip hand the context to the view model inside the intent.
    LauncherSlidesCoreScreen(
        uiState.currentSlideIndex,
        onPageChanged = remember(viewModel) {
            { index ->
                viewModel.onIntent(LauncherSlidesScreenIntent.OnPageChanged(index))
            }
        },
        onNextClick = remember(viewModel, context) {
            {
                viewModel.onIntent(LauncherSlidesScreenIntent.OnNextClick(context))
            }
        },
        onSkipClick = remember(viewModel, context) {
            {
                viewModel.onIntent(LauncherSlidesScreenIntent.OnSkipClick(context))
            }
        }
    )
}

@Composable
internal fun LauncherSlidesCoreScreen(
    currentPageIndex: Int,
    onPageChanged: (pageIndex: Int) -> Unit,
    onNextClick: () -> Unit,
    onSkipClick: () -> Unit
) {
    // Localized onboarding pictures, falling back to English
    val selectedLocale = LocalLocale.current
    // Only the map is remembered; the language lookup runs on every recomposition, so a locale
    // change selects another picture, and a language missing from the map falls back to the
    // English drawable.
    val onboardingPic0 = remember {
        Constants.OnboardingPics.getLanguageToOnboardingPic0Map()
    }[selectedLocale.language] ?: R.drawable.onboarding_0_en
    val onboardingPic1 = remember {
        Constants.OnboardingPics.getLanguageToOnboardingPic1Map()
    }[selectedLocale.language] ?: R.drawable.onboarding_1_en
    val onboardingPic3 = remember {
        Constants.OnboardingPics.getLanguageToOnboardingPic3Map()
    }[selectedLocale.language] ?: R.drawable.onboarding_3_en
    // The list is rebuilt on each recomposition with the current strings; the third slide carries
    // 0 as its image id, which LauncherSlide never loads because it draws a different slide at
    // index 2.
    val slides = listOf(
        SlideUIModel(onboardingPic0, stringResource(R.string.ui3_launcher_slides_title_0), stringResource(R.string.ui3_launcher_slides_subtitle_0)),
        SlideUIModel(onboardingPic1, stringResource(R.string.ui3_launcher_slides_title_1), stringResource(R.string.ui3_launcher_slides_subtitle_1)),
        SlideUIModel(0, stringResource(R.string.ui3_launcher_slides_title_2), stringResource(R.string.ui3_launcher_slides_subtitle_2)),
        SlideUIModel(onboardingPic3, stringResource(R.string.ui3_launcher_slides_title_3), stringResource(R.string.ui3_launcher_slides_subtitle_3)),
    )

    // The page count is read lazily from the list, giving four pages here.
    val pagerState = rememberPagerState(pageCount = { slides.size })

    // snapshotFlow emits the first page and then every change of currentPage, so the view model
    // hears about swipes as well as scrolls started from the other effect below.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onPageChanged(page)
        }
    }

    // Moves the pager when the view model's index changes, for example after Next. The check stops
    // the two effects from feeding each other: a swipe to page 2 reports 2, the index comes back
    // as 2, the pager is already there and no scroll starts.
    LaunchedEffect(currentPageIndex){
        if (pagerState.currentPage != currentPageIndex) {
            pagerState.animateScrollToPage(currentPageIndex)
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            BratevoToolbar(
                backgroundColor = Design.Colors.Surface.Purple,
                leftSideConfiguration = BratevoToolbar.LeftSideConfiguration.Logo,
                rightSideConfiguration = BratevoToolbar.RightSideConfiguration.SkipButton(onSkipClick)
            )
        },
        containerColor = Design.Colors.Surface.Purple.color
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            // The pager takes 0.85 of the column's height weight and the indicator row below it
            // 0.1.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .wrapContentSize()
                    .weight(0.85f)
            ) { index ->
                LauncherSlide(
                    slideUIModel = slides[index],
                    index = index
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Design.Spacing.X2L.dp)
                    .padding(
                        start = Design.Spacing.XL.dp,
                        end = Design.Spacing.XL.dp
                    )
                    .weight(0.1f)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Row(
                        modifier = Modifier
                            .wrapContentHeight()
                            .weight(0.45f),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // One bullet per page; only the bullet whose iteration equals the current
                        // page gets true.
                        repeat(pagerState.pageCount) { iteration ->
                            BratevoCardBullet(pagerState.currentPage == iteration)
                        }
                    }
                    // The 0.45 weight gives the button the same share of the row as the bullet row
                    // beside it.
                    BratevoButton(
                        modifier = Modifier
                            .width(180.dp)
                            .wrapContentHeight()
                            .weight(0.45f)
                            .align(Alignment.CenterVertically),
                        type = BratevoButton.Type.Primary,
                        size = BratevoButton.Size.Small,
                        onClick = onNextClick,
                        title = stringResource(R.string.ui2_launcher_slides_next)
                    )
                }
            }
        }
    }
}

@Composable
fun LauncherSlide(
    slideUIModel: SlideUIModel,
    index: Int
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The third slide shows OnboardingNumbersSlide in place of a picture, so its imageSource
        // is never read.
        if (index == 2) {
            OnboardingNumbersSlide()
        } else {
            // painterResource needs a real drawable id, which the other three slides get from the
            // localized maps or the English fallbacks.
            val imagePainter: Painter = painterResource(id = slideUIModel.imageSource)
            Image(
                modifier = Modifier
                    .fillMaxWidth(),
                painter = imagePainter,
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )
        }
        Text(
            text = slideUIModel.title,
            style = Design.StyleBuilder()
                .size36()
                .height2XLarge()
                .weightBold()
                .setColor(Design.Colors.Text.Primary)
                .alignCenter()
                .build(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(Design.Spacing.L.dp),
        )
        Text(
            text = slideUIModel.label,
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Text.Secondary)
                .alignCenter()
                .build(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Design.Spacing.X2L.dp),
        )
    }
}

@BratevoPreview
@Composable
private fun Preview() {
    BratevoPreview {
        // Renders the first page with no-op callbacks, so no view model or navigation is needed.
        LauncherSlidesCoreScreen(0, {}, {}, {})
    }
}
