/*
 * Renders the favorites list of the calls screen in Jetpack Compose. FavoritesListV3 chooses
 * between an empty-state view and a lazy column of rows, and passes every user action back up
 * through its callbacks. Each row is a FavoriteItemViewV3 built on CustomAnchoredDraggableBox. Its
 * foreground slot holds the avatar, the name or number, and an info icon, and its background slot
 * holds a delete area. No state is kept here beyond each row's latest wrapper. Three previews
 * render a plain row, an R2R row and the empty state.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratevo.bratevo.R
import com.bratevo.bratevo.common.ColorGenerator
import com.bratevo.bratevo.common.withPlus
import com.bratevo.bratevo.data.database.entities.FavoritesWrapper
import com.bratevo.bratevo.presentation.landing.calls.InitialsAvatar
import com.bratevo.bratevo.ui.component.CustomAnchoredDraggableBox
import com.bratevo.bratevo.ui.component.BratevoIcon
import com.bratevo.bratevo.ui.theme.Design

/**
 * The modifier parameter is applied only to the LazyColumn, so callers cannot size or pad the
 * empty state through it. NoFavoritesViewV3 fills the maximum size on its own.
 */
@Composable
fun FavoritesListV3(
    favorites: List<FavoritesWrapper>,
    modifier: Modifier = Modifier,
    onFavoriteClicked: (FavoritesWrapper) -> Unit,
    onFavoriteInfoClicked: (FavoritesWrapper) -> Unit,
    onAddFavoritesClicked: () -> Unit,
    onFavoriteDelete: (FavoritesWrapper) -> Unit,
) {
    if (favorites.isEmpty()) {
        NoFavoritesViewV3(
            onAddFavoritesClicked = onAddFavoritesClicked
        )
    } else {
        LazyColumn(
            modifier = modifier,
            horizontalAlignment = Alignment.Start
        ) {
            // Keying rows by favorite.id keeps each row's composition state with the same favorite
            // when items are removed or reordered. LazyColumn throws if two favorites share an id.
            // isR2R is derived per row from sipUserName: an empty sipUserName gives false, and the
            // row then shows the phone number.
            itemsIndexed(
                items = favorites,
                // Use a unique, stable key for each item
                key = { _, favorite -> favorite.id }
            ) { index, favorite ->
                FavoriteItemViewV3(
                    wrapper = favorite,
                    isR2R = favorite.sipUserName.isNotEmpty(),
                    onFavoriteClicked = { onFavoriteClicked(it) },
                    onFavoriteInfoClicked = { onFavoriteInfoClicked(it) },
                    onFavoriteDelete = { onFavoriteDelete(it) },
                )
                // The divider is drawn after every item, including the last. Its 52dp start inset
                // is wider than the 40dp avatar, so the line begins to the right of it.
                HorizontalDivider(
                    Modifier.padding(start = 52.dp),
                    thickness = Design.Stroke.Default.dp,
                    color = Design.Colors.Stroke.Gray.Regular.color
                )
            }
        }
    }
}

/**
 * isR2R is taken as given rather than computed from wrapper, so the caller decides which subtitle
 * appears.
 */
@Composable
internal fun FavoriteItemViewV3(
    wrapper: FavoritesWrapper,
    isR2R: Boolean,
    onFavoriteClicked: (wrapper: FavoritesWrapper) -> Unit,
    onFavoriteInfoClicked: (wrapper: FavoritesWrapper) -> Unit,
    onFavoriteDelete: (wrapper: FavoritesWrapper) -> Unit
) {

    // The click lambdas read currentWrapper when they run, not when they are created. If a row
    // with the same key recomposes with updated data, the callbacks therefore receive the newest
    // wrapper instead of a stale captured one.
    val currentWrapper by rememberUpdatedState(newValue = wrapper)

    // The foreground paints its own surface color and routes row taps to onFavoriteClicked. Taps
    // on the background slot go to onFavoriteDelete instead.
    CustomAnchoredDraggableBox(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        foreground = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Design.Colors.Surface.Regular.color)
                    .clickable { onFavoriteClicked(currentWrapper) }
                    .padding(vertical = Design.Spacing.SM.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Both avatar colors are looked up from contactId rather than from the name.
                    // The previews pass an empty contactId.
                    InitialsAvatar(
                        fullName = currentWrapper.name,
                        backgroundColor = ColorGenerator.getColorFromRefKey(currentWrapper.contactId).backgroundColor.color,
                        textColor = ColorGenerator.getColorFromRefKey(currentWrapper.contactId).textColor.color,
                        modifier = Modifier.size(40.dp)
                    )
                    Spacer(modifier = Modifier.width(Design.Spacing.SM.dp))
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // An empty name falls back to the formatted number passed through
                        // withPlus. For example, name "" with number "0555 000 00 01" shows the
                        // withPlus form of that number. For a non-R2R favorite the subtitle then
                        // repeats the same number.
                        Text(
                            text = if (currentWrapper.name.isEmpty()) {
                                currentWrapper.formattedPhoneNumber.withPlus()
                            } else {
                                currentWrapper.name
                            },
                            style = Design.StyleBuilder()
                                .weightRegular()
                                .heightRegular()
                                .size16()
                                .setColor(Design.Colors.Text.Primary)
                                .build()
                        )
                        // R2R rows show a fixed localized label instead of a phone number. This is
                        // because an R2R favorite is identified by its sipUserName rather than by
                        // a dialable number.
                        if (isR2R) {
                            Text(
                                text = stringResource(R.string.call_favorites_screen_r2r),
                                style = Design.StyleBuilder()
                                    .weightRegular()
                                    .heightSmall()
                                    .size14()
                                    .setColor(Design.Colors.Text.Tertiary)
                                    .build()
                            )
                        } else {
                            Text(
                                text = currentWrapper.formattedPhoneNumber.withPlus(),
                                style = Design.StyleBuilder()
                                    .weightRegular()
                                    .heightSmall()
                                    .size14()
                                    .setColor(Design.Colors.Text.Tertiary)
                                    .build()
                            )
                        }

                    }

                }
                // The weighted spacer takes all remaining width in the outer Row, which pushes the
                // info icon to the end edge.
                Spacer(modifier = Modifier.weight(1f))
                // The icon has its own clickable, so a tap on it is consumed there and calls
                // onFavoriteInfoClicked rather than the row's onFavoriteClicked. The empty
                // contentDescription gives the icon no spoken label.
                Icon(
                    painterResource(id = R.drawable.info_circle_custom),
                    contentDescription = "",
                    Modifier
                        .size(Design.IconSize.Medium.dp)
                        .clickable {
                            onFavoriteInfoClicked(currentWrapper)
                        },
                    tint = Design.Colors.Icon.Tertiary.color
                )
            }
        },
        background = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Design.Colors.Fill.Semantics.Error.High.color)
                    .clickable { onFavoriteDelete(currentWrapper) },
                contentAlignment = Alignment.CenterEnd,
            ) {
                // CenterEnd alignment together with the L end padding places the trash icon at the
                // trailing edge of the delete area.
                BratevoIcon(
                    modifier = Modifier.padding(end = Design.Spacing.L.dp),
                    tintColor = Design.Colors.Icon.Negative,
                    resource = R.drawable.trash_01
                )
            }
        },
    )
}


