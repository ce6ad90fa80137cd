/*
 * Draws a notification banner in which the status selects the background, border and icon tint,
 * and the shape decides whether the corners are rounded and clipped. The content is a Row holding
 * an optional icon, a weighted Column with an optional bold title above the message, and an
 * optional right-side element. That element is a text button with a chevron, a close icon, or
 * custom content drawn in the Row's scope. Whether a title is present switches the vertical
 * alignment of the Row and of the icon from centre to top. The option types live in the object and
 * are passed to the composable function of the same name.
 */
package com.bratevo.bratevo.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.bratevo.bratevo.R
import com.bratevo.bratevo.ui.component.BratevoBannerNotification.IconConfiguration
import com.bratevo.bratevo.ui.component.BratevoBannerNotification.Message
import com.bratevo.bratevo.ui.component.BratevoBannerNotification.RightSideConfiguration
import com.bratevo.bratevo.ui.component.BratevoBannerNotification.Shape
import com.bratevo.bratevo.ui.component.BratevoBannerNotification.Status
import com.bratevo.bratevo.ui.theme.Design

/**
 * Namespace for the banner's option types. A call with arguments resolves to the composable
 * function below.
 */
object BratevoBannerNotification {

    /**
     * Each status is mapped in three tables: background, border and icon tint. Gray and White
     * share the border and icon colours and differ only in background.
     */
    sealed interface Status {
        data object White : Status
        data object Gray : Status
        data object Error : Status
        data object Warning : Status
        data object Success : Status
        data object Primary : Status
    }

    /**
     * App clips the banner and draws its border with Radius.Regular corners. Inline keeps a square
     * border and no clip.
     */
    sealed interface Shape {
        data object App : Shape
        data object Inline : Shape
    }

    /**
     * The sealed interface keeps the `when` in the function exhaustive. Each variant carries its
     * own callback or content, and the banner holds no state of its own.
     */
    sealed interface RightSideConfiguration {

        data class CloseButton(val onClick: () -> Unit) : RightSideConfiguration

        data class Button(val title: String, val onClick: () -> Unit) : RightSideConfiguration

        /**
         * The lambda receives the banner's RowScope, so custom content can use `weight` or `align`
         * relative to the icon and text column.
         */
        data class Custom(val content: @Composable RowScope.() -> Unit) : RightSideConfiguration
    }

    /**
     * `alignment` is only honoured when the banner has no title. With a title, both variants are
     * forced to Top.
     */
    sealed class IconConfiguration {

        abstract val alignment: Alignment.Vertical

        data class ImageVector(
            val imageVector: androidx.compose.ui.graphics.vector.ImageVector,
            override val alignment: Alignment.Vertical = Alignment.CenterVertically,
        ) : IconConfiguration()

        data class Drawable(
            @DrawableRes val iconResource: Int,
            override val alignment: Alignment.Vertical = Alignment.CenterVertically,
        ) : IconConfiguration()
    }

    /**
     * Default wraps a plain string into an AnnotatedString when drawn. Annotated is passed through
     * unchanged, so its span styles are drawn on top of the base message style.
     */
    sealed interface Message {
        data class Default(val message: String) : Message
        data class Annotated(val message: AnnotatedString) : Message
    }
}

/**
 * Notification Banner.
 *
 * @param modifier Compose Modifier.
 * @param message The text with annotated configuration.
 * @param title Banner title.
 * @param rightSideConfiguration Depending on chosen Right Side Configuration it adds “X” close button, CTA Button or custom content.
 * @param status Background color and strokes.
 * @param shape Corner rounding.
 * @param iconConfiguration Optional parameter, if none provided there will be no default icon.
 * @param isTextBold Must be set to true to use bold weight instead of medium weight.
 */
