/*
 * Builds the fixed set of four launcher pages, each pairing a drawable resource with a headline
 * and a description. The caller's country count text is inserted into two of the strings.
 */
package com.bratevo.bratevo.presentation.launcher

import com.bratevo.bratevo.R

class LauncherItems (
    val image: Int, val title: String, val desc: String
){
    companion object{
        /**
         * countNumber is inserted verbatim, not parsed. For example, "190" yields "Affordable
         * mobile data in 190 countries..." in the first item and "...in 190 destinations..." in
         * the third. The list order is fixed.
         */
        fun getData(countNumber: String): List<LauncherItems> = listOf(
            LauncherItems(R.drawable.launcher_1,
                "Affordable mobile data in $countNumber countries with one global eSIM",
                "Activate it once. You get dynamically priced, affordable mobile data wherever you go"
            ),

            LauncherItems(R.drawable.launcher_2,
                "No data plans;\nNo time limits;\nNo expirations",
                "Your account balance is your mobile data. Just add funds, get connected and pay as you go. Funds never expire"),

            LauncherItems(R.drawable.launcher_3,
                "Single eSIM;\nOne time activation;\nInstant connectivity",
                "Configure your eSIM once. Bratevo keeps you connected in $countNumber destinations without any effort"),

            LauncherItems(R.drawable.launcher_4,
                "Affordable international calls to 200+ destinations",
                "Make affordable calls to anywhere on the planet (for as low as $0.01/min) using your account balance. No plans"),
        )
    }
}