/**
 * Shown only when the favorites list is empty. It centers an icon, a title, a message and a
 * tappable text both vertically and horizontally, with L horizontal padding.
 */
@Composable
private fun NoFavoritesViewV3(
    onAddFavoritesClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = Design.Spacing.L.dp
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null because the icon is decorative; the title and message below
        // carry the meaning.
        Icon(
            painter = painterResource(R.drawable.no_favorites_logo),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = Design.Colors.Icon.Primary.color
        )
        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
        Text(
            text = stringResource(R.string.ui2_calls_tab_favorites_subtab_no_favs_view_title),
            style = Design.StyleBuilder()
                .weightBold()
                .heightMedium()
                .size20()
                .setColor(Design.Colors.Text.Primary)
                .alignCenter()
                .build()
        )
        Spacer(modifier = Modifier.height(Design.Spacing.S.dp))
        Text(
            text = stringResource(R.string.ui2_calls_tab_favorites_subtab_no_favs_view_message),
            style = Design.StyleBuilder()
                .weightRegular()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Text.Secondary)
                .alignCenter()
                .build()
        )
        Spacer(modifier = Modifier.height(Design.Spacing.ML.dp))
        // The action is a plain Text made clickable rather than a Button. Its whole text bounds
        // trigger onAddFavoritesClicked, and it gets no button styling or semantics beyond
        // clickable.
        Text(
            text = stringResource(R.string.ui2_calls_tab_favorites_subtab_no_favs_view_button),
            modifier = Modifier.clickable { onAddFavoritesClicked() },
            style = Design.StyleBuilder()
                .weightBold()
                .heightRegular()
                .size16()
                .setColor(Design.Colors.Button.Text.Idle.Text_2)
                .alignCenter()
                .build()
        )
    }
}


/**
 * Non-R2R row with a name, so the first line shows the name and the subtitle shows the formatted
 * number.
 */
@Preview(showBackground = true)
@Composable
private fun FavoriteItem_ViewV3Preview() {
    FavoriteItemViewV3(
        wrapper = FavoritesWrapper(
            id = 1,
            contactId = "",
            trackerId = "",
            name = "Jane Sample",
            formattedPhoneNumber = "0555 000 00 01",
            phoneNumber = "905550000001",
            sipUserName = ""
        ),
        isR2R = false,
        onFavoriteClicked = {},
        onFavoriteInfoClicked = {},
        onFavoriteDelete = {}
    )
}

/**
 * isR2R is true even though sipUserName is empty. This works because the row uses the flag as
 * given, which lets the preview show the R2R label without a SIP user name.
 */
@Preview(showBackground = true)
@Composable
private fun FavoriteItem_R2R_ViewV3Preview() {
    FavoriteItemViewV3(
        wrapper = FavoritesWrapper(
            id = 1,
            contactId = "",
            trackerId = "",
            name = "John Example",
            formattedPhoneNumber = "0555 000 00 02",
            phoneNumber = "905550000002",
            sipUserName = ""
        ),
        isR2R = true,
        onFavoriteClicked = {},
        onFavoriteInfoClicked = {},
        onFavoriteDelete = {}
    )
}

/**
 * Empty-state preview; the add action does nothing here.
 */
@Preview(showBackground = true)
@Composable
private fun EmptyFavoritesViewV3Preview() {
    NoFavoritesViewV3(
        onAddFavoritesClicked = {}
    )
}
