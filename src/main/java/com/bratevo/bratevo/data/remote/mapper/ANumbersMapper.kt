/*
 * Converts the number list response into the domain model, resolving each type through
 * NumberType.fromServerId.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.bratevo.bratevo.data.remote.response.ANumbersResponse
import com.bratevo.bratevo.domain.model.ANumberItemModel
import com.bratevo.bratevo.domain.model.ANumbersModel
import com.bratevo.bratevo.domain.model.NumberType

fun ANumbersResponse.toModel(): ANumbersModel {
    // Items with a null value are dropped by mapNotNull, and a null item list becomes an empty
    // list.
    return ANumbersModel(items = this.items?.mapNotNull {
        ANumberItemModel(
            type = NumberType.fromServerId(it.type),
            value = it.value ?: return@mapNotNull null,
            alpha2Code = it.alpha2Code
        )
    } ?: emptyList())
}
