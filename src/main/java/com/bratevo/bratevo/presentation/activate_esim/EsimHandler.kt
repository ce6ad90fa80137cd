/*
 * Drives eSIM profile download through EuiccManager and answers questions about the subscription
 * for which this app holds carrier privileges. downloadEsim registers the single shared receiver
 * and hands the system a broadcast PendingIntent. The system's result broadcast comes back to that
 * receiver, which routes it to the listener set by init. For a resolvable error, the receiver
 * launches the system resolution screen with a new callback of the same action, so the
 * still-registered receiver hears the final outcome. receiverContext records where the receiver is
 * registered so every terminal path can unregister it. The roaming, data and presence checks all
 * start from getCarrierPrivilegesManager, while apns, addApn and addApns build APN rows and insert
 * them into the Telephony carriers table.
 */
package com.bratevo.bratevo.presentation.activate_esim

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.provider.Telephony
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.telephony.euicc.DownloadableSubscription
import android.telephony.euicc.EuiccManager
import android.util.Log
import androidx.annotation.RequiresApi
import com.bratevo.bratevo.common.getEuiccManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * A singleton, so its state is shared by every caller: one listener, one receiver and at most one
 * registration at a time.
 */
object EsimHandler {
    private const val TAG_ESIM = "TAG_ESIM"
    private const val ACTION_DOWNLOAD_SUBSCRIPTION = "download_subscription"
    /**
     * The Main dispatcher means the catch block's listener calls run on the main thread.
     * SupervisorJob keeps one failed launch from cancelling the scope for later downloads.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Must be set through init before downloadEsim runs or any result arrives, otherwise reading
     * it throws UninitializedPropertyAccessException. A later init replaces the earlier listener.
     */
    internal lateinit var onEsimDownloadListener: OnEsimDownloadListener
    /**
     * Non-null only while the receiver is registered; it holds the context used to register, so
     * unregistering goes to that same context.
     */
    private var receiverContext: Context? = null

    /**
     * One receiver instance is reused across downloads. resultCode is the code the system set on
     * the broadcast it sent back through the callback PendingIntent.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (resultCode) {
                EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_OK -> {
                    // OK is a terminal result, so the receiver is unregistered before the listener
                    // is notified.
                    releaseReceiver()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        onEsimDownloadListener.onResultOK()

                    } else {
                        onEsimDownloadListener.onResultError()
                    }
                }

                // A resolvable error leaves the receiver registered: the resolution callback
                // broadcasts the same action, and this receiver must still be listening to get the
                // final result. The listener is told before the resolution screen starts.
                EuiccManager.EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR -> {
                    onEsimDownloadListener.onResultResolvableError()
                    if (context != null) {
                        val mgr = context.getEuiccManager()
                        if (mgr != null) {
                            handleResolvableError(context, intent!!, mgr)
                        }
                    }
                }

                else -> {
                    // Any other code is treated as a terminal failure: unregister, then report.
                    releaseReceiver()
                    onEsimDownloadListener.onResultError()

                }
            }
        }
    }
    fun init(param: OnEsimDownloadListener) {
        onEsimDownloadListener = param
    }

    /**
     * Can be called repeatedly: it does nothing when nothing is registered, and runCatching
     * swallows the IllegalArgumentException Android throws when unregistering a receiver that is
     * not registered.
     */
    private fun releaseReceiver() {
        receiverContext?.let { runCatching { it.unregisterReceiver(receiver) } }
        receiverContext = null
    }

