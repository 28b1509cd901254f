package android.base.library.data.helper;

import android.base.library.R;
import android.content.res.Resources;
import android.text.TextUtils;

/**
 * Why a request gave no data: no connection, an unsuccessful answer, or no answer at all.
 */
public enum DataErrorType {
    NO_CONNECTION, REQUEST_FAILED, SERVER_FAILED;

    /**
     * A message from the source wins; otherwise the type's own text. A null type has no message.
     */
    public static String getErrorMessage(Resources resources, DataErrorType errorType, String message) {
        if (!TextUtils.isEmpty(message) || errorType == null) {
            return message;
        }
        switch (errorType) {
            case NO_CONNECTION:
                return resources.getString(R.string.error_no_connection);
            case REQUEST_FAILED:
                return resources.getString(R.string.error_request_failed);
            default:
                return resources.getString(R.string.error_server_failed);
        }
    }
}
