package app.audio.util

import com.obvivio.bravevel.model.SettingModel

internal object SettingPrefs {
    @JvmStatic
    fun loadSettingModel(): SettingModel {
        val settingString = PrefsUtil.getString2("key_setting_model", "")
        // With nothing stored, a default SettingModel is returned instead of parsing.
        if (settingString.isNullOrEmpty()) {
            return SettingModel()
        }
        return GsonUtil.gson.b(settingString, SettingModel::class.java)
    }
}
