/*
 * A closed set of three possible outcomes of an eSIM activation check.
 */
package com.bratevo.bratevo.domain.model

import com.bratevo.bratevo.domain.model.content_engine.ActivationRestrictionModel

sealed interface CanIActivateESIMModel {
    data object DeviceNotCapable: CanIActivateESIMModel
    data object Yes: CanIActivateESIMModel
    /**
     * Only this case carries data: the ActivationRestrictionModel that applies.
     */
    data class RestrictionExist(val model: ActivationRestrictionModel): CanIActivateESIMModel
}