    /**
     * Always calls onDownloading first. It then either reports onMgrIsEnabledFailure or registers
     * the receiver and asks the system to download the profile for the activation code. In that
     * case the result arrives later through the receiver, not as a return value.
     */
    fun downloadEsim(context: Context, code: String) {
        onEsimDownloadListener.onDownloading()
         val euiccManager = context.getEuiccManager()
        // Comparing with true covers both a missing EuiccManager and a disabled one.
        if (euiccManager?.isEnabled == true){
            val downloadableSubscription = DownloadableSubscription.forActivationCode(code)
            // setPackage makes the broadcast explicit to this app, and the action matches the
            // filter registered below.
            val intent = Intent(ACTION_DOWNLOAD_SUBSCRIPTION).setPackage(context.packageName)
            // Request code 0 here and 3 in handleResolvableError yield two distinct PendingIntents
            // for the same Intent. Mutable, so the system can attach its result extras to the
            // broadcast it sends back.
            val callbackIntent: PendingIntent = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_MUTABLE
            )

            // Setup Receiver
            val filter = IntentFilter(ACTION_DOWNLOAD_SUBSCRIPTION)
            // Drops any earlier registration first, so a repeated call never leaves the shared
            // receiver registered twice or on an older context.
            releaseReceiver()
            // From Android 13 the export flag can be passed; RECEIVER_NOT_EXPORTED limits delivery
            // to broadcasts from this app or the system.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                // No broadcast permission and a null handler, so onReceive runs on the main
                // thread.
                context.registerReceiver(receiver, filter, null, null)
            }
            // Recorded only after registration succeeds, so releaseReceiver unregisters from the
            // same context.
            receiverContext = context

