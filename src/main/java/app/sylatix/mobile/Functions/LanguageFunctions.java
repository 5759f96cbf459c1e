/*
 * Resolves the app language, either a stored code or one derived from the device locale, and looks
 * up string resources whose names are that code prefixed to an id.
 */
package app.sylatix.mobile.Functions;

import android.content.res.Resources;

import app.sylatix.mobile.BaseActivity;

import java.util.Locale;

public class LanguageFunctions {

    public static String GetDefaultLanguageCode(){
        return "en";
    }

    public static String GetLanguageCode(){
        // A stored language code, as SetLanguage writes it, overrides the device locale.
        String LanguageName= KeyValue.GetKeyValueDataPair("language",BaseActivity.CurrentActivity);
        if(LanguageName==null)
        {
            // The display name comes back in the locale's own language, which is why the Turkish
            // case below tests "Türkçe".
            LanguageName= Locale.getDefault().getDisplayLanguage();
            if(LanguageName==null)
                return GetDefaultLanguageCode();
        }
        else
            return LanguageName;

        // Only these two names are recognised; any other device language yields the empty string,
        // and GetValue then looks up the bare id.
        if(LanguageName.equals("English"))
            return "en";
        else if(LanguageName.equals("Türkçe"))
            return "tr";
        else
            return "";
    }

    public static void SetLanguage(String langCode){
        KeyValue.WriteKeyValueDataPair("language", langCode, BaseActivity.CurrentActivity);
    }

    /**
     * Looks up a string resource named code plus id, so "en" and "title" give "entitle". When that
     * name has no resource it retries with the "en" prefix, and any exception, including a failed
     * second lookup, leaves the empty string.
     */
    public static String GetValue(String id) {
        String value = "";
        try{
            String localizedId = GetLanguageCode().toLowerCase() + id;
            String PName = BaseActivity.CurrentActivity.getPackageName();
            Resources res = BaseActivity.CurrentActivity.getResources();
            int resID = res.getIdentifier(localizedId, "string", PName);
            if(resID == 0)
                resID = res.getIdentifier(GetDefaultLanguageCode() + id, "string", PName);
            value = res.getString(resID);
        }
        catch (Exception ex){

        }

        return value;
    }

}
