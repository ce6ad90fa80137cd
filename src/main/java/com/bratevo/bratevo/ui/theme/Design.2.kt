package com.bratevo.bratevo.ui.theme

import androidx.compose.ui.graphics.Color

object Design {

    /**
     * Every token is a data object subclassing this sealed class, so a when over Colors is
     * exhaustive.
     */
    sealed class Colors(
        override val color: Color,
    ) : BratevoColor {

        /**
         * A plain namespace object, not a Colors subtype.
         */
        object Icon {
            data object Primary : Colors(Color(0xFF121926))

            data object Secondary : Colors(Color(0xFF364152))

            data object Tertiary : Colors(Color(0xFF5E6A7C))

            /**
             * Same ARGB value as Naturals.White, but a separate token; changing one leaves the
             * other as is.
             */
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

        object Naturals {
            data object White : Colors(Color(0xFFFEFCFC))

            data object Black : Colors(Color(0xFF080808))
        }

        object Shadow {
            // Black at roughly 10% alpha
            data object Regular : Colors(Color(0x1A080808))
        }
    }

}
