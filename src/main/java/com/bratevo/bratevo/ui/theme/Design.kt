package com.bratevo.bratevo.ui.theme

import androidx.compose.ui.graphics.Color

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
             * A plain `val`, not `const`, so it is read at runtime rather than inlined.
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
    // Colors
    // ─────────────────────────────────────────────────

    sealed class Colors(override val color: Color) : BratevoColor {

        /**
         * Black, White and the other groups are plain namespaces, not Colors. Only the leaves
         * extend the sealed class, so an exhaustive `when` over Colors must list every leaf.
         */
        object Black {

            /**
             * Every leaf is a singleton, so `object` and `data object` leaves compare alike. Only
             * a data object prints its own name from toString.
             */
            data object `500` : Colors(
                Color(0xFF000000)
            )

            /**
             * The leading byte is alpha: 0xB3 = 179 of 255, about 70 %. The White steps use the
             * same alpha bytes.
             */
            object `70 %` : Colors(
                Color(0xB3000000)
            )

            /**
             * 0x80 = 128 of 255, about 50 %.
             */
            object `50 %` : Colors(
                Color(0x80000000)
            )

            /**
             * 0x33 = 51 of 255, exactly 20 %.
             */
            object `20 %` : Colors(
                Color(0x33000000)
            )

            /**
             * 0x1A = 26 of 255, about 10 %.
             */
            object `10 %` : Colors(
                Color(0x1A000000)
            )

            /**
             * 0x0D = 13 of 255, about 5 %.
             */
            data object `5 %` : Colors(
                Color(0x0D000000)
            )

            /**
             * Fully transparent but with black RGB. Compose Color compares the packed value, so
             * this is not equal to White `0 %`, and blending toward it passes through darker
             * tints.
             */
            data object `0 %` : Colors(
                Color(0x00000000)
            )
        }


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

        object neutral {
            /**
             * Darker than `100` through `250`, this sits between `250` and `300`. The numbers do
             * not order lightness here.
             */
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

        object Button {

            object Tertiary {

                object Idle {

                    data object Fill : Colors(
                        Color(0xFFE5EAF0)
                    )

                    /**
                     * Icon and Text hold the same value but are separate tokens, so changing one
                     * leaves the other as it is. Button.Text repeats these values as its own
                     * tokens too.
                     */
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

            object Text {

                object Idle {

                    data object Icon : Colors(
                        Color(0xFF9A47F4)
                    )

                    data object Text : Colors(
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
                }
            }
        }
    }
}