            // downloadSubscription is not a suspending call; launch only posts it to the main
            // thread and gives a place to catch anything it throws synchronously.
            coroutineScope.launch {
                try {
                    euiccManager.downloadSubscription(
                        downloadableSubscription,
                        true,
                        callbackIntent
                    )
                }catch (e:Exception){
                    // A synchronous failure means no broadcast will come, so the receiver is
                    // released and the error reported here.
                    releaseReceiver()
                    onEsimDownloadListener.onResultError()

                }
            }
        }else{
            onEsimDownloadListener.onMgrIsEnabledFailure()
        }
    }

    /**
     * Starts the system resolution UI for the failed result intent. The fresh callback, with
     * request code 3 and the same action, reaches the still-registered receiver, which handles the
     * second result like the first. Any exception while building the callback or starting the
     * activity ends the flow: the receiver is released, onResultError fires and the message is
     * logged.
     */
    private fun handleResolvableError(context: Context, intent: Intent, mgr: EuiccManager) {
        val callbackIntent: PendingIntent
        try {
            callbackIntent = PendingIntent.getBroadcast(
                context,
                3,
                Intent(ACTION_DOWNLOAD_SUBSCRIPTION).setPackage(context.packageName),
                PendingIntent.FLAG_MUTABLE
            )
            // The hosting Activity is found by unwrapping the receiver's context through
            // activity().
            mgr.startResolutionActivity(activity(context), 3, intent, callbackIntent)
        } catch (e: Exception) {
            releaseReceiver()
            onEsimDownloadListener.onResultError()
            Log.d(
                TAG_ESIM,
                "EMBEDDED_SUBSCRIPTION_RESULT_RESOLVABLE_ERROR - Can't setup eSim due to Activity error " + e.localizedMessage
            )
        }
    }

    // Walks the ContextWrapper chain to find the hosting Activity
    private fun activity(context: Context): Activity? {
        if (context is Activity) {
            return context
        } else if (context is ContextWrapper) {
            val baseContext = context.baseContext
            if (baseContext != null) {
                return activity(baseContext)
            }
        }
        // Reached when the chain ends in a non-wrapper context, such as an application context, or
        // when a wrapper's base is null.
        return null
    }

    /**
     * Returns a TelephonyManager bound to the first subscription for which this app holds carrier
     * privileges, or null when there is none.
     */
    private fun getCarrierPrivilegesManager(context: Context): TelephonyManager? {

        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val subscriptionManager =
            context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        val subscriptions = mutableListOf<SubscriptionInfo>()

        // A null list is treated as empty.
        val activeSubInfos = subscriptionManager.activeSubscriptionInfoList ?: emptyList()
        if (activeSubInfos.isNotEmpty()) {
            subscriptions.addAll(activeSubInfos)
        }
        // Accessible subscriptions are merged in only on Android 13 and later; below that only
        // active ones are checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val accessibleSubInfos =
                subscriptionManager.accessibleSubscriptionInfoList ?: emptyList()
            if (accessibleSubInfos.isNotEmpty()) {
                subscriptions.addAll(accessibleSubInfos)
            }
        }
        // A subscription in both lists appears once, with its first occurrence kept. For example,
        // active ids [1, 2] and accessible ids [2, 3] give [1, 2, 3], checked in that order.
        val uniqueSubscriptions = subscriptions.distinctBy { it.subscriptionId }

        for (subscription in uniqueSubscriptions) {
            // The per-subscription manager targets only that subscription, so the data and roaming
            // calls made through the returned manager act on the privileged SIM rather than the
            // default one.
            val subTelephonyManager = telephonyManager.createForSubscriptionId(subscription.subscriptionId)
            if (subTelephonyManager.hasCarrierPrivileges()) {
                return subTelephonyManager
            }
        }
        return null
    }

    // ESIM PRESENCE CHECK

    /**
     * Check if the eSIM is installed: either a SIM grants carrier privileges,
     * or an accessible subscription is named "bratevo"
     */
    fun isESIMInstalled(context: Context): Boolean {
        // A privileged SIM counts as installed before any name match is tried.
        if (hasCarrierPrivilegesForAnyAvailableSim(context)) {
            return true
        }else{
            // Below Android 13 only the privilege check decides the answer.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                // Get the SubscriptionManager service
                val subscriptionManager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager

                // Look for an accessible subscription whose display name matches
                val localProfiles =
                    subscriptionManager.accessibleSubscriptionInfoList ?: emptyList()
                for (subscriptionInfo in localProfiles) {
                    val displayName = subscriptionInfo.displayName ?: continue // Skip null displayName
                    // Whole-name match ignoring case. "BRATEVO" matches, "Bratevo EU" does not.
                    if (displayName.toString()
                            .equals("bratevo", ignoreCase = true)
                    ) {
                        return true // Found the profile
                    }
                }
                false
            }else{
                false
            }
        }

    }

    //function returns true if there's at least one SIM card with carrier privileges
    fun hasCarrierPrivilegesForAnyAvailableSim(context: Context): Boolean {
        // getCarrierPrivilegesManager only returns managers that already passed
        // hasCarrierPrivileges, so this is true exactly when it returns non-null.
        val carrierPrivilegesManager = getCarrierPrivilegesManager( context)
        return carrierPrivilegesManager?.hasCarrierPrivileges()==true
    }

    /**
     * False below Android 10 or when no privileged subscription exists.
     */
    fun isDataRoamingEnabled(context: Context): Boolean {
        val telephonyManager = getCarrierPrivilegesManager(context)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
            telephonyManager?.isDataRoamingEnabled == true
        } else {
            false
        }
    }

    /**
     * Opens the roaming settings screen; on Android 11 and later the EXTRA_SUB_ID extra points it
     * at the privileged subscription.
     */
    fun openDataRoamingSettings(context: Context){
        val telephonyManager = getCarrierPrivilegesManager(context)
        val intent = Intent(Settings.ACTION_DATA_ROAMING_SETTINGS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            intent.putExtra(Settings.EXTRA_SUB_ID,telephonyManager?.subscriptionId)
        }
        context.startActivity(intent)
    }

    /**
     * True only on Android 11 and later when the privileged subscription is also the default data
     * subscription. A null manager yields null, which never equals the default id, so the result
     * is false.
     */
    fun isDataOurESIM(context: Context): Boolean {
        val telephonyManager = getCarrierPrivilegesManager(context)

       return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                telephonyManager?.subscriptionId == SubscriptionManager.getDefaultDataSubscriptionId()
            }
            else {
                false
            }

    }
    /**
     * False when no privileged subscription exists.
     */
    fun isMobileDataEnabled(context: Context): Boolean {
        val telephonyManager = getCarrierPrivilegesManager(context)
        return telephonyManager?.isDataEnabled==true
    }

    /**
     * Turns data on, with the user as the reason, for the privileged subscription. It does nothing
     * below Android 12 or when there is no such subscription.
     */
    fun enableMobileData(context: Context) {
        val telephonyManager = getCarrierPrivilegesManager(context)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && telephonyManager != null) {
            telephonyManager.setDataEnabledForReason(TelephonyManager.DATA_ENABLED_REASON_USER,true)
        }
    }


    /**
     * Values shared by all four rows built in apns.
     */
    object APNParameters{
        const val APN = "bratevo"
        const val IPV4V6 = "IPV4V6"
        const val IPV4 = "IP"
        const val NAME = "Bratevo"

    }
    /**
     * Callers must check for Android 8.0 or later. Builds four Telephony.Carriers rows that differ
     * only in NUMERIC, MCC, MNC, PROTOCOL (apn2 uses IPV4V6) and AUTH_TYPE (apn4 uses 3); every
     * other column is the same. New ContentValues objects are created on each call.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun apns(): List<ContentValues>  {
        val apn1 = ContentValues().apply {
            put(Telephony.Carriers.NAME, APNParameters.NAME)
            // NUMERIC must stay the concatenation of the MCC and MNC set just below.
            put(Telephony.Carriers.NUMERIC, "20628")  // MCC + MNC
            put(Telephony.Carriers.MCC, "206")        // Mobile Country Code
            put(Telephony.Carriers.MNC, "28")         // Mobile Network Code
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) put(Telephony.Carriers.CARRIER_ID, "-1")
            else put(Telephony.Carriers.CARRIER_ID, "-1")

            put(Telephony.Carriers.APN, APNParameters.APN) // APN
            put(Telephony.Carriers.USER, "")               // Username
            put(Telephony.Carriers.SERVER, "")             // Server
            put(Telephony.Carriers.PASSWORD, "")           // Password
            put(Telephony.Carriers.PROXY, "")              // Proxy
            put(Telephony.Carriers.PORT, "")               // Port
            put(Telephony.Carriers.MMSPROXY, "")           // MMS Proxy
            put(Telephony.Carriers.MMSPORT, "")            // MMS Port
            put(Telephony.Carriers.MMSC, "")               // MMSC
            put(Telephony.Carriers.AUTH_TYPE, -1)    // Authentication type
            put(Telephony.Carriers.TYPE, "default,supl")   // APN type
            put(Telephony.Carriers.PROTOCOL, APNParameters.IPV4) // Protocol
            put(Telephony.Carriers.ROAMING_PROTOCOL, APNParameters.IPV4) // Roaming protocol
            put(Telephony.Carriers.CARRIER_ENABLED, 1)     // Carrier enabled
            put(Telephony.Carriers.BEARER, 0)              // Bearer
            put(Telephony.Carriers.NETWORK_TYPE_BITMASK, 0) // Network type bitmask
            put(Telephony.Carriers.MVNO_TYPE, "")          // MVNO type
            put(Telephony.Carriers.MVNO_MATCH_DATA, "")    // MVNO match data
            // Both branches set USER_VISIBLE and USER_EDITABLE. Only the API 35 branch adds
            // MTU_V4, MTU_V6 and ALWAYS_ON, so older releases never receive those columns.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // Available only from Android 15 (API level 35)
                put(Telephony.Carriers.MTU_V4, 0)          // MTU V4
                put(Telephony.Carriers.MTU_V6, 0)          // MTU V6
                put(Telephony.Carriers.USER_VISIBLE, 1)    // User visible
                put(Telephony.Carriers.USER_EDITABLE, 1)   // User editable
                put(Telephony.Carriers.ALWAYS_ON, 0)
            }
            else {
                put(Telephony.Carriers.USER_VISIBLE, 1)    // User visible
                put(Telephony.Carriers.USER_EDITABLE, 1)   // User editable
            }


        }

        val apn2 = ContentValues().apply {
            put(Telephony.Carriers.NAME, APNParameters.NAME)
            // Differs from apn1 in MNC and, further down, in PROTOCOL.
            put(Telephony.Carriers.NUMERIC, "20601")  // MCC + MNC
            put(Telephony.Carriers.MCC, "206")        // Mobile Country Code
            put(Telephony.Carriers.MNC, "01")         // Mobile Network Code
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) put(Telephony.Carriers.CARRIER_ID, "-1")
            else put(Telephony.Carriers.CARRIER_ID, "-1")

            put(Telephony.Carriers.APN, APNParameters.APN) // APN
            put(Telephony.Carriers.USER, "")               // Username
            put(Telephony.Carriers.SERVER, "")             // Server
            put(Telephony.Carriers.PASSWORD, "")           // Password
            put(Telephony.Carriers.PROXY, "")              // Proxy
            put(Telephony.Carriers.PORT, "")               // Port
            put(Telephony.Carriers.MMSPROXY, "")           // MMS Proxy
            put(Telephony.Carriers.MMSPORT, "")            // MMS Port
            put(Telephony.Carriers.MMSC, "")               // MMSC
            put(Telephony.Carriers.AUTH_TYPE, -1)    // Authentication type
            put(Telephony.Carriers.TYPE, "default,supl")   // APN type
            // The home protocol is IPV4V6 while the roaming protocol stays IPv4; in the other
            // three rows both are IPv4.
            put(Telephony.Carriers.PROTOCOL, APNParameters.IPV4V6) // Protocol
            put(Telephony.Carriers.ROAMING_PROTOCOL, APNParameters.IPV4) // Roaming protocol
            put(Telephony.Carriers.CARRIER_ENABLED, 1)     // Carrier enabled
            put(Telephony.Carriers.BEARER, 0)              // Bearer
            put(Telephony.Carriers.NETWORK_TYPE_BITMASK, 0) // Network type bitmask
            put(Telephony.Carriers.MVNO_TYPE, "")          // MVNO type
            put(Telephony.Carriers.MVNO_MATCH_DATA, "")    // MVNO match data
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // Available only from Android 15 (API level 35)
                put(Telephony.Carriers.MTU_V4, 0)          // MTU V4
                put(Telephony.Carriers.MTU_V6, 0)          // MTU V6
                put(Telephony.Carriers.USER_VISIBLE, 1)    // User visible
                put(Telephony.Carriers.USER_EDITABLE, 1)   // User editable
                put(Telephony.Carriers.ALWAYS_ON, 0)
            }
            else {
                put(Telephony.Carriers.USER_VISIBLE, 1)    // User visible
                put(Telephony.Carriers.USER_EDITABLE, 1)   // User editable
            }


        }

        val apn3 = ContentValues().apply {
            put(Telephony.Carriers.NAME, APNParameters.NAME)
            // "310840" is MCC "310" followed by the three-digit MNC "840".
            put(Telephony.Carriers.NUMERIC, "310840")  // MCC + MNC
            put(Telephony.Carriers.MCC, "310")        // Mobile Country Code
            put(Telephony.Carriers.MNC, "840")        // Mobile Network Code
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) put(Telephony.Carriers.CARRIER_ID, "-1")
            else put(Telephony.Carriers.CARRIER_ID, "-1")

            put(Telephony.Carriers.APN, APNParameters.APN) // APN
            put(Telephony.Carriers.USER, "")               // Username
            put(Telephony.Carriers.SERVER, "")             // Server
            put(Telephony.Carriers.PASSWORD, "")           // Password
            put(Telephony.Carriers.PROXY, "")              // Proxy
            put(Telephony.Carriers.PORT, "")               // Port
            put(Telephony.Carriers.MMSPROXY, "")           // MMS Proxy
            put(Telephony.Carriers.MMSPORT, "")            // MMS Port
            put(Telephony.Carriers.MMSC, "")               // MMSC
            put(Telephony.Carriers.AUTH_TYPE, -1)    // Authentication type
            put(Telephony.Carriers.TYPE, "default,supl")   // APN type
            put(Telephony.Carriers.PROTOCOL, APNParameters.IPV4) // Protocol
            put(Telephony.Carriers.ROAMING_PROTOCOL, APNParameters.IPV4) // Roaming protocol
            put(Telephony.Carriers.CARRIER_ENABLED, 1)     // Carrier enabled
            put(Telephony.Carriers.BEARER, 0)              // Bearer
            put(Telephony.Carriers.NETWORK_TYPE_BITMASK, 0) // Network type bitmask
            put(Telephony.Carriers.MVNO_TYPE, "")          // MVNO type
            put(Telephony.Carriers.MVNO_MATCH_DATA, "")    // MVNO match data
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // Available only from Android 15 (API level 35)
                put(Telephony.Carriers.MTU_V4, 0)          // MTU V4
                put(Telephony.Carriers.MTU_V6, 0)          // MTU V6
                put(Telephony.Carriers.USER_VISIBLE, 1)    // User visible
                put(Telephony.Carriers.USER_EDITABLE, 1)   // User editable
                put(Telephony.Carriers.ALWAYS_ON, 0)
            }
            else {
                put(Telephony.Carriers.USER_VISIBLE, 1)    // User visible
                put(Telephony.Carriers.USER_EDITABLE, 1)   // User editable
            }


        }
        val apn4 = ContentValues().apply {
            put(Telephony.Carriers.NAME, APNParameters.NAME)
            put(Telephony.Carriers.NUMERIC, "45400")  // MCC + MNC
            put(Telephony.Carriers.MCC, "454")        // Mobile Country Code
            put(Telephony.Carriers.MNC, "00")        // Mobile Network Code
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) put(Telephony.Carriers.CARRIER_ID, "-1")
            else put(Telephony.Carriers.CARRIER_ID, "-1")

            put(Telephony.Carriers.APN, APNParameters.APN) // APN
            put(Telephony.Carriers.USER, "")               // Username
            put(Telephony.Carriers.SERVER, "")             // Server
            put(Telephony.Carriers.PASSWORD, "")           // Password
            put(Telephony.Carriers.PROXY, "")              // Proxy
            put(Telephony.Carriers.PORT, "")               // Port
            put(Telephony.Carriers.MMSPROXY, "")           // MMS Proxy
            put(Telephony.Carriers.MMSPORT, "")            // MMS Port
            put(Telephony.Carriers.MMSC, "")               // MMSC
            // The only row whose AUTH_TYPE is not -1.
            put(Telephony.Carriers.AUTH_TYPE, 3)    // Authentication type
            put(Telephony.Carriers.TYPE, "default,supl")   // APN type
            put(Telephony.Carriers.PROTOCOL, APNParameters.IPV4) // Protocol
            put(Telephony.Carriers.ROAMING_PROTOCOL, APNParameters.IPV4) // Roaming protocol
            put(Telephony.Carriers.CARRIER_ENABLED, 1)     // Carrier enabled
            put(Telephony.Carriers.BEARER, 0)              // Bearer
            put(Telephony.Carriers.NETWORK_TYPE_BITMASK, 0) // Network type bitmask
            put(Telephony.Carriers.MVNO_TYPE, "")          // MVNO type
            put(Telephony.Carriers.MVNO_MATCH_DATA, "")    // MVNO match data
            // The same API 35 check as the other rows, written as a number.
            if (Build.VERSION.SDK_INT >= 35) {
                // Available only from Android 15 (API level 35)
                put(Telephony.Carriers.MTU_V4, 0)          // MTU V4
                put(Telephony.Carriers.MTU_V6, 0)          // MTU V6
                put(Telephony.Carriers.USER_VISIBLE, 1)    // User visible
                put(Telephony.Carriers.USER_EDITABLE, 1)   // User editable
                put(Telephony.Carriers.ALWAYS_ON, 0)
            }
            else {
                put(Telephony.Carriers.USER_VISIBLE, 1)    // User visible
                put(Telephony.Carriers.USER_EDITABLE, 1)   // User editable
            }


        }

        // The order is fixed, and addApns returns row ids in this same order.
        return listOf(apn1, apn2, apn3, apn4)
    }

    /**
     * Inserts one row. The provider returns a Uri whose last segment is the new row id, so
     * ".../carriers/57" gives 57. Returns -1 when insert returns null or the segment is not
     * numeric; exceptions from the provider propagate to the caller.
     */
    fun addApn(context: Context, contentValues: ContentValues): Long {
        val uri: Uri? = context.contentResolver.insert(Telephony.Carriers.CONTENT_URI, contentValues)
        return uri?.lastPathSegment?.toLongOrNull() ?: -1L
    }

    // Function to add multiple APNs
    fun addApns(context: Context, apnList: List<ContentValues>): List<Long> {
        // Yields one result per input, in input order. A -1 entry marks a failed insert but does
        // not stop the rest; an exception from any insert ends the whole call.
        return apnList.map { apn ->
            addApn(context, apn)
        }
    }
}
