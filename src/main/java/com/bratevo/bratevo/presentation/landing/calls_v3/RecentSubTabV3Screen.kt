/*
 * Renders the recent-calls sub-tab. RecentSubTabV3Screen reads the recent list from the
 * CallsV3ViewModel UI state and passes it, with three callbacks for click, info and delete, to the
 * stateless RecentSubTabV3CoreScreen. The core screen lays out a spacer, a title and RecentListV3
 * inside a Scaffold and keeps no state of its own, so the preview can drive it with a fixed list.
 * Both layers pass the callbacks through untouched, and the caller decides how to handle them.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bratevo.bratevo.R
import com.bratevo.bratevo.data.database.entities.Connected
import com.bratevo.bratevo.data.database.entities.Incoming
import com.bratevo.bratevo.data.database.entities.Missed
import com.bratevo.bratevo.data.database.entities.Outgoing
import com.bratevo.bratevo.data.database.entities.RecentWrapper
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.theme.Design
import java.util.Date

/**
 * Resolves the view model with the current activity as its owner, so every caller that asks the
 * same way shares one CallsV3ViewModel instance. The cast throws if the composition has no
 * ComponentActivity.
 */
@Composable
fun RecentSubTabV3Screen(
    viewModel: CallsV3ViewModel = hiltViewModel<CallsV3ViewModel>(LocalActivity.current as ComponentActivity),
    onRecentClicked: (RecentWrapper) -> Unit,
    onRecentInfoClicked: (RecentWrapper) -> Unit,
    onRecentDelete: (RecentWrapper) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED. Reading .value here makes this
    // function recompose each time a new UI state is emitted.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    RecentSubTabV3CoreScreen(
        recentList = state.recentSubTabState.recentList,
        onRecentClicked = onRecentClicked,
        onRecentInfoClicked = onRecentInfoClicked,
        onRecentDelete = onRecentDelete
    )
}

/**
 * Takes the list directly instead of a view model, so it can be previewed or tested alone. The
 * title is drawn whatever the list holds, including when it is empty.
 */
@Composable
fun RecentSubTabV3CoreScreen(
    recentList: List<RecentWrapper>,
    onRecentClicked: (RecentWrapper) -> Unit,
    onRecentInfoClicked: (RecentWrapper) -> Unit,
    onRecentDelete: (RecentWrapper) -> Unit
) {
    Scaffold(
        containerColor = Design.Colors.Surface.Regular.color
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = Design.Spacing.S.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Small top gap before the title. The outer column's bottom padding of spacing S
            // balances it at the foot of the screen.
            Spacer(Modifier.height(Design.Spacing.XS.dp))

            BratevoTitle(title = stringResource(R.string.recents_subtab_title))

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {

                // weight(1f) gives the list all the height left in the inner column. Horizontal
                // padding of spacing M insets the list from the screen edges.
                RecentListV3(
                    recentList =recentList,
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = Design.Spacing.M.dp)
                        .fillMaxSize(),
                    onRecentClicked = onRecentClicked,
                    onRecentInfoClicked = onRecentInfoClicked,
                    onRecentDelete = onRecentDelete
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun RecentSubTabV3CorePreview() {
    // Four sample entries with ids 1 to 4 cover incoming connected (twice), outgoing connected and
    // incoming missed. Each entry calls Date() when the preview runs, so all of them show nearly
    // the same timestamp.
    val dummyList = listOf(
        RecentWrapper(
            id = 1,
            trackerId = "",
            targetId = -1,
            callState = Incoming(),
            callProgressState = Connected(),
            name = "Jane Sample",
            phoneNumber = "900000000000",
            date = Date(),
            duration = 0,
            aNumber = "",
            isR2R = false
        ),
        RecentWrapper(
            id = 2,
            trackerId = "",
            targetId = -1,
            callState = Incoming(),
            callProgressState = Connected(),
            name = "Jane Sample",
            phoneNumber = "900000000000",
            date = Date(),
            duration = 0,
            aNumber = "",
            isR2R = false
        ),
        RecentWrapper(
            id = 3,
            trackerId = "",
            targetId = -1,
            callState = Outgoing(),
            callProgressState = Connected(),
            name = "Jane Sample",
            phoneNumber = "900000000000",
            date = Date(),
            duration = 0,
            aNumber = "",
            isR2R = false
        ),
        RecentWrapper(
            id = 4,
            trackerId = "",
            targetId = -1,
            callState = Incoming(),
            callProgressState = Missed(),
            name = "Jane Sample",
            phoneNumber = "900000000000",
            date = Date(),
            duration = 0,
            aNumber = "",
            isR2R = false
        )
    )
    // The callbacks are no-ops because taps have nothing to act on in a preview.
    RecentSubTabV3CoreScreen(
        recentList = dummyList,
        onRecentClicked = {},
        onRecentInfoClicked = {},
        onRecentDelete = {}
    )
}
