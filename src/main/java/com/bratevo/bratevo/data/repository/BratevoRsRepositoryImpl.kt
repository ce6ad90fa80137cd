/*
 * Fetches a selling price from the remote API as a Flow of Resource states. Each collection first
 * emits Loading, then either Success with the mapped domain model or Error with the API's error
 * text. flowOn sits below the request and onStart, so both run on Dispatchers.IO.
 */
package com.bratevo.bratevo.data.repository

import com.bratevo.bratevo.common.Resource
import com.bratevo.bratevo.common.getErrorResource
import com.bratevo.bratevo.common.handleApiResponse
import com.bratevo.bratevo.data.remote.BratevoRSApi
import com.bratevo.bratevo.data.remote.dto.selling_price.SellingPriceRSResponseDto
import com.bratevo.bratevo.data.remote.dto.selling_price.SellingPriceRequestModel
import com.bratevo.bratevo.data.remote.dto.selling_price.TrafficFormat
import com.bratevo.bratevo.data.remote.dto.selling_price.toSellingPrice
import com.bratevo.bratevo.domain.model.ErrorResponse
import com.bratevo.bratevo.domain.model.SellingPriceRSResponse
import com.bratevo.bratevo.domain.repository.BratevoRSRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class BratevoRsRepositoryImpl @Inject constructor(private val bratevoApi: BratevoRSApi) :
  BratevoRSRepository {

  override suspend fun getSellingPrice(
    token: String,
    trafficFormat: TrafficFormat,
    bNumber: String,
  ): Flow<Resource<SellingPriceRSResponse>> = flow {
    // The request fields depend on the traffic format: DATA sends ccid 24 and drops the caller's
    // bNumber, while any other format sends ccid 2 and passes bNumber through.
    val ttl = if (trafficFormat is TrafficFormat.DATA) 24 else 2
    val pin = if (trafficFormat is TrafficFormat.DATA) {
      ""
    } else {
      bNumber
    }
    val response = bratevoApi.getSellingPrice(
      token,
      SellingPriceRequestModel(
        bNumber = pin,
        ccid = ttl,
        cid = 61,
        trafficFormat = trafficFormat.format
      )
    )
    response.handleApiResponse(
      success = { resultDto: SellingPriceRSResponseDto? ->
        resultDto?.let {
          // A null success body emits nothing, so the collector sees only Loading.
          emit(
            Resource.Success(
              it.toSellingPrice()
            )
          )
        }
      },
      error = { errorBody: ErrorResponse ->
        emit(Resource.Error(errorBody.error))
      }
    )
  }.onStart {
    emit(Resource.Loading())
  }.flowOn(Dispatchers.IO).catch {
    // catch comes after flowOn, so it handles exceptions thrown by the request, the mapping or
    // onStart, and emits the error resource on the collector's dispatcher.
    val errorResource = it.getErrorResource<SellingPriceRSResponse>()
    emit(errorResource)
  }

}
