package com.bratevo.bratevo.ui.theme

import androidx.compose.ui.graphics.Color

class Design
{
    // The private constructor lets only objects declared inside this class body extend it. Since
    // color is a var on singletons, assigning it changes the color everywhere.
    abstract class Colors private constructor(open var color: Color) : BratevoColor
    {

    // Stroke must stay nested in Colors, or its objects can no longer call the private
    // constructor.
    object Stroke {

        /**
         * ARGB with alpha FF, so every stroke is opaque. Lightest to darkest is ExtraLight, Light,
         * Regular, Medium, High, ExtraHigh, not declaration order.
         */
        object Gray {
            /**
             * A data object's toString is its simple name, so this prints "Regular", the same as
             * other groups' Regular.
             */
            data object Regular: Colors(Color(0xFFCDD5DF)) { }
            data object Medium: Colors(Color(0xFF5E6A7C)) { }
            data object High: Colors(Color(0xFF364152)) { }
            data object Light: Colors(Color(0xFFE5EAF0)) { }
            data object ExtraHigh: Colors(Color(0xFF121926)) { }
            data object ExtraLight: Colors(Color(0xFFEFF3F7)) { }
        }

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
    }
}
