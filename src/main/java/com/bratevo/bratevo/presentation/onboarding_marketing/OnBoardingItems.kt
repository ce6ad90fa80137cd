/*
 * Supplies the three onboarding pages, each pairing a drawable resource with a title and a
 * description. The caller passes the text that fills the count in two of the pages.
 */
package com.bratevo.bratevo.presentation.onboarding_marketing

import com.bratevo.bratevo.R

class OnBoardingItems (
    val image: Int,
    val title: String,
    val desc: String
    ) {
    companion object {
        /**
         * Builds a new list on every call and inserts countNumber exactly as given. For example,
         * "190" yields "data in 190 countries" on the first page and "in 190 destinations" on the
         * third.
         */
        fun getData(countNumber: String): List<OnBoardingItems> {
            return listOf(
                OnBoardingItems(
                    R.drawable.onboarding_01,
                    "Affordable mobile data in $countNumber countries with one global eSIM",
                    "Activate it once. You get dynamically priced, affordable mobile data wherever you go",
                ),
                OnBoardingItems(
                    R.drawable.onboarding_02,
                    "No data plans;\nNo time limits;\nNo expirations",
                    "Your account balance is your mobile data. Just add funds, get connected and pay as you go",
                ),
                OnBoardingItems(
                    R.drawable.onboarding_03,
                    "Single eSIM;\nOne time activation;\nInstant connectivity",
                    "Configure your eSIM once. Bratevo keeps you connected in $countNumber destinations without any effort",
                )
            )
        }
    }

}
