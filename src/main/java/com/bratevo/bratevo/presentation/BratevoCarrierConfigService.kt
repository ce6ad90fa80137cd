/*
 * Acts as a carrier service that installs the APNs listed by EsimHandler each time the system
 * loads carrier config.
 */
package com.bratevo.bratevo.presentation

import android.os.PersistableBundle
import android.service.carrier.CarrierIdentifier
import android.service.carrier.CarrierService

import com.bratevo.bratevo.presentation.activate_esim.EsimHandler

class BratevoCarrierConfigService : CarrierService() {
    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onLoadConfig(carrierIdentifier: CarrierIdentifier?): PersistableBundle {
        // Installs the app's APNs whenever the system loads the carrier config
        EsimHandler.addApns(this, EsimHandler.apns())
        // An empty bundle leaves the carrier configuration with no overrides.
        return PersistableBundle()
    }
}
