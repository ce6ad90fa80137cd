/*
 * Holds the app's design tokens as constants and singletons under one Design namespace: raw
 * spacing integers, dp-valued spacing, radius, icon-size and stroke steps, font enums, two fixed
 * text styles and a large tree of named colours. StyleBuilder is the one piece with behaviour. A
 * caller chains setters that overwrite its private fields, then calls build from inside a
 * composable to turn them into a TextStyle based on the theme's titleSmall. Every colour leaf
 * extends the sealed Colors class and so is a BratevoColor, the type StyleBuilder.setColor
 * accepts. Apart from a StyleBuilder instance, nothing here changes after it is created.
 */
package com.bratevo.bratevo.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratevo.bratevo.common.nonScaledLineHeight
import com.bratevo.bratevo.common.nonScaledSp

/**
 * Namespace for all design tokens.
 */
object Design {

    // ─────────────────────────────────────────────────
    // Spacing
    // ─────────────────────────────────────────────────

    /**
     * All spacing values, in dp.
     * 8dp base grid.
     */
    object Space {
        /** 4dp */
        const val sm: Int = 4

        /** 8dp */
        const val md: Int = 8

        /** 12dp */
        const val lg: Int = 12

        /** 16dp */
        const val xl: Int = 16

        /** 20dp */
        const val xxl: Int = 20

        /** 24dp */
        const val xxxl: Int = 24

        // ── Section sizing ──

        /** Gap between elements within a section — 12dp */
        const val sectionGap        = 12

        /** Gap between elements in a form — 20dp */
        const val formGap           = 20

        /** Top padding of a section — 16dp */
        const val sectionPaddingTop    = 16

        /** Bottom padding of a section — 16dp */
        const val sectionPaddingBottom = 16

        /** Start/end padding of a section — 0dp */
        const val sectionPaddingStart = 0
    }

    // ─────────────────────────────────────────────────
    // Typography
    // ─────────────────────────────────────────────────

    /**
     * Type scale.
     * All sizes in sp.
     */
    object Type {

        /** 14sp / line-height 1.5 */
        object S {
            /**
             * Plain val rather than const val, so it is read through the object at runtime; it is
             * a raw Int that callers convert with .sp themselves.
             */
            val size: Int = 14
        }

        /** 18sp / line-height 1.3 */
        object M {
            val size: Int = 18
        }

        /** 20sp / line-height 1.3 */
        object L {
            val size: Int = 20
        }

        /** 22sp / line-height 1.5 */
        object XL {
            val size: Int = 22
        }
    }

    // ─────────────────────────────────────────────────
    // Spacing, radius and icon size tokens
    // ─────────────────────────────────────────────────

    /**
     * Spacing steps on the 4dp grid; callers read the value through [dp].
     */
    sealed class Spacing(val dp: Dp) {
        /**
         * Each step is a singleton, so equality is by object. XXS and X2S below both hold 2dp yet
         * compare unequal, so a when over Spacing treats them as separate branches; code that
         * cares about the size should compare dp.
         */
        data object X1 : Spacing(1.dp)
        data object XXS : Spacing(2.dp)
        data object X2S : Spacing(2.dp)
        data object XS : Spacing(4.dp)
        data object S : Spacing(8.dp)
        data object SM : Spacing(12.dp)
        data object M : Spacing(16.dp)
        data object ML : Spacing(20.dp)
        data object L : Spacing(24.dp)
        data object XL : Spacing(32.dp)
        data object X2L : Spacing(40.dp)
        data object X3L : Spacing(48.dp)
        data object X4L : Spacing(56.dp)
        data object X5L : Spacing(64.dp)
        data object X6L : Spacing(80.dp)
    }

    /**
     * Corner radii. Full is larger than any component, so a shape using it becomes a pill or a
     * circle.
     */
    sealed class Radius(val dp: Dp) {
        /**
         * Card and Large both resolve to 16dp but are separate objects, so matching on Radius
         * tells them apart even though the shapes they produce are the same.
         */
        data object ExtraSmall : Radius(2.dp)
        data object Small : Radius(4.dp)
        data object Regular : Radius(8.dp)
        data object Medium : Radius(12.dp)
        data object Large : Radius(16.dp)
        data object Card : Radius(16.dp)
        data object XLarge : Radius(24.dp)
        data object Full : Radius(999.dp)
    }

