@file:Suppress("unused")

package com.bratevo.bratevo.domain.model.benefit

import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.dollar.DollarSerializer
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * 혜택 제공 오퍼 객체
 */
@Serializable
data class BenefitCode(
	@Contextual val type: CodeType,
) {

	fun getUrl(): String {
		return BenefitDomainParser.encode(this)
	}


	/**
	 * 혜택에 대한 이해를 위해 "진짜 이름" 을 붙이자면 RewardContent 인 액션 타입
	 */
	@Serializable
	sealed interface RewardType {

		@Serializable
		data class RewardCellularData(
          	val destination: Destination,
          	val rewardGB: Double
      	) : RewardType

      	/**
      	 * Same fields as RewardCellularData; only the serialized subtype discriminator tells the
      	 * two apart.
      	 */
      	@Serializable
      	data class Plan(
          	val destination: Destination,
          	val rewardGB: Double
      	) : RewardType

      	/**
      	 * maxReward names DollarSerializer directly, so it does not depend on a contextual
      	 * serializer being registered, unlike type.
      	 */
      	@Serializable
      	data class CreditPercentage(
          	val percent: Float,
          	@Serializable(with = DollarSerializer::class) val maxReward: Dollar
    	) : RewardType

	}

	/**
	 * 실제 데이터를 담고있어야 하는 케이스들.
	 * Per Request
	 */
	@Serializable
	sealed interface CodeType {
    	@Serializable
    	data class FromChannel(
        	val channelEmail: String,
        	val reward: RewardType,
    	) : CodeType

    	@Serializable
    	data class FromUser(
        	val userEmail: String,
        	val reward: RewardType,
    	) : CodeType
	}

}
