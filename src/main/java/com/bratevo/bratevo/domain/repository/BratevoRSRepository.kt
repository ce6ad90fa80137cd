/*
 * Declares a source that looks up selling prices for a given traffic format.
 */
package com.bratevo.bratevo.domain.repository

import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.selling_price.TrafficFormat
import com.bratevo.bratevo.domain.model.SellingPriceRSResponse
import kotlinx.coroutines.flow.Flow

interface BratevoRSRepository {

    /**
     * Callers may omit bNumber because it has a default value.
     */
    suspend fun getSellingPrice(token: String, trafficFormat: TrafficFormat, bNumber: String = ""): Flow<Resource<SellingPriceRSResponse>>

}
