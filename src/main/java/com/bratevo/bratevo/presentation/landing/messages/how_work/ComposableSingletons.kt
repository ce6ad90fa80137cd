/*
 * Builds the scrollable body of the bottom sheet that explains how messages work: an intro text
 * followed by five stepper rows, each with a title, a label and an icon. The body lambda takes the
 * PaddingValues from its host, and the five icon lambdas are separate fields that it passes to
 * BratevoStepper by name. Every icon is decorative, with a null contentDescription. Four icons
 * draw a drawable at Large size, and the fifth centres a Medium image in a Large box so that its
 * footprint matches the others.
 */
package com.bratevo.bratevo.presentation.landing.messages.how_work

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoStepper
import com.bratevo.bratevo.ui.theme.Design

/**
 * Each composable lambda is kept as a val of an object, so it is created once when the object
 * initializes and the same instance is handed to callers on every recomposition.
 */
internal object ComposableSingletons {

    internal object HowMessagesWorkBottomSheetKt {

        /**
         * Padding is applied before verticalScroll, so the host's insets wrap the scrolling area
         * and do not scroll with it. The vertical rhythm is an M gap, the intro text, an L gap,
         * then five steppers with SM gaps between them and none after the last.
         */
        internal val lambda252534654: @Composable (PaddingValues) -> Unit = { innerPadding ->

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState()),
            ) {

                Spacer(
                    modifier = Modifier.size(Design.Spacing.M.dp),
                )

                // Only the intro text gets a horizontal inset from this column. The steppers fill
                // the full width and get no padding here.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Design.Spacing.M.dp, vertical = 0.dp),
                    text = stringResource(id = R.string.how_messages_work_bottom_sheet_label),
                    style = Design
                        .StyleBuilder()
                        .size14()
                        .weightRegular()
                        .heightSmall()
                        .setColor(color = Design.Colors.Text.Primary)
                        .build(),
                )

                // The L gap is wider than the SM gaps between steppers, which sets the intro apart
                // from the list.
                Spacer(
                    modifier = Modifier.size(Design.Spacing.L.dp),
                )

                // This reads a field declared further down, which works because the reference is
                // resolved only when this body runs, after the whole object has initialized. All
                // five steppers pass showBottomLine = false.
                BratevoStepper(
                    modifier = Modifier.fillMaxWidth(),
                    icon = lambda172780025,
                    showBottomLine = false,
                    title = stringResource(id = R.string.how_messages_work_bottom_sheet_feature_title_1),
                    iconContent = stringResource(id = R.string.how_messages_work_bottom_sheet_feature_label_1),
                )

                Spacer(
                    modifier = Modifier.size(Design.Spacing.SM.dp),
                )

                BratevoStepper(
                    modifier = Modifier.fillMaxWidth(),
                    icon = lambda1523699650,
                    showBottomLine = false,
                    title = stringResource(id = R.string.how_messages_work_bottom_sheet_feature_title_2),
                    iconContent = stringResource(id = R.string.how_messages_work_bottom_sheet_feature_label_2),
                )

                Spacer(
                    modifier = Modifier.size(Design.Spacing.SM.dp),
                )

                BratevoStepper(
                    modifier = Modifier.fillMaxWidth(),
                    icon = lambda1445578561,
                    showBottomLine = false,
                    title = stringResource(id = R.string.how_messages_work_bottom_sheet_feature_title_3),
                    iconContent = stringResource(id = R.string.how_messages_work_bottom_sheet_feature_label_3),
                )

                Spacer(
                    modifier = Modifier.size(Design.Spacing.SM.dp),
                )

                BratevoStepper(
                    modifier = Modifier.fillMaxWidth(),
                    icon = lambda1367457472,
                    showBottomLine = false,
                    title = stringResource(id = R.string.how_messages_work_bottom_sheet_feature_title_4),
                    iconContent = stringResource(id = R.string.how_messages_work_bottom_sheet_feature_label_4),
                )

                Spacer(
                    modifier = Modifier.size(Design.Spacing.SM.dp),
                )

                BratevoStepper(
                    modifier = Modifier.fillMaxWidth(),
                    icon = lambda1289336383,
                    showBottomLine = false,
                    title = stringResource(id = R.string.how_messages_work_bottom_sheet_feature_title_5),
                    iconContent = stringResource(id = R.string.how_messages_work_bottom_sheet_feature_label_5),
                )
            }
        }

        /**
         * Icon for step 1 is the product drawable at Large size, with no accessibility label,
         * since the title and label strings carry the meaning.
         */
        internal val lambda172780025: @Composable (ColumnScope.() -> Unit) = {

            Image(
                modifier = Modifier.size(Design.IconSize.Large.dp),
                painter = painterResource(id = R.drawable.product_icon),
                contentDescription = null,
            )
        }

        /**
         * Icon for step 2 uses the same sizing as step 1, with only the drawable changed.
         */
        internal val lambda1523699650: @Composable (ColumnScope.() -> Unit) = {

            Image(
                modifier = Modifier.size(Design.IconSize.Large.dp),
                painter = painterResource(id = R.drawable.product_icon_2),
                contentDescription = null,
            )
        }

        internal val lambda1445578561: @Composable (ColumnScope.() -> Unit) = {

            Image(
                modifier = Modifier.size(Design.IconSize.Large.dp),
                painter = painterResource(id = R.drawable.product_icon_3),
                contentDescription = null,
            )
        }

        /**
         * Icon for step 4 is the messages drawable, sized like the other full-size icons.
         */
        internal val lambda1367457472: @Composable (ColumnScope.() -> Unit) = {

            Image(
                modifier = Modifier.size(Design.IconSize.Large.dp),
                painter = painterResource(id = R.drawable.product_messages),
                contentDescription = null,
            )
        }

        /**
         * Icon for step 5 is the lock, drawn at Medium size inside a Large centred box, so the
         * stepper reserves the same icon space as for steps 1 to 4 while the glyph appears
         * smaller.
         */
        internal val lambda1289336383: @Composable (ColumnScope.() -> Unit) = {

            Box(
                modifier = Modifier.size(Design.IconSize.Large.dp),
                contentAlignment = Alignment.Center,
            ) {

                Image(
                    modifier = Modifier.size(Design.IconSize.Medium.dp),
                    painter = painterResource(id = R.drawable.lock_03),
                    contentDescription = null,
                )
            }
        }

        internal val lambda58620723: @Composable (() -> Unit) = {

        }
    }
}
