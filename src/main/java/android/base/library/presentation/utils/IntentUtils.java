/*
 * Static factories for dial, mail and web intents. Each only builds the intent, and the caller
 * starts it.
 */
package android.base.library.presentation.utils;

import android.content.Intent;
import android.net.Uri;

/**
 * Intents that hand a phone number, an e-mail or a web address to another app.
 */
public class IntentUtils {

    public static Intent createDialIntent(String phoneNumber) {
        // fromParts encodes the number as the scheme-specific part, so a character such as # is
        // escaped rather than read as a fragment.
        return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
    }

    public static Intent createEmailIntent(String to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to, null));
        // The address goes both in the mailto uri and in EXTRA_EMAIL. A null subject or body is
        // left out.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        return intent;
    }

    public static Intent createWebIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
