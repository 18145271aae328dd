package app.audio.util

import com.obvivio.bravevel.model.SettingModel

internal object SettingPrefs {
    @JvmStatic
    fun loadSettingModel(): SettingModel {
        val settingString = PrefsUtil.getString("key_setting_model", "")
        // With nothing stored, a default SettingModel is returned instead of parsing.
        if (settingString.isNullOrEmpty()) {
            return SettingModel()
        }
        return Instances.helper.fromJson(settingString, SettingModel::class.java)
    }

    /** Time of the translation usage record, ms; 0 while there is none (nothing in the app writes it). */
    val timeOfTranslationUsageRecord: Long
        get() = PrefsUtil.getPreferences().getLong("key_time_translation_usage_record", 0L)
}
