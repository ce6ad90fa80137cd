// Stand-in for Play In-App Updates: no Play Store here, so no update is available unless a test set one; a started flexible update downloads at once.
package com.google.android.play.core.appupdate;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppUpdateManager {
    @Nullable
    private static volatile AppUpdateInfo testUpdateInfo;

    private final String packageName;
    private final List<InstallStateUpdatedListener> listeners = new CopyOnWriteArrayList<>();
    private int installStatus = InstallStatus.UNKNOWN;

    AppUpdateManager(String packageName) {
        this.packageName = packageName;
    }

    /** Test hook: the update the Play Store reports from now on (null: none available). */
    public static void setTestUpdateInfo(@Nullable AppUpdateInfo info) {
        testUpdateInfo = info;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        AppUpdateInfo info = testUpdateInfo;
        if (info == null) return Tasks.forResult(AppUpdateInfo.notAvailable(packageName));
        if (installStatus == InstallStatus.DOWNLOADED || installStatus == InstallStatus.INSTALLED) {
            info = new AppUpdateInfo(info.packageName(), info.availableVersionCode(),
                    installStatus == InstallStatus.INSTALLED ? UpdateAvailability.UPDATE_NOT_AVAILABLE
                            : UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS,
                    installStatus);
        }
        return Tasks.forResult(info);
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** Starts the flow when the info allows the type; a flexible update then reports downloading and downloaded. */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo,
            ActivityResultLauncher<IntentSenderRequest> activityResultLauncher, AppUpdateOptions options) {
        if (!appUpdateInfo.isUpdateTypeAllowed(options.appUpdateType())) return false;
        // The launcher is ignored and no Play screen shows. A flexible update reports pending,
        // downloading and downloaded synchronously, before this returns, and an immediate one
        // reports nothing.
        if (options.appUpdateType() == AppUpdateType.FLEXIBLE && installStatus != InstallStatus.DOWNLOADED) {
            report(InstallStatus.PENDING);
            report(InstallStatus.DOWNLOADING);
            report(InstallStatus.DOWNLOADED);
        }
        return true;
    }

    /** Installs a downloaded flexible update. */
    public Task<Void> completeUpdate() {
        if (installStatus != InstallStatus.DOWNLOADED) {
            return Tasks.forException(new IllegalStateException("No downloaded update to install"));
        }
        // Unlike Play, which installs the update and restarts the app, this only reports
        // installing and installed to listeners.
        report(InstallStatus.INSTALLING);
        report(InstallStatus.INSTALLED);
        return Tasks.forResult(null);
    }

    private void report(int status) {
        installStatus = status;
        InstallState state = new InstallState(status, packageName);
        for (InstallStateUpdatedListener listener : listeners) listener.onStateUpdate(state);
    }
}
