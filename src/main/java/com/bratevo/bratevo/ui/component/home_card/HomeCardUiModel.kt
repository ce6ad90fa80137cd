/*
 * Holds the state a home-screen card shows: a country code, the total data, an optional warning
 * level for that total and the data source on display. Each nested sealed interface is a closed
 * set of cases, which kotlinx.serialization encodes polymorphically, so the whole model can be
 * written out and read back. Fields of types with no built-in serializer, LocalDateTime and
 * Dollar, name a custom serializer on each property. The model only holds values and computes
 * nothing itself.
 */
package com.bratevo.bratevo.ui.component.home_card

import com.bratevo.bratevo.domain.model.CoveragePlan
import com.bratevo.bratevo.domain.model.LocalDateTimeSerializer
import com.bratevo.bratevo.domain.model.benefit.BenefitCode
import com.bratevo.bratevo.domain.model.cellular_data.CellularData
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.domain.model.dollar.DollarSerializer
import kotlinx.serialization.Serializable
import java.time.LocalDateTime

/**
 * Both totalExpandable and source are nullable, so a card can be built with neither a warning nor
 * a source.
 */
@Serializable
data class HomeCardUiModel(
    val countryCode: String,
    val total: CellularData,
    val totalExpandable: TotalExpandable?,
    val source: Source?,
    val isDestinationRateExist: Boolean
) {
    /**
     * The two low-data cases carry a threshold, so one type can state different warning levels
     * while the other two cases carry no data.
     */
    @Serializable
    sealed interface TotalExpandable {
        // Serializable; included in the sealed serializer.
        @Serializable
        data object NoAvailableData : TotalExpandable
        @Serializable
        data object AlmostOutOfData : TotalExpandable

        /**
         * With kotlinx defaults, an omitted threshold decodes as 0.5 GB and a threshold equal to
         * the default is not written out.
         */
        @Serializable
        data class DataRunningLowAlert(
            val threshold: CellularData = CellularData(0.5, CellularData.Unit.GB)
        ) : TotalExpandable

        /**
         * Uses the same default rules as DataRunningLowAlert, with 1 GB instead of 0.5 GB.
         */
        @Serializable
        data class DataRunningLow(
            val threshold: CellularData = CellularData(1.0, CellularData.Unit.GB)
        ) : TotalExpandable
    }

    /**
     * Either alert may be null, but nextItem is required, so every expanded source names an item
     * after it.
     */
    @Serializable
    data class SourceExpandable(
        val lowDataAlert: LowDataAlert?,
        val expirationAlert: ExpirationAlert?,
        val isExpanded: Boolean,
        val nextItem: NextItem
    ) {
        /**
         * Every case exposes the shared data property, so a caller can read the amount without a
         * when over the cases.
         */
        @Serializable
        sealed interface NextItem {
            val data: CellularData
            /**
             * This is the only case that also carries a coverage plan.
             */
            @Serializable
            data class Plan(
                val coverage: CoveragePlan,
                override val data: CellularData
            ) : NextItem
            @Serializable
            data class Reward(
                override val data: CellularData
            ) : NextItem
            @Serializable
            data class PayG(
                override val data: CellularData
            ) : NextItem
        }
    }

    /**
     * No unit is passed, so CellularData's own default unit applies to the 0.5.
     */
    @Serializable
    data class LowDataAlert(
        val threshold: CellularData = CellularData(0.5)
    )

    /**
     * The case picks the wording and the payload is held as a String, so any number formatting
     * happens before construction.
     */
    @Serializable
    sealed interface ExpirationAlert {
        @Serializable
        data class Today(val hours: String) : ExpirationAlert
        @Serializable
        data class Tomorrow(val hours: String) : ExpirationAlert
        @Serializable
        data class In(val days: String) : ExpirationAlert
    }

    @Serializable
    sealed interface Source {
        val isInUse: Boolean

        /**
         * issueDate is required while expirationDate and usageStartDate may be null.
         */
        @Serializable
        data class Plan(
            override val isInUse: Boolean,
            val coverage: CoveragePlan,
            val totalData: CellularData,
            val remainingData: CellularData,
            val sourceExpandable: SourceExpandable?,
            val isExpired: Boolean,
            @Serializable(with = LocalDateTimeSerializer::class)
            val issueDate: LocalDateTime,
            @Serializable(with = LocalDateTimeSerializer::class)
            val expirationDate: LocalDateTime?,
            @Serializable(with = LocalDateTimeSerializer::class)
            val usageStartDate: LocalDateTime?,
        ) : Source

        /**
         * Both Dollar fields name DollarSerializer, because kotlinx has no serializer for that
         * type.
         */
        @Serializable
        data class PayG(
            override val isInUse: Boolean,
            @Serializable(with = DollarSerializer::class)
            val credit: Dollar,
            val data: CellularData,
            @Serializable(with = DollarSerializer::class)
            val currentRate: Dollar
        ) : Source

        /**
         * Nested inside Source, so each Reward case is also a Source and can fill
         * HomeCardUiModel.source.
         */
        @Serializable
        sealed interface Reward : Source {
            val rewardName: String
            val sourceExpandable: SourceExpandable?
            val issueDate: LocalDateTime
            /**
             * Unlike Source.Plan, a reward's expiration date is never null.
             */
            val expirationDate: LocalDateTime
            val isExpired: Boolean
            /**
             * The property is declared without serializer annotations, so its serialization comes
             * from the overriding constructor properties in each case.
             */
            val coverage: BenefitCode.Destination?

            @Serializable
            data class Data(
                override val isInUse: Boolean,
                override val rewardName: String,
                val totalData: CellularData,
                val remainingData: CellularData,
                override val sourceExpandable: SourceExpandable?,
                @Serializable(with = LocalDateTimeSerializer::class)
                override val issueDate: LocalDateTime,
                @Serializable(with = LocalDateTimeSerializer::class)
                override val expirationDate: LocalDateTime,
                override val isExpired: Boolean,
                override val coverage: BenefitCode.Destination?
            ) : Reward

            /**
             * Carries both the remaining and total credit together with a data amount, while Data
             * carries only data amounts.
             */
            @Serializable
            data class Credit(
                override val isInUse: Boolean,
                override val rewardName: String,
                @Serializable(with = DollarSerializer::class)
                val remainingCredit: Dollar,
                @Serializable(with = DollarSerializer::class)
                val totalCredit: Dollar,
                val data: CellularData,
                override val sourceExpandable: SourceExpandable?,
                @Serializable(with = LocalDateTimeSerializer::class)
                override val issueDate: LocalDateTime,
                @Serializable(with = LocalDateTimeSerializer::class)
                override val expirationDate: LocalDateTime,
                override val isExpired: Boolean,
                override val coverage: BenefitCode.Destination?
            ) : Reward
        }
    }
}
