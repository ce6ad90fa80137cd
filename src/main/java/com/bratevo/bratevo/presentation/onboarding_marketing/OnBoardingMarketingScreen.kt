/*
 * Compose UI for a paged marketing onboarding flow. The screen watches the view model's
 * remote-config fetch status, builds the page list from a supported-destination count, and passes
 * it to a horizontal pager. BottomSection reads the pager's current page to draw dot indicators
 * and to choose its button: Next scrolls the pager forward, and on the last page the button
 * navigates to sign-up. Indicator animates each dot's width, and a back press pops the navigation
 * stack.
 */
package com.bratevo.bratevo.presentation.onboarding_marketing

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.bratevo.bratevo.R
import com.bratevo.bratevo.presentation.Screen
import com.bratevo.bratevo.presentation.common.RemoteConfigManager
import com.bratevo.bratevo.presentation.common_views.BratevoButton
import com.bratevo.bratevo.presentation.common_views.BratevoNegativeViewButton
import com.bratevo.bratevo.presentation.connector.ConnectorViewModel
import kotlinx.coroutines.launch

// OnBoardingMarketingScreen is the composable function for the marketing onboarding screen
@OptIn(ExperimentalPagerApi::class)
@Composable
fun OnBoardingMarketingScreen(
    navController: NavController,
    viewModel: ConnectorViewModel = hiltViewModel()
) {
    val coroutineScope = rememberCoroutineScope()
    // A plain local var, so it is rebuilt on every recomposition; each of the three branches below
    // reassigns it before the pager reads its size.
    var onBoardingItems: List<OnBoardingItems> = listOf()
    val scope = rememberCoroutineScope()
    val state = rememberPagerState()
    // The count starts at "47" and is shown while the fetch is still loading; remember keeps the
    // state across recompositions until a fetch result overwrites it.
    val supportedDestinationCount = remember { mutableStateOf("47") }
    // collectAsState subscribes to the status flow, so a status change recomposes the screen and
    // reruns this when with the new value.
    when (viewModel.fetchingStatus.collectAsState().value) {
        RemoteConfigManager.FetchStatus.LOADING -> {
            onBoardingItems = OnBoardingItems.getData(supportedDestinationCount.value)
        }

        // Both SUCCESSFUL and ERROR read the count from remoteConfigManager, so the pages are
        // rebuilt with whatever value the manager returns in either case.
        RemoteConfigManager.FetchStatus.SUCCESSFUL -> {
            supportedDestinationCount.value =
                viewModel.remoteConfigManager.getSupportedDestinationsCount()
            onBoardingItems = OnBoardingItems.getData(supportedDestinationCount.value)
        }

        RemoteConfigManager.FetchStatus.ERROR -> {
            supportedDestinationCount.value =
                viewModel.remoteConfigManager.getSupportedDestinationsCount()
            onBoardingItems = OnBoardingItems.getData(supportedDestinationCount.value)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Image(
            painter = painterResource(id = R.drawable.bratevo_logo_onboarding),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, end = 32.dp, top = 16.dp, bottom = 16.dp)
        )
        // The page count equals the list size, and each page renders the item at its index.
        HorizontalPager(
            count = onBoardingItems.size,
            modifier = Modifier
                .fillMaxHeight(0.9f)
                .fillMaxWidth(),
            state = state
        ) { index ->
            OnBoardingItem(onBoardingItems[index])
        }
        // The pager's currentPage is passed as index, so the indicators and the button update as
        // the user swipes or taps Next.
        BottomSection(
            size = onBoardingItems.size,
            index = state.currentPage,
            {
                // Stops the scroll from going past the last page. With 3 items on page 1, 1 + 1 <
                // 3 is true, so it moves to page 2. On page 2, 3 < 3 is false and nothing happens.
                if (state.currentPage + 1 < onBoardingItems.size)
                    // scrollToPage is a suspend function, so it needs a coroutine; it jumps to the
                    // page without an animated scroll.
                    scope.launch {
                        state.scrollToPage(state.currentPage + 1)
                    }
            },
            {
                // Runs the sign-up navigation from the screen's coroutine scope when BottomSection
                // calls onEnd.
                coroutineScope.launch {
                    navController.navigate(Screen.SignUpScreen.route)
                }
            }
        )
    }

    // Intercepts the system back press and pops this screen off the navigation back stack.
    BackHandler {
        coroutineScope.launch {
            navController.popBackStack()
        }
    }
}