@Composable
fun BratevoBannerNotification(
    modifier: Modifier = Modifier,
    message: Message,
    title: String? = null,
    rightSideConfiguration: RightSideConfiguration? = null,
    status: Status,
    shape: Shape = Shape.Inline,
    iconConfiguration: IconConfiguration? = null,
    isTextBold: Boolean = false,
) {
    // For example, Error gives Semantics.Error.Light and White gives the plain Naturals.White
    // fill.
    val backgroundColor: Design.Colors = when (status) {
        Status.Primary -> Design.Colors.Fill.Accents.Purple.ExtraLight
        Status.Error -> Design.Colors.Fill.Semantics.Error.Light
        Status.Gray -> Design.Colors.Fill.Gray.Light
        Status.Success -> Design.Colors.Fill.Semantics.Success.Light
        Status.Warning -> Design.Colors.Fill.Semantics.Warning.Light
        Status.White -> Design.Colors.Naturals.White
    }
    val borderColor: Design.Colors = when (status) {
        Status.Primary -> Design.Colors.Stroke.Accents.Purple.Light
        Status.Error -> Design.Colors.Stroke.Semantics.Error.Regular
        Status.Gray, Status.White -> Design.Colors.Stroke.Gray.Regular
        Status.Success -> Design.Colors.Stroke.Semantics.Success.Regular
        Status.Warning -> Design.Colors.Stroke.Semantics.Warning.Regular
    }
    // The same tint is applied to both icon variants: as `tint` for a drawable and as a
    // ColorFilter for a vector.
    val iconColor: Design.Colors = when (status) {
        Status.Primary -> Design.Colors.Icon.Accents.Accent
        Status.Error -> Design.Colors.Icon.Semantics.Sensitive
        Status.Gray, Status.White -> Design.Colors.Icon.Primary
        Status.Success -> Design.Colors.Icon.Semantics.Success
        Status.Warning -> Design.Colors.Icon.Semantics.Warning
    }
    // One shape instance is used for both the App clip and the App border, so the two outlines
    // match.
    val shapeMapped = RoundedCornerShape(Design.Radius.Regular.dp)

    // The order of the chain sets the layering. The caller's modifier comes first, then the clip
    // (App only), the border, the fill and finally the SM padding. Because padding is last, the
    // content is inset inside both the border and the fill.
    val m = modifier
        .then(
            when (shape) {
                Shape.App -> Modifier.clip(shapeMapped)
                Shape.Inline -> Modifier
            }
        )
        .border(
            width = Design.Stroke.Default.dp,
            color = borderColor.color,
            shape = when (shape) {
                Shape.App -> shapeMapped
                Shape.Inline -> RectangleShape
            },
        )
        .background(backgroundColor.color)
        .padding(Design.Spacing.SM.dp)

    // With no title, the children are centred vertically. With a title, they align to the top so
    // the icon and the right side line up with the heading rather than with the middle of the two
    // lines of text.
    Row(
        modifier = m,
        verticalAlignment = if (title == null) Alignment.CenterVertically else Alignment.Top
    ) {
        // `apply` makes the configuration the receiver, so `iconResource`, `imageVector` and
        // `alignment` below refer to its fields.
        iconConfiguration?.apply {
            when (this) {
                is IconConfiguration.Drawable -> Icon(
                    painter = painterResource(iconResource),
                    contentDescription = null,
                    tint = iconColor.color,
                    modifier = Modifier
                        .size(Design.IconSize.Regular.dp)
                        .align(
                            when (title) {
                                // For example, a Drawable with Bottom alignment and no title sits
                                // at the bottom of the row. The same icon with a title is pinned
                                // to Top regardless of its alignment field.
                                null -> alignment
                                else -> Alignment.Top
                            }
                        ),
                )

                is IconConfiguration.ImageVector -> Image(
                    imageVector = imageVector,
                    contentDescription = null,
                    modifier = Modifier
                        .size(Design.IconSize.Regular.dp)
                        .align(
                            when (title) {
                                null -> alignment
                                else -> Alignment.Top
                            }
                        ),
                    colorFilter = ColorFilter.tint(
                        color = iconColor.color
                    ),
                )
            }

            // The S gap is part of the icon branch, so a banner without an icon starts with the
            // text column at the padded edge.
            Spacer(Modifier.size(Design.Spacing.S.dp))
        }
        // Only the message uses this weight. The title below is always bold, whatever `isTextBold`
        // is set to.
        val style = when (isTextBold) {
            true -> Design.StyleBuilder().weightBold()
            else -> Design.StyleBuilder().weightMedium()
        }
        // `weight(1f)` gives the text column all the width left over, which pushes the right-side
        // element to the end of the banner.
        Column(modifier = Modifier.weight(1f)) {
            title?.let {
                Text(
                    text = it,
                    style = Design.StyleBuilder()
                        .size12()
                        .weightBold()
                        .setColor(Design.Colors.Text.Primary)
                        .build()
                )
                Spacer(Modifier.size(Design.Spacing.XS.dp))
            }

            // Both message variants end up as an AnnotatedString, so a single Text call serves
            // both.
            Text(
                text = when (message) {
                    is Message.Annotated -> message.message
                    is Message.Default -> buildAnnotatedString { append(message.message) }
                },
                style = style
                    .size12()
                    .setColor(Design.Colors.Text.Primary)
                    .build()
            )
        }
        // The `when` smart-casts the parameter itself to each variant, which is why its fields are
        // read through `rightSideConfiguration` rather than through the `apply` receiver.
        rightSideConfiguration?.apply {
            when (rightSideConfiguration) {
                is RightSideConfiguration.Button -> {
                    // Only the Button variant gets a leading S gap. The close icon and custom
                    // content sit directly after the weighted column.
                    Spacer(Modifier.size(Design.Spacing.S.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Only the text button receives the click. The chevron next to it has no
                        // click handler of its own.
                        BratevoTextButton(
                            onClick = rightSideConfiguration.onClick,
                            title = rightSideConfiguration.title,
                            size = BratevoTextButton.Size.XSmall
                        )
                        Spacer(Modifier.size(Design.Spacing.XS.dp))
                        Icon(
                            painter = painterResource(R.drawable.chevron_right),
                            contentDescription = null,
                            tint = Design.Colors.Button.Text.Idle.Icon.color,
                            modifier = Modifier.size(Design.IconSize.Small.dp)
                        )
                    }
                }

                is RightSideConfiguration.CloseButton -> {
                    // `clickable` follows `size`, so the touch area is exactly the Small icon
                    // size. The icon has no content description.
                    Icon(
                        painter = painterResource(id = R.drawable.x_close),
                        contentDescription = null,
                        tint = Design.Colors.Icon.Primary.color,
                        modifier = Modifier.size(Design.IconSize.Small.dp)
                            .clickable {
                                rightSideConfiguration.onClick()
                            }
                    )
                }

                is RightSideConfiguration.Custom -> {
                    // `this@Row` is needed because inside `apply` the receiver `this` is the
                    // configuration, not the Row's scope.
                    rightSideConfiguration.content(this@Row)
                }
            }
        }
    }
}

/**
 * Renders once for each Status that StatusPreviewProvider supplies. Every preview uses a title, a
 * Button right side and a filled alert icon, so the layout shown is the top-aligned one.
 */
@Preview
@Composable
private fun Preview(
    @PreviewParameter(StatusPreviewProvider::class) status: Status,
) {
    BratevoBannerNotification(
        modifier = Modifier.fillMaxWidth(),
        message = Message.Default("The banner description can be inserted here."),
        title = "Notification heading goes here",
        rightSideConfiguration = RightSideConfiguration.Button(
            title = "Label",
            onClick = {

            },
        ),
        status = status,
        shape = Shape.Inline,
        iconConfiguration = IconConfiguration.Drawable(R.drawable.alert_circle_filled)
    )
}
