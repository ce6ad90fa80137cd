/*
 * Gathers every value one home tab needs to render into a single immutable snapshot.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.domain.model.content_engine.GlobalCTAModel
import com.bratevo.bratevo.domain.model.content_engine.HomeBannerModel
import com.bratevo.bratevo.domain.model.dollar.Dollar
import com.bratevo.bratevo.ui.component.home_card.HomeCardUiModel
import kotlinx.collections.immutable.ImmutableList

/**
 * Only isInstallEsimVisible and selectedTabIndex have defaults (false and tab 0), so every other
 * field must be passed explicitly; a null card, dialog, reward, number list or rate means that
 * value is absent.
 */
data class HomeTabModel(
    val userBalance: Dollar,
    val userCurrentLocation: UserCurrentLocation,
    val discoverItems: List<HomeBannerModel>,
    val eSIMCustomerType: CustomerType,
    val cardDataModel: HomeCardUiModel?,
    val contentEngineDialog: GlobalCTAModel?,
    val esimFirstInstallRewardAmount: Dollar?,
    val isInstallEsimVisible: Boolean = false,
    val selectedTabIndex: Int = 0,
    val userNumbers: ImmutableList<UserNumbersModel.HasNumber>?,
    val currentRateBasedOnCurrentLocation: Dollar?
)
