package com.cyrivia.funnyprank.utils

import android.content.Context
import android.content.res.Configuration
import com.cyrivia.funnyprank.data.database.SharePref
import java.util.Locale

object LocaleHelper {
    /**
     * Returns a context in the saved language (Constants.KEY_LANG), or the given one when none is
     * saved.
     */
    fun onAttach(newBase: Context): Context {
        val code = SharePref(newBase).getValueString(Constants.KEY_LANG)
        if (code.isEmpty()) return newBase
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(Locale(code))
        return newBase.createConfigurationContext(config)
    }
}
