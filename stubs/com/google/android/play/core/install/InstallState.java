// Stand-in for Play In-App Updates: a reported install state.
package com.google.android.play.core.install;

/**
 * Lacks Play's byte counts and error code.
 */
public final class InstallState {
    private final int installStatus;
    private final String packageName;

    public InstallState(int installStatus, String packageName) {
        this.installStatus = installStatus;
        this.packageName = packageName;
    }

    public int installStatus() {
        return installStatus;
    }

    public String packageName() {
        return packageName;
    }
}
