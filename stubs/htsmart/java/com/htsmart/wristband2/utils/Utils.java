// Stand-in for the HTSmart wristband2 SDK (com.htsmart.wristband2), not the real one.
package com.htsmart.wristband2.utils;

import android.content.Context;

import java.util.Locale;

public class Utils {
    /** Languages the simulated watch knows, in the order of their type codes (English is 0). */
    private static final String[] LANGUAGES = {"en", "zh", "ja", "ko", "de", "fr", "es", "it", "pt", "ru", "ar", "tr", "nl", "pl"};

    /**
     * Type code of the phone's system language, English for a language the watch does not know.
     */
    public static int getSystemLanguageType(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        String language = locale.getLanguage();
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i].equals(language)) {
                return i;
            }
        }
        return 0;
    }
}
