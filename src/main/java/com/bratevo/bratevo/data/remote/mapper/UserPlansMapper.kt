/*
 * Maps user packets to package models, dropping null conversions. A missing payload gives an empty
 * list.
 */
package com.bratevo.bratevo.data.remote.mapper

import com.bratevo.bratevo.data.remote.response.UserPlansResponse
import com.bratevo.bratevo.domain.model.esim.EsimInfoV3Model

fun UserPlansResponse.toModel(): List<EsimInfoV3Model.Package> = payload?.userPacketDataList?.mapNotNull { it.toModel() } ?: emptyList()
