package com.bratevo.bratevo

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.test.core.app.ApplicationProvider
import com.bratevo.bratevo.data.remote.request.FacebookEventDataRequest
import com.bratevo.bratevo.data.remote.request.LoginRequest
import com.bratevo.bratevo.domain.repository.BratevoRepository
import com.bratevo.bratevo.presentation.common.BratevoLinphoneManager
import com.bratevo.bratevo.presentation.common.TokenManager
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.linphone.core.Core
import org.linphone.core.Factory
import org.robolectric.Shadows.shadowOf

/**
 * The app's own Dagger graph for tests, which begin behind Secrets: BratevoApplication.onCreate and
 * MainActivity.onCreate read it and stop under Robolectric, so tests run with a plain Application and take
 * view models and bindings from the generated component the way Hilt hands them out.
 */
class AppGraph {
    val app: Application = ApplicationProvider.getApplicationContext()
    val component: BratevoApplication_HiltComponents.SingletonC = DaggerBratevoApplication_HiltComponents_SingletonC.builder()
        .applicationContextModule(ApplicationContextModule(app)).build()

    private val activityComponent = (component.retainedComponentBuilder().savedStateHandleHolder(SavedStateHandleHolder(CreationExtras.Empty))
        .build() as BratevoApplication_HiltComponents.ActivityRetainedC).activityComponentBuilder().activity(Activity()).build()
        as BratevoApplication_HiltComponents.ActivityC

    /** A ViewModel component, as HiltViewModelFactory makes one for each view model. */
    fun viewModelComponent(handle: SavedStateHandle = SavedStateHandle()) =
        activityComponent.viewModelComponentBuilder.savedStateHandle(handle).viewModelLifecycle(RetainedLifecycleImpl()).build()
            as BratevoApplication_HiltComponents.ViewModelC

    /** A view model from Hilt's view-model map, with its own ViewModel component. */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> viewModel(type: Class<T>, handle: SavedStateHandle = SavedStateHandle()): T =
        viewModelComponent(handle).hiltViewModelMap[type]!!.get() as T

    /** A binding of [owner] (the singleton component unless given) by its generated provider field (package-private there). */
    @Suppress("UNCHECKED_CAST")
    fun <T> provided(field: String, owner: Any = component): T =
        (owner.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(owner) as Provider<T>).get()

    /**
     * Registers the SIP account the way a restart does: a first login stops at Constants.getProxyList (Constants'
     * static init reads Secrets), so the account a previous login left in the core's config is added, and login()
     * patches its params (conference factory, CPIM), which re-registers it.
     */
    fun registerSipAccount(manager: BratevoLinphoneManager): Core {
        manager.createLinphoneCore()
        val core = manager.core
        val params = core.createAccountParams().apply {
            identityAddress = Factory.instance().createAddress("sip:alice@sip.example")
            serverAddress = Factory.instance().createAddress("sip:ess.sip.example;transport=tls")
        }
        core.addAccount(core.createAccount(params).also { core.defaultAccount = it })
        manager.login()
        return core
    }

    /**
     * Logs a user the backend knows in through the app's repository (the password screen's view model stops at Secrets,
     * through RecaptchaUseCase) and keeps the session in the app's TokenManager; returns the token.
     */
    fun logIn(email: String, password: String, deviceId: String = "device-1"): String {
        val token = runBlocking {
            provided<BratevoRepository>("provideBratevoRepositoryProvider").login(LoginRequest(email, password, "ANDROID", "2.2.0",
                deviceId, "robolectric", "robolectric", "Test phone", "35", "", false, null, "en_US", "", "authenticateWithPassword", "",
                "fid-1", FacebookEventDataRequest(deviceModelName = "robolectric", osVersionNumber = "35"), "")).payload!!.token!!
        }
        provided<TokenManager>("provideTokenManagerProvider").saveToken(token)
        return token
    }

    /** Runs the main looper until [done] holds: view models work on viewModelScope and on IO threads. */
    fun awaitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "condition not reached in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }
}
