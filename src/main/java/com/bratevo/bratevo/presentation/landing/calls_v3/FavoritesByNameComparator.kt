/*
 * Orders favorites by name with case-sensitive comparison, so uppercase ASCII letters sort before
 * lowercase ones.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import com.bratevo.bratevo.data.database.entities.FavoritesWrapper
import kotlin.comparisons.compareValues

class FavoritesByNameComparator: Comparator<FavoritesWrapper> {
    override fun compare(o1: FavoritesWrapper, o2: FavoritesWrapper): Int {
        return compareValues(o1.name, o2.name)
    }
}
