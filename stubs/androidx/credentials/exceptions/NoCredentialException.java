// Stand-in for androidx.credentials: no credential matches the request.
package androidx.credentials.exceptions;

import androidx.annotation.Nullable;

public final class NoCredentialException extends GetCredentialException {
    public static final String TYPE_FRAMEWORK_TYPE_NO_CREDENTIAL = "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL";

    /**
     * androidx.credentials also offers a constructor without a message.
     */
    public NoCredentialException(@Nullable CharSequence errorMessage) {
        super(TYPE_FRAMEWORK_TYPE_NO_CREDENTIAL, errorMessage);
    }
}
