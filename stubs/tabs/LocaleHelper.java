// Stand-in for an AndroidX Custom Tabs type (types and members only).
package tabs;

import android.os.LocaleList;

public final class LocaleHelper {
    /** The default locales as language tags, e.g. "en-US,pt-BR". */
    public static String getAcceptLanguage() {
        return LocaleList.getAdjustedDefault().toLanguageTags();
    }
}
