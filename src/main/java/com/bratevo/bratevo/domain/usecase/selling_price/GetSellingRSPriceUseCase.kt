/*
 * Gives callers the repository's selling-price flow for a token and a traffic format, returned as
 * it is.
 */
package com.bratevo.bratevo.domain.usecase.selling_price

import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.data.remote.dto.selling_price.TrafficFormat
import com.bratevo.bratevo.domain.model.SellingPriceRSResponse
import com.bratevo.bratevo.domain.repository.BratevoRSRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetSellingRSPriceUseCase @Inject constructor(
        private val repository: BratevoRSRepository
) {
    /**
     * bNumber is passed on unchanged and defaults to an empty string; loading, success and error
     * emission all come from the repository's flow.
     */
    suspend operator fun invoke(
            token: String,
            format: TrafficFormat,
            bNumber: String = ""
    ): Flow<Resource<SellingPriceRSResponse>> {
        return repository.getSellingPrice(
                token,
                format,
                bNumber
        )
    }
}
