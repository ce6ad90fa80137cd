package com.bratevo.bratevo.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bratevo.bratevo.common.getNonScaledLineHeight
import com.bratevo.bratevo.common.getNonScaledSp

// Stroke widths and the StyleBuilder that assembles a text style from font size,
// line height, weight, colour, decoration and alignment.
object Design {
    sealed class Stroke(val dp: Dp) {
        data object Default : Stroke(1.dp)
        data object Thick : Stroke(2.dp)
    }

    /**
     * Each call mutates and returns this same instance, so a reused builder carries earlier
     * settings into the next build().
     */
    class StyleBuilder {
        /**
         * The defaults pair S10 with Regular line height, unlike size10(), which pairs S10 with
         * X2Small.
         */
        private var fontSize: Font.Size = Font.Size.S10
        private var fontLineHeight: Font.Height = Font.Height.Regular
        private var fontWeight: Font.Weight = Font.Weight.Regular
        private var textColor: Color = Colors.Text.Primary.color
        private var textDecoration: Font.Decoration = Font.Decoration.None
        private var textAlign: TextAlign = TextAlign.Unspecified

        @Composable
        private fun getBase() = MaterialTheme.typography.titleSmall

        /**
         * Each sizeNN() also resets the line height, so a height*() call must come after it to
         * take effect. For example, size16().heightSmall() keeps Small, but heightSmall().size16()
         * ends with Regular.
         */
        fun size10(): StyleBuilder {
            fontSize = Font.Size.S10
            fontLineHeight = Font.Height.X2Small
            return this
        }

        fun size12(): StyleBuilder {
            fontSize = Font.Size.S12
            fontLineHeight = Font.Height.XSmall
            return this
        }

        fun size14(): StyleBuilder {
            fontSize = Font.Size.S14
            fontLineHeight = Font.Height.Small
            return this
        }

        fun size16(): StyleBuilder {
            fontSize = Font.Size.S16
            fontLineHeight = Font.Height.Regular
            return this
        }

        fun size18(): StyleBuilder {
            fontSize = Font.Size.S18
            fontLineHeight = Font.Height.Medium
            return this
        }

        fun size20(): StyleBuilder {
            fontSize = Font.Size.S20
            fontLineHeight = Font.Height.Medium
            return this
        }

        fun size24(): StyleBuilder {
            fontSize = Font.Size.S24
            fontLineHeight = Font.Height.Medium
            return this
        }

        fun size28(): StyleBuilder {
            fontSize = Font.Size.S28
            fontLineHeight = Font.Height.Large
            return this
        }

        fun size32(): StyleBuilder {
            fontSize = Font.Size.S32
            fontLineHeight = Font.Height.XLarge
            return this
        }

        fun size36(): StyleBuilder {
            fontSize = Font.Size.S36
            fontLineHeight = Font.Height.X2Large
            return this
        }

        fun height2XSmall(): StyleBuilder {
            fontLineHeight = Font.Height.X2Small
            return this
        }

        fun heightXSmall(): StyleBuilder {
            fontLineHeight = Font.Height.XSmall
            return this
        }

        fun heightSmall(): StyleBuilder {
            fontLineHeight = Font.Height.Small
            return this
        }

        fun heightRegular(): StyleBuilder {
            fontLineHeight = Font.Height.Regular
            return this
        }

        fun heightMedium(): StyleBuilder {
            fontLineHeight = Font.Height.Medium
            return this
        }

        fun heightLarge(): StyleBuilder {
            fontLineHeight = Font.Height.Large
            return this
        }

        fun heightXLarge(): StyleBuilder {
            fontLineHeight = Font.Height.XLarge
            return this
        }

        fun height2XLarge(): StyleBuilder {
            fontLineHeight = Font.Height.X2Large
            return this
        }

        fun weightRegular(): StyleBuilder {
            fontWeight = Font.Weight.Regular
            return this
        }

        fun weightMedium(): StyleBuilder {
            fontWeight = Font.Weight.Medium
            return this
        }

        fun weightBold(): StyleBuilder {
            fontWeight = Font.Weight.Bold
            return this
        }

        fun setColor(color: BratevoColor): StyleBuilder {
            textColor = color.color
            return this
        }

        /**
         * Unlike the sizeNN() shortcuts, this changes only the size and keeps whatever line height
         * is already set.
         */
        fun setSize(size: Font.Size): StyleBuilder {
            fontSize = size
            return this
        }

        fun setLineHeight(height: Font.Height): StyleBuilder {
            fontLineHeight = height
            return this
        }

        fun setWeight(weight: Font.Weight): StyleBuilder {
            fontWeight = weight
            return this
        }

        fun decorationUnderline(): StyleBuilder {
            textDecoration = Font.Decoration.Underline
            return this
        }

        fun decorationLineThrough(): StyleBuilder {
            textDecoration = Font.Decoration.LineThrough
            return this
        }

        fun alignStart(): StyleBuilder {
            textAlign = TextAlign.Start
            return this
        }

        fun alignCenter(): StyleBuilder {
            textAlign = TextAlign.Center
            return this
        }

        fun alignEnd(): StyleBuilder {
            textAlign = TextAlign.End
            return this
        }

        fun alignJustify(): StyleBuilder {
            textAlign = TextAlign.Justify
            return this
        }

        fun alignLeft(): StyleBuilder {
            textAlign = TextAlign.Left
            return this
        }

        fun alignRight(): StyleBuilder {
            textAlign = TextAlign.Right
            return this
        }

        /**
         * This is Composable because the base style is read from MaterialTheme, so it can only be
         * called during composition.
         */
        @Composable
        fun build(): TextStyle {
            val base = getBase()
            // Font size and line height are both converted through the non-scaled helpers. The
            // size is passed as a unit, while the line height is passed as its raw value.
            val nonScalableFontSize = getNonScaledSp(fontSize.unit)
            val lineHeight = getNonScaledLineHeight(fontLineHeight.unit.value)
            // Fields not overridden here, such as shadow, are inherited from titleSmall. The font
            // style is always forced to Normal.
            return base.copy(
                color = textColor,
                fontSize = nonScalableFontSize,
                fontWeight = fontWeight.weight,
                fontStyle = FontStyle.Normal,
                fontFamily = interFontsFamily,
                lineHeight = lineHeight,
                textDecoration = textDecoration.decoration,
                textAlign = textAlign,
                // Tighter letter spacing for larger font sizes
                letterSpacing = when (fontSize) {
                    // This when is used as an expression without an else branch, so it must cover
                    // every Font.Size. A new size will not compile until it gets a spacing here.
                    // Spacing falls by size, from +0.10 sp at S10 to −0.79 sp at S36.
                    Font.Size.S10 -> 0.10f.sp
                    Font.Size.S12 -> 0.00f.sp
                    Font.Size.S14 -> (-0.09f).sp
                    Font.Size.S16 -> (-0.18f).sp
                    Font.Size.S18 -> (-0.26f).sp
                    Font.Size.S20 -> (-0.33f).sp
                    Font.Size.S24 -> (-0.47f).sp
                    Font.Size.S28 -> (-0.59f).sp
                    Font.Size.S32 -> (-0.69f).sp
                    Font.Size.S36 -> (-0.79f).sp
                }
            )
        }
    }
}
