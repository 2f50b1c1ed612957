package app.preference

import android.content.Context
import android.content.SharedPreferences

/**
 * The named preference file that PreferenceStore opens; the second argument (a key, which
 * PreferenceStore leaves null) is not used, so the values are kept as plain preferences.
 */
class AppSharedPreferences(context: Context, key: String?, name: String) :
    SharedPreferences by context.getSharedPreferences(name, Context.MODE_PRIVATE)
