package com.belrolin.storm;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Returns a context whose resources and layout direction follow the given language.
     */
    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // This works on a copy, so the context's own configuration is left as it was; only locale
        // and direction differ.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Direction follows the language: "ar" gives right-to-left, which SettingTest checks.
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
