/*
 * Shows the favorites sub-tab of the calls screen: a title row with a plus icon, and the favorites
 * list below it. The stateful entry point reads the favorites list from the view model's UI state.
 * It passes that list and four callbacks to a stateless core screen, which lays out the title and
 * gives list rendering and every callback to FavoritesListV3. The preview drives the core screen
 * directly with a fixed two-item list and no-op callbacks, so it needs no view model.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bratevo.bratevo.R
import com.bratevo.bratevo.data.database.entities.FavoritesWrapper
import com.bratevo.bratevo.ui.component.BratevoTitle
import com.bratevo.bratevo.ui.icons.Plus
import com.bratevo.bratevo.ui.theme.Design

/**
 * The default view model uses the current activity as its owner, so it is the same instance that
 * other composables get with that owner. The cast requires the screen to be hosted in a
 * ComponentActivity. Navigation is left to the caller through the callbacks.
 */
@Composable
fun FavoritesSubTabV3Screen(
    model: CallsV3ViewModel = hiltViewModel(LocalActivity.current as ComponentActivity),
    onFavoriteClicked: (FavoritesWrapper) -> Unit,
    onFavoriteInfoClicked: (FavoritesWrapper) -> Unit,
    onAddFavoritesClicked: () -> Unit,
    onFavoriteDelete: (FavoritesWrapper) -> Unit
) {

    // Collection runs only while the lifecycle is at least STARTED, and each new UI state
    // recomposes this function with the latest favorites list.
    val uiState by model.uiState.collectAsStateWithLifecycle()

    val favoritesList = uiState.favoriteSubTabState.favoritesList

    FavoritesSubTabV3CoreScreen(
        favoritesList,
        onFavoriteClicked,
        onFavoriteInfoClicked,
        onAddFavoritesClicked,
        onFavoriteDelete
    )

}

/**
 * Stateless, so previews and callers can supply any list. An empty list is passed on unchanged to
 * FavoritesListV3.
 */
@Composable
fun FavoritesSubTabV3CoreScreen(
    favoritesList: List<FavoritesWrapper>,
    onFavoriteClicked: (FavoritesWrapper) -> Unit,
    onFavoriteInfoClicked: (FavoritesWrapper) -> Unit,
    onAddFavoritesClicked: () -> Unit,
    onFavoriteDelete: (FavoritesWrapper) -> Unit
) {
    Scaffold(
        containerColor = Design.Colors.Surface.Regular.color
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = Design.Spacing.S.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(Design.Spacing.XS.dp))
            // Title Row
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = Design.Spacing.M.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 gives the title all width left over after the icon, which keeps the
                // plus icon at the row's end inside the row's end padding.
                BratevoTitle(
                    modifier = Modifier.weight(1f),
                    title = stringResource(R.string.favorites_subtab_title)
                )
                val painter = rememberVectorPainter(Icons.Plus)
                // The bottom padding comes before clickable, so taps register only on the sized
                // icon area and not on the padding below it.
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = Design.Spacing.S.dp)
                        .clickable(
                            onClick =  onAddFavoritesClicked
                        )
                        .size(Design.IconSize.Medium.dp),
                    tint = Design.Colors.Text.Primary.color
                )
            }

            // List
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Weight 1 lets the list fill the height left in this column. The callbacks are
                // passed by position in the same order FavoritesListV3 receives them, so
                // onAddFavoritesClicked reaches both the plus icon and the list.
                FavoritesListV3(
                    favoritesList,
                    Modifier
                        .weight(1f)
                        .padding(horizontal = Design.Spacing.M.dp, vertical = 0.dp)
                        .fillMaxSize(),
                    onFavoriteClicked,
                    onFavoriteInfoClicked,
                    onAddFavoritesClicked,
                    onFavoriteDelete
                )
            }
        }
    }
}

@Preview
@Composable
private fun FavoritesSubTabV3CorePreview() {
    // Only the id, display name and the two number fields are filled. The other string fields are
    // empty for the preview.
    val list = listOf(
        FavoritesWrapper(1, "", "", "Jane Sample", "0555 000 00 01", "905550000001", ""),
        FavoritesWrapper(2, "", "", "John Example", "0555 000 00 02", "905550000002", ""),
    )

    FavoritesSubTabV3CoreScreen(
        list,
        {  },
        {  },
        {  },
        {  }
    )
}