    /**
     * Icon sizes read through dp; values grow with declaration order from 12dp up to
     * DeprecatedXLarge at 64dp.
     */
    sealed class IconSize(val dp: Dp) {
        data object XSmall : IconSize(12.dp)
        data object Small : IconSize(16.dp)
        data object Regular : IconSize(20.dp)
        data object Medium : IconSize(24.dp)
        data object Large : IconSize(32.dp)
        data object XLarge : IconSize(40.dp)
        data object X2Large : IconSize(48.dp)
        data object DeprecatedXLarge : IconSize(64.dp)
    }

    // ─────────────────────────────────────────────────
    // Font tokens used by StyleBuilder
    // ─────────────────────────────────────────────────

    object Font {
        /** Font sizes; [unit] is the size in sp before the non-scaled conversion. */
        enum class Size(val unit: Int) {
            /**
             * Each entry's unit is the bare size number. StyleBuilder.build converts it with
             * nonScaledSp and also keys its letter-spacing table on the entry, so adding an entry
             * needs a branch there too, or the when expression in build stops compiling.
             */
            S10(10), S12(12), S14(14), S16(16), S18(18), S20(20), S24(24), S28(28), S32(32), S36(36)
        }

        /** Line heights in sp. */
        enum class Height(val unit: TextUnit) {
            /**
             * Unlike Size, unit is already a TextUnit, and build takes its float value (Small
             * gives 20f) before handing it to nonScaledLineHeight. DeprecatedRegular at 18sp is
             * declared between Small and Regular, so ordinal order is not size order.
             */
            X2Small(14.sp),
            XSmall(16.sp),
            Small(20.sp),
            DeprecatedRegular(18.sp),
            Regular(24.sp),
            Medium(28.sp),
            Large(36.sp),
            XLarge(40.sp),
            X2Large(44.sp),
        }

        /** Inter ships regular, medium and semibold faces, so Bold maps to the semibold face. */
        enum class Weight(val weight: FontWeight) {
            Regular(FontWeight.Normal),
            Medium(FontWeight.Medium),
            Bold(FontWeight.SemiBold),
        }

        /**
         * Wraps Compose's TextDecoration so the builder can store one enum value; build passes
         * decoration through unchanged, and None is the builder's default.
         */
        enum class Decoration(val decoration: TextDecoration) {
            None(TextDecoration.None),
            Underline(TextDecoration.Underline),
            LineThrough(TextDecoration.LineThrough),
        }
    }

    /** Fixed (not Composable) text styles: MD is 14sp on a 20sp line. */
    object TextStyle {
        /**
         * Built once when the object is first accessed, with plain sp sizes, so these styles skip
         * the nonScaledSp conversion that StyleBuilder applies.
         */
        object Regular {
            val MD = androidx.compose.ui.text.TextStyle(
                fontFamily = interFontsFamily,
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
                lineHeight = 20.sp,
            )
        }

        /**
         * Same metrics as Regular.MD; only the weight differs, FontWeight.Medium instead of
         * Normal.
         */
        object Medium {
            val MD = androidx.compose.ui.text.TextStyle(
                fontFamily = interFontsFamily,
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
                lineHeight = 20.sp,
            )
        }
    }

    // Stroke widths and the StyleBuilder that assembles a text style from font size,
    // line height, weight, colour, decoration and alignment.
    sealed class Stroke(val dp: Dp) {
        /**
         * Half a dp: at a density of 2 this is one physical pixel, and at density 1 it is half a
         * pixel.
         */
        data object Thin : Stroke(0.5.dp)
        data object Default : Stroke(1.dp)
        data object Thick : Stroke(2.dp)
    }