// BottomSection is the composable function to display the bottom section of the marketing onboarding screen
@OptIn(ExperimentalPagerApi::class)
@Composable
fun BottomSection(
    size: Int,
    index: Int,
    onButtonClick: () -> Unit = {},
    onEnd: () -> Unit = {}
) {
    // SpaceBetween puts the indicators and the fixed-width button box at opposite ends of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Indicators(size, index)
        // Fixed space for button
        Box(modifier = Modifier.width(150.dp), contentAlignment = Alignment.TopStart) {
            // Only the last page shows the primary button that calls onEnd; every other page shows
            // Next, which calls onButtonClick. With size 3, index 2 gives "Let’s Begin". With size
            // 0, index 0 is compared with -1, so Next shows.
            if (index == size - 1) {
                BratevoButton(
                    text = "Let’s Begin",
                    onClick = {
                        onEnd()
                    }
                )
            } else {
                BratevoNegativeViewButton(
                    text = "Next",
                    onClick = {
                        onButtonClick()
                    }
                )
            }
        }


    }
}

// Indicators is the indicators field in the marketing onboarding screen
@OptIn(ExperimentalPagerApi::class)
@Composable
fun RowScope.Indicators(size: Int, index: Int) {
    // Modifier.align comes from RowScope, which is why Indicators is a RowScope extension; it
    // centers the dot row vertically beside the button.
    Row(
        modifier = Modifier.align(Alignment.CenterVertically),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Draws one Indicator per page, and only the one whose position equals index is selected.
        repeat(size) {
            Indicator(it == index)
        }
    }
}

// Indicator is a single indicator
@Composable
fun Indicator(isSelected: Boolean) {
    // The width animates toward 25.dp when selected and 16.dp otherwise, using a bouncy spring.
    // The height stays 16.dp, so the selected dot stretches into a pill shape.
    val width by animateDpAsState(targetValue = if (isSelected) 25.dp else 16.dp,
        spring(dampingRatio = Spring.DampingRatioMediumBouncy),
        label = ""
    )

    // The filled or empty drawable is picked by selection, and both use the animated width.
    if (isSelected) {
        Image(
            painter = painterResource(id = R.drawable.circle_filled),
            contentDescription = null,
            modifier = Modifier
                .height(16.dp)
                .width(width)
        )
    } else {
        Image(
            painter = painterResource(id = R.drawable.circle_empty),
            contentDescription = null,
            modifier = Modifier
                .height(16.dp)
                .width(width)
        )
    }
}

// OnBoardingItem is a single onboarding item
@OptIn(ExperimentalPagerApi::class)
@Composable
fun OnBoardingItem(items: OnBoardingItems) {
    // Stacks the item's image, title and description, centered vertically and left-aligned. Its
    // 32.dp horizontal padding matches the bottom row.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = items.image),
            contentDescription = null,
        )
        Spacer(Modifier.height(24.dp))
        // The title's line height of 41.6.sp is 1.3 × its 32.sp font size.
        Text(
            text = items.title,
            style = TextStyle(
                color = Color.Black,
                fontSize = 32.sp,
                fontWeight = FontWeight(600),
                fontFamily = FontFamily(Font(R.font.manrope_regular)),
                lineHeight = 41.6.sp
            )
        )
        Spacer(Modifier.height(12.dp))
        // The description's line height of 27.sp is 1.5 × its 18.sp font size, and its grey text
        // sets it apart from the black title.
        Text(
            text = items.desc,
            style = TextStyle(
                color = Color(0xFF686868),
                fontSize = 18.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.manrope_regular)),
                lineHeight = 27.sp
            )
        )

    }
}
