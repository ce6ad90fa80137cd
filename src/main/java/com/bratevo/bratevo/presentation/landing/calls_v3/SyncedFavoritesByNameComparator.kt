/*
 * Orders favorites by name with case-sensitive comparison, giving the same order as
 * FavoritesByNameComparator.
 */
package com.bratevo.bratevo.presentation.landing.calls_v3

import com.bratevo.bratevo.data.database.entities.FavoritesWrapper
import kotlin.comparisons.compareValues

class SyncedFavoritesByNameComparator: Comparator<FavoritesWrapper> {
    override fun compare(o1: FavoritesWrapper, o2: FavoritesWrapper): Int {
        return compareValues(o1.name, o2.name)
    }
}