    /**
     * Mutable and meant for chaining: every setter writes one or two private fields and returns
     * the same instance, and build reads whatever values are current when it runs. Nothing is
     * reset after build, so reusing one builder for a second style carries over every field the
     * second chain does not set.
     */
    class StyleBuilder {
        /**
         * Without any size call the style is 10sp text on the 24sp Regular line, because S10 is
         * paired here with Height.Regular, and only size10 pairs it with X2Small.
         */
        private var fontSize: Font.Size = Font.Size.S10
        private var fontLineHeight: Font.Height = Font.Height.Regular
        private var fontWeight: Font.Weight = Font.Weight.Regular
        /**
         * The default colour is taken from Colors.Text.Primary when the builder is created;
         * setColor replaces it with the color of any BratevoColor.
         */
        private var textColor: Color = Colors.Text.Primary.color
        private var textDecoration: Font.Decoration = Font.Decoration.None
        /**
         * Unspecified leaves alignment to the surrounding text layout unless one of the align
         * methods is called.
         */
        private var textAlign: TextAlign = TextAlign.Unspecified

        /**
         * Composable only because it reads MaterialTheme.typography from the current composition,
         * which is why build has to be Composable too.
         */
        @Composable
        private fun getBase() = MaterialTheme.typography.titleSmall

        /**
         * Each sizeNN method sets the font size and a matching line height together, so a height
         * override must come after it: size16().heightSmall() gives 16sp on a 20sp line, while
         * heightSmall().size16() ends on 24sp.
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

        /**
         * Sizes 18, 20 and 24 all share the 28sp Medium line, so 24sp text gets only 4sp more line
         * height than its size.
         */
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

        /**
         * The height methods change only the line height and leave size, weight, colour and
         * alignment untouched; they are how a caller departs from the pairing a sizeNN call chose.
         */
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

        /**
         * Bold resolves to FontWeight.SemiBold through Font.Weight, so this builder never produces
         * FontWeight.Bold.
         */
        fun weightBold(): StyleBuilder {
            fontWeight = Font.Weight.Bold
            return this
        }

        /**
         * Stores only the resolved Color, so the builder keeps no reference to the token object it
         * was given.
         */
        fun setColor(color: BratevoColor): StyleBuilder {
            textColor = color.color
            return this
        }

        /**
         * Unlike the sizeNN methods, setSize leaves the line height as it was:
         * setSize(Font.Size.S36) on a fresh builder gives 36sp text on a 24sp line unless
         * setLineHeight follows.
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

        /**
         * The two decoration methods overwrite each other; no method here combines underline with
         * line-through or sets the decoration back to None.
         */
        fun decorationUnderline(): StyleBuilder {
            textDecoration = Font.Decoration.Underline
            return this
        }

        fun decorationLineThrough(): StyleBuilder {
            textDecoration = Font.Decoration.LineThrough
            return this
        }

