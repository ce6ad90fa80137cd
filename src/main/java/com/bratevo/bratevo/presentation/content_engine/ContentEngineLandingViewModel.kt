/*
 * Loads a content-engine landing page and reports analytics for it. The screen sends intents to
 * onIntent: InitialLoad stores the source in the shared UI state and starts load, which collects
 * the use case's flow. Each emitted model becomes successModel and triggers the view event, while
 * a failure becomes errorModel. The view, click and copy-code intents read successModel and its
 * analyticsModel from that state and do nothing until both are present. When both are present,
 * they send an analytics event tagged EventFrequency.PostToAppsFlyer, with the source as lowercase
 * text.
 */
package com.bratevo.bratevo.presentation.content_engine

import androidx.lifecycle.viewModelScope
import com.bratevo.bratevo.common.ThrowableResolver
import com.bratevo.bratevo.domain.model.content_engine.ContentEngineLandingSource
import com.bratevo.bratevo.domain.model.content_engine.LandingModel
import com.bratevo.bratevo.domain.tracker.AppEventTracker
import com.bratevo.bratevo.domain.tracker.EventFrequency
import com.bratevo.bratevo.domain.tracker.BratevoEventNames
import com.bratevo.bratevo.domain.tracker.BratevoEventParameters
import com.bratevo.bratevo.domain.usecase.content.GetLandingInfoUseCase
import com.bratevo.bratevo.presentation.AnalyticsBaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

