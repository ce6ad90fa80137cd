// Stand-in for androidx.credentials: base of the errors getCredential throws.
package androidx.credentials.exceptions;

import androidx.annotation.Nullable;

public abstract class GetCredentialException extends Exception {
    private final String type;
    @Nullable private final CharSequence errorMessage;

    protected GetCredentialException(String type, @Nullable CharSequence errorMessage) {
        super(errorMessage == null ? null : errorMessage.toString());
        this.type = type;
        this.errorMessage = errorMessage;
    }

    public String getType() {
        return type;
    }

    @Nullable
    public CharSequence getErrorMessage() {
        return errorMessage;
    }
}