        /**
         * Start and End follow the layout direction, while Left and Right are fixed sides, so in a
         * right-to-left layout alignStart and alignRight place text the same way.
         */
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
         * Must run inside a composition where MaterialTheme is available. It copies the theme's
         * titleSmall, so any field not named in copy, such as shadow or text indent, still comes
         * from that style, and fontStyle is forced to Normal even if titleSmall were italic.
         */
        @Composable
        fun build(): androidx.compose.ui.text.TextStyle {
            val base = getBase()
            // Size.unit is an Int passed to nonScaledSp, while the line height is a TextUnit whose
            // float value is taken first, so Height.Medium reaches nonScaledLineHeight as 28f.
            val nonScalableFontSize = fontSize.unit.nonScaledSp
            val lineHeight = fontLineHeight.unit.value.nonScaledLineHeight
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
                    // Letter spacing falls as size grows: +0.10sp at 10sp, 0 at 12sp, then 0.07 to
                    // 0.09sp less per 2sp step up to 20sp and smaller steps after; at 16sp the
                    // -0.18sp is about 1.1% of the size. These are plain sp values, not passed
                    // through nonScaledSp like fontSize.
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

    // ─────────────────────────────────────────────────
    // Colors
    // ─────────────────────────────────────────────────

    sealed class Colors(override val color: Color) : BratevoColor {

        /**
         * Alpha is the first hex byte of each ARGB value over RGB 000000: B3 is 179/255 ≈ 70%, 80
         * is 128/255 ≈ 50%, 33 is 51/255 = 20%, 1A is 26/255 ≈ 10% and 0D is 13/255 ≈ 5%.
         */
        object Black {

            /**
             * Grouping objects such as Black are plain containers and not Colors; only the leaves
             * extend Colors and can be passed where a BratevoColor is expected.
             */
            data object `500` : Colors(
                Color(0xFF000000)
            )

            /**
             * A plain object rather than a data object, so toString prints the class name and a
             * hash instead of the token name; equality is by identity in both forms.
             */
            object `70 %` : Colors(
                Color(0xB3000000)
            )

            object `50 %` : Colors(
                Color(0x80000000)
            )

            object `20 %` : Colors(
                Color(0x33000000)
            )

            object `10 %` : Colors(
                Color(0x1A000000)
            )

            data object `5 %` : Colors(
                Color(0x0D000000)
            )

            /**
             * Fully transparent, with the same Color value as Colors.Transparent, yet a distinct
             * object.
             */
            data object `0 %` : Colors(
                Color(0x00000000)
            )
        }


        /**
         * The same alpha steps as Black, over RGB FFFFFF, without the 5 % step.
         */
        object White {

            data object `500` : Colors(
                Color(0xFFFFFFFF)
            )

            object `70 %` : Colors(
                Color(0xB3FFFFFF)
            )

            object `50 %` : Colors(
                Color(0x80FFFFFF)
            )

            object `20 %` : Colors(
                Color(0x33FFFFFF)
            )

            object `10 %` : Colors(
                Color(0x1AFFFFFF)
            )

            data object `0 %` : Colors(
                Color(0x00FFFFFF)
            )
        }

        /**
         * Lowercase group name, so references read Colors.neutral.`500`; the numbered keys need
         * backticks because they are not valid identifiers.
         */
        object neutral {
            object `0` : Colors(color = Color(0xffEFEFEF)) // background

            data object `100` : Colors(
                color = Color(0xFFFAFAFA)
            )

            data object `200` : Colors(
                color = Color(0xFFF4F4F4)
            )

            data object `250` : Colors(
                color = Color(0xFFF2F2F2)
            )

            data object `300`: Colors(
                color = Color(0xFFe6e6e6)
            )

            data object `500` : Colors(
                color = Color(0xFF8A8A8A)
            )

            data object `900` : Colors(
                color = Color(0xFF575757)
            )


        }

        /**
         * 200 holds the same value as Surface.Purple and Fill.Accents.Purple.ExtraLight; each is a
         * separate object and changes independently.
         */
        object Accent {
            data object `500` : Colors(
                Color(0xFF6C00FF)
            )

            data object `400` : Colors(
                Color(0xFF712CFB)
            )

            data object `300` : Colors(
                Color(0xFFECE2FF)
            )

            data object `200` : Colors(
                Color(0xFFF7F2FF)
            )
        }

        /**
         * Grouped by variant, then state (Idle, Pressed, Passive), then part (Fill, Icon, Text,
         * Stroke). Not every variant defines every state or part: Primary.Pressed has only Fill,
         * so a pressed primary button's icon and text colours come from another state.
         */
        object Button {

            object Primary {

                object Idle {

                    /**
                     * The same value as Icon.Accents.Accent, Text.Link.Link and Subbrands.Plan,
                     * among others; these are separate objects, so changing the shared value means
                     * changing each of them.
                     */
                    data object Fill : Colors(
                        Color(0xFF9A47F4)
                    )

                    data object Icon : Colors(
                        Color(0xFFFEFCFC)
                    )

                    data object Text : Colors(
                        Color(0xFFFEFCFC)
                    )
                }

                object Pressed {

                    data object Fill : Colors(
                        Color(0xFF6512CD)
                    )
                }

                object Passive {

                    data object Fill : Colors(
                        Color(0xFFCDD5DF)
                    )

                    data object Icon : Colors(
                        Color(0xFFFEFCFC)
                    )

                    data object Text : Colors(
                        Color(0xFFFEFCFC)
                    )
                }
            }

            /**
             * Swaps Primary's roles: the light FEFCFC value becomes Fill, while the accent value
             * moves to Stroke and Text.
             */
            object Secondary {

                object Idle {

                    data object Fill : Colors(
                        Color(0xFFFEFCFC)
                    )

                    data object Stroke : Colors(
                        Color(0xFF9A47F4)
                    )

                    data object Text : Colors(
                        Color(0xFF9A47F4)
                    )
                }

                object Passive {

                    data object Fill : Colors(
                        Color(0xFFFEFCFC)
                    )

                    data object Stroke : Colors(
                        Color(0xFFCDD5DF)
                    )

                    data object Icon : Colors(
                        Color(0xFF828A96)
                    )

                    data object Text : Colors(
                        Color(0xFF828A96)
                    )
                }
            }

            /**
             * Only Fill is defined here, for Idle and Passive; this group holds no text or icon
             * colour for the variant.
             */
            object Error {

                object Idle {

                    data object Fill : Colors(
                        Color(0xFFF04438)
                    )
                }

                object Passive {

                    data object Fill : Colors(
                        Color(0xFFFECDCA)
                    )
                }
            }

            object Tertiary {

                object Idle {

                    data object Fill : Colors(
                        Color(0xFFE5EAF0)
                    )

                    data object Icon : Colors(
                        Color(0xFF9A47F4)
                    )

                    data object Text : Colors(
                        Color(0xFF9A47F4)
                    )
                }

                object Pressed {

                    data object Fill : Colors(
                        Color(0xFFCDD5DF)
                    )

                    data object Icon : Colors(
                        Color(0xFF6512CD)
                    )

                    data object Text : Colors(
                        Color(0xFF6512CD)
                    )
                }

                object Passive {

                    data object Fill : Colors(
                        Color(0xFF828A96)
                    )

                    data object Icon : Colors(
                        Color(0xFFEFF3F7)
                    )

                    data object Text : Colors(
                        Color(0xFFEFF3F7)
                    )
                }
            }

            /**
             * Idle Text and Text_2 hold identical values, as do Passive Text and Text_2; they stay
             * separate tokens so either can change alone.
             */
            object Text {

                object Idle {

                    data object Icon : Colors(
                        Color(0xFF9A47F4)
                    )

                    data object Text : Colors(
                        Color(0xFF9A47F4)
                    )

                    data object Text_2 : Colors(
                        Color(0xFF9A47F4)
                    )
                }

                object Pressed {

                    data object Icon : Colors(
                        Color(0xFF6512CD)
                    )

                    data object Text : Colors(
                        Color(0xFF6512CD)
                    )
                }

                object Passive {

                    data object Icon : Colors(
                        Color(0xFF828A96)
                    )

                    data object Text : Colors(
                        Color(0xFF828A96)
                    )

                    data object Text_2 : Colors(
                        Color(0xFF828A96)
                    )
                }
            }
        }

        /**
         * Several icon tokens share values: Primary and Theme.Primary both hold 121926, Default
         * and Secondary both hold 364152, and PrimaryContrast and Negative both hold FEFCFC.
         */
        object Icon {
            data object Primary : Colors(Color(0xFF121926))

            data object Default : Colors(Color(0xFF364152))

            data object PrimaryContrast : Colors(Color(0xFFFEFCFC))

            object Theme {
                data object Primary : Colors(Color(0xFF121926))
            }

            data object Secondary : Colors(Color(0xFF364152))

            data object Tertiary : Colors(Color(0xFF5E6A7C))

            data object Negative : Colors(Color(0xFFFEFCFC))

            object Accents {
                data object Accent : Colors(Color(0xFF9A47F4))

                data object Bonus : Colors(Color(0xFFE94694))
            }

            object Semantics {
                data object Success : Colors(Color(0xFF3C946E))

                data object Warning : Colors(Color(0xFFCC790B))

                data object Sensitive : Colors(Color(0xFFF04438))
            }
        }

        /**
         * Naturals.White is FEFCFC, not pure white; the pure FFFFFFFF value is White.`500`.
         */
        object Naturals {
            data object White : Colors(Color(0xFFFEFCFC))

            data object Black : Colors(Color(0xFF080808))
        }

        object Shadow {
            // Black at roughly 10% alpha
            data object Regular : Colors(Color(0x1A080808))
        }

        object Stroke {

            object Gray {
                /**
                 * The empty braces give each data object an empty body and do not change its
                 * value.
                 */
                data object Regular: Colors(Color(0xFFCDD5DF)) { }
                data object Medium: Colors(Color(0xFF5E6A7C)) { }
                data object High: Colors(Color(0xFF364152)) { }
                data object Light: Colors(Color(0xFFE5EAF0)) { }
                data object ExtraHigh: Colors(Color(0xFF121926)) { }
                data object ExtraLight: Colors(Color(0xFFEFF3F7)) { }
            }

            /**
             * Each semantic stroke ramp has five steps from Light to ExtraHigh, and each High
             * matches the Fill.Semantics High of the same name.
             */
            object Semantics {
                object Error {
                    data object Regular: Colors(Color(0xFFFEE4E2)) { }
                    data object Medium: Colors(Color(0xFFFECDCA)) { }
                    data object High: Colors(Color(0xFFF04438)) { }
                    data object Light: Colors(Color(0xFFFEF3F2)) { }
                    data object ExtraHigh: Colors(Color(0xFFB42318)) { }
                }
                object Success {
                    data object Regular: Colors(Color(0xFFBBE9D4)) { }
                    data object Medium: Colors(Color(0xFF99DDBF)) { }
                    data object High: Colors(Color(0xFF3C946E)) { }
                    data object Light: Colors(Color(0xFFDDF5EA)) { }
                    data object ExtraHigh: Colors(Color(0xFF145A36)) { }
                }
                object Warning {
                    data object Regular: Colors(Color(0xFFFEE9CE)) { }
                    data object Medium: Colors(Color(0xFFFCB865)) { }
                    data object High: Colors(Color(0xFFCC790B)) { }
                    data object Light: Colors(Color(0xFFFFF5E8)) { }
                    data object ExtraHigh: Colors(Color(0xFF904D0B)) { }
                }
            }

            object Accents {
                /**
                 * High here is the shared accent value 9A47F4, and Regular and Light match
                 * Fill.Accents.Purple Regular and Light.
                 */
                object Purple {
                    data object Regular: Colors(Color(0xFFD1B0FD)) { }
                    data object Medium: Colors(Color(0xFFBE8CFB)) { }
                    data object High: Colors(Color(0xFF9A47F4)) { }
                    data object Light: Colors(Color(0xFFE6D4FF)) { }
                }

                object Bonus {
                    data object Regular: Colors(Color(0xFFFFCAE2)) { }
                    // Nine hex digits; Color(Long) keeps only the low 32 bits.
                    data object Medium: Colors(Color(0xFFFFFB8D8)) { }
                    data object High: Colors(Color(0xFFFF82BB)) { }
                    data object Light: Colors(Color(0xFFFFDBEC)) { }
                }
            }
        }

        /**
         * A top-level leaf of Colors, read as Colors.Transparent rather than through a group.
         */
        data object Transparent : Colors(Color(0x00000000))

        /**
         * Text and Icon mirror each other: Primary, Secondary, Tertiary, Negative and the three
         * semantic colours hold the same values in both trees. Text.Primary is also StyleBuilder's
         * default colour.
         */
        object Text {
            data object Primary : Colors(Color(0xFF121926))

            data object Secondary : Colors(Color(0xFF364152))

            data object Tertiary : Colors(Color(0xFF5E6A7C))

            data object Passive : Colors(Color(0xFF828A96))

            data object Negative : Colors(Color(0xFFFEFCFC))

            object Link {
                data object Link : Colors(Color(0xFF9A47F4))

                data object Link_2 : Colors(Color(0xFF6512CD))
            }

            object Accents {
                data object Bonus : Colors(Color(0xFFE94694))
            }

            object Semantics {
                data object Success : Colors(Color(0xFF3C946E))

                data object Warning : Colors(Color(0xFFCC790B))

                data object Sensitive : Colors(Color(0xFFF04438))
            }

            object Theme {
                data object Primary : Colors(Color(0xFF121926))
            }
        }

        /**
         * Regular (FEFCFC) has the same value as Naturals.White, and Contrast holds the two
         * lightest gray fill values, EFF3F7 and E5EAF0.
         */
        object Surface {
            data object Regular : Colors(Color(0xFFFEFCFC))

            data object Details : Colors(Color(0xFFF8FAFC))

            data object Purple : Colors(Color(0xFFF7F2FF))

            data object Pink : Colors(Color(0xFFFFF0F6))

            data object Green : Colors(Color(0xFFEEFAF4))

            data object Blue : Colors(Color(0xFFEFF8FF))

            data object DeprecatedColored : Colors(Color(0xFFECE2FF))

            object Contrast {
                data object Light : Colors(Color(0xFFEFF3F7))

                data object Medium : Colors(Color(0xFFE5EAF0))
            }
        }

        object SurfacesBackground {
            object Semantics {
                data object Sensitive : Colors(Color(0xFFFEF3F2))
            }
        }

        /**
         * Fill ramps run from ExtraLight (lightest) to ExtraHigh (darkest), but not every ramp has
         * every step: Warning has only Light and High, and Bonus has no Regular or High.
         */
        object Fill {
            object Gray {
                data object ExtraLight : Colors(Color(0xFFEFF3F7))

                data object Light : Colors(Color(0xFFE5EAF0))

                data object Regular : Colors(Color(0xFFCDD5DF))

                data object Medium : Colors(Color(0xFF828A96))

                data object High : Colors(Color(0xFF5E6A7C))

                data object ExtraHigh : Colors(Color(0xFF121926))
            }

            object Accents {
                object Purple {
                    data object ExtraLight : Colors(Color(0xFFF7F2FF))

                    data object Light : Colors(Color(0xFFE6D4FF))

                    data object Regular : Colors(Color(0xFFD1B0FD))

                    data object High : Colors(Color(0xFF9A47F4))

                    data object ExtraHigh : Colors(Color(0xFF6512CD))
                }

                object Bonus {
                    data object ExtraLight : Colors(Color(0xFFFFF0F6))

                    data object Light : Colors(Color(0xFFFFDBEC))

                    data object ExtraHigh : Colors(Color(0xFFE94694))
                }
            }

            object Semantics {
                object Error {
                    data object Light : Colors(Color(0xFFFEF3F2))

                    data object Regular : Colors(Color(0xFFFEE4E2))

                    data object High : Colors(Color(0xFFF04438))
                }

                object Success {
                    data object Light : Colors(Color(0xFFDDF5EA))

                    data object Regular : Colors(Color(0xFFBBE9D4))

                    data object High : Colors(Color(0xFF3C946E))
                }

                object Warning {
                    data object Light : Colors(Color(0xFFFFF5E8))

                    data object High : Colors(Color(0xFFCC790B))
                }
            }
        }

        /** Product colours: each product line keeps its own hue wherever it is shown. */
        object Subbrands {
            data object Plan : Colors(Color(0xFF9A47F4))

            data object PayG : Colors(Color(0xFF2E90FA))

            data object Credits : Colors(Color(0xFF3C946E))

            data object Reward : Colors(Color(0xFFE94694))

            data object Number : Colors(Color(0xFFF79009))
        }

        /**
         * Primary and Assistive hold the same values as Text.Primary and Text.Passive.
         */
        object Label {
            object Gray {
                data object Primary : Colors(Color(0xFF121926))

                data object Assistive : Colors(Color(0xFF828A96))
            }
        }

        /**
         * The same four hue names appear under Surface and Text, so a caller can pick the text
         * colour that matches each avatar surface by name.
         */
        object Avatar {
            object Surface {
                data object Purple : Colors(Color(0xFFECE2FF))

                data object Blue : Colors(Color(0xFFD1E9FF))

                data object Green : Colors(Color(0xFFDDF5EA))

                data object Pink : Colors(Color(0xFFFFDBEC))
            }

            object Text {
                data object Purple : Colors(Color(0xFF6512CD))

                data object Blue : Colors(Color(0xFF1570EF))

                data object Green : Colors(Color(0xFF145A36))

                data object Pink : Colors(Color(0xFFC11574))
            }
        }
    }
}