@HiltViewModel
class ContentEngineLandingViewModel @Inject constructor(
    private val landingInfoUseCase: GetLandingInfoUseCase,
    appEventTracker: AppEventTracker
) : AnalyticsBaseViewModel(appEventTracker) {
    /**
     * Holds the single screen state; every write goes through update, which applies copy
     * atomically, so writes from the collector and from intents do not overwrite each other's
     * fields.
     */
    private val _uiState: MutableStateFlow<ContentEngineLandingUIState> =
        MutableStateFlow(ContentEngineLandingUIState())
    /**
     * Read-only view of the same flow for the screen to collect.
     */
    val uiState: StateFlow<ContentEngineLandingUIState> get() = _uiState


    fun onIntent(intent: ContentEngineLandingScreenIntent) {
        when (intent) {
            is ContentEngineLandingScreenIntent.InitialLoad -> {
                // The source is stored before load starts, so the view event fired after the first
                // successful emission reads it.
                _uiState.update {
                    it.copy(
                        source = intent.source
                    )
                }
                load(
                    landingId = intent.landingId,
                    overrideCountry = intent.overrideCountry
                )
            }
            // No-op while successModel or its analyticsModel is null; load also sends this intent
            // after every emitted model.
            ContentEngineLandingScreenIntent.SendViewEvent -> {
                uiState.value.successModel?.let { model ->
                    model.analyticsModel?.let { a ->
                        sendAFViewEvent(
                            a.campaign,
                            a.country,
                            getSourceAsString(uiState.value.source),
                            a.partner,
                        )
                    }
                }
            }
            is ContentEngineLandingScreenIntent.SendClickEvent -> {
                // The click event uses the model's CTA value as its deeplink parameter.
                uiState.value.successModel?.let { model ->
                    model.analyticsModel?.let { m ->
                        sendAFClickEvent(
                            m.campaign,
                            m.country,
                            getSourceAsString(uiState.value.source),
                            m.partner,
                            model.ctaModel.value
                        )
                    }
                }
            }
            is ContentEngineLandingScreenIntent.SendCopyCodeEvent ->
                uiState.value.successModel?.let { model ->
                    model.analyticsModel?.let { m ->
                        sendAFCopyCodeEvent(
                            m.campaign,
                            m.country,
                            getSourceAsString(uiState.value.source),
                            m.partner,
                            uiState.value.successModel?.code ?: ""
                        )
                    }
                }
        }
    }

    /**
     * Each call starts a separate collection in viewModelScope, which is cancelled when the view
     * model is cleared.
     */
    fun load(landingId: String, overrideCountry: String) {
        landingInfoUseCase.invoke(landingId, overrideCountry)
            .onStart {
                // Runs before the first element is requested, so the loading flag is already on
                // when the use case starts work.
                _uiState.update { it.copy(isLoading = true) }
            }.onCompletion {
                // onCompletion runs on normal end, on error and on cancellation, so isLoading
                // returns to false in each case; it sits before catch and so still sees the
                // upstream failure.
                _uiState.update { it.copy(isLoading = false) }
            }.catch { e ->
                _uiState.update {
                    // Clears successModel so content from an earlier load is not shown next to the
                    // error.
                    it.copy(
                        errorModel = ThrowableResolver.resolve(e),
                        successModel = null
                    )
                }
            }.onEach { model ->
                _uiState.update {
                    it.copy(
                        successModel = model
                    )
                }
                // Sent after the state update, so SendViewEvent reads this model rather than the
                // previous one.
                onIntent(ContentEngineLandingScreenIntent.SendViewEvent)
            }.launchIn(viewModelScope)
    }


    private fun sendAFViewEvent(
        campaign: String,
        country: String,
        source: String,
        partner: String,
    ) {
        // Campaign, country, source and partner form the shared parameter set; the click and
        // copy-code events add one extra key to it.
        sendAnalyticsEvent(
            eventName = BratevoEventNames.AF_PARTNER_CAMPAIGN_VIEW,
            values = hashMapOf(
                BratevoEventParameters.AFKeys.CE_CAMPAIGN.key to campaign,
                BratevoEventParameters.AFKeys.CE_COUNTRY.key to country,
                BratevoEventParameters.AFKeys.CE_SOURCE.key to source,
                BratevoEventParameters.AFKeys.CE_PARTNER.key to partner
            ),
            eventFrequency = EventFrequency.PostToAppsFlyer
        )
    }

    private fun sendAFClickEvent(
        campaign: String,
        country: String,
        source: String,
        partner: String,
        deeplink: String
    ) {
        // Same base parameters as the view event, plus the deeplink.
        sendAnalyticsEvent(
            eventName = BratevoEventNames.AF_PARTNER_CAMPAIGN_CLICK,
            values = hashMapOf(
                BratevoEventParameters.AFKeys.CE_CAMPAIGN.key to campaign,
                BratevoEventParameters.AFKeys.CE_COUNTRY.key to country,
                BratevoEventParameters.AFKeys.CE_SOURCE.key to source,
                BratevoEventParameters.AFKeys.CE_PARTNER.key to partner,
                BratevoEventParameters.AFKeys.DEEPLINK.key to deeplink
            ),
            eventFrequency = EventFrequency.PostToAppsFlyer
        )
    }

    private fun sendAFCopyCodeEvent(
        campaign: String,
        country: String,
        source: String,
        partner: String,
        code: String

        ) {
        // Same base parameters, plus the copied code, which is an empty string when successModel
        // has no code.
        sendAnalyticsEvent(
            eventName = BratevoEventNames.AF_PARTNER_CAMPAIGN_COPY_CODE,
            values = hashMapOf(
                BratevoEventParameters.AFKeys.CE_CAMPAIGN.key to campaign,
                BratevoEventParameters.AFKeys.CE_COUNTRY.key to country,
                BratevoEventParameters.AFKeys.CE_SOURCE.key to source,
                BratevoEventParameters.AFKeys.CE_PARTNER.key to partner,
                BratevoEventParameters.AFKeys.PARTNER_CAMPAIGN_COPY_CODE.key to code,

            ),
            eventFrequency = EventFrequency.PostToAppsFlyer
        )
    }


    /**
     * Maps a null source to an empty string and any other source to its enum name in lowercase,
     * for example BANNER becomes "banner". Because this when is an expression, a new
     * ContentEngineLandingSource constant will not compile until a branch is added here.
     */
    private fun getSourceAsString(source: ContentEngineLandingSource?) = when (source) {
        null -> ""
        ContentEngineLandingSource.BANNER -> source.name.lowercase()

        ContentEngineLandingSource.DESTINATION -> source.name.lowercase()


        ContentEngineLandingSource.POPUP -> source.name.lowercase()

    }
}
