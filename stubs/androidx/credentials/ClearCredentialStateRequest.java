// Stand-in for androidx.credentials: asks providers to clear the signed-in state (on sign-out).
package androidx.credentials;

public final class ClearCredentialStateRequest {
    public ClearCredentialStateRequest() {}
}
