package app.audio.util

import androidx.activity.j_2
import app.net.ApiClient
import app.net.ApiResultFactory
import com.obvivio.bravevel.model.BaseResponse
import com.obvivio.bravevel.model.SettingModel
import yb.h0_2
import yb.x_2

suspend fun AppSettingFetcher(onResult: ((SettingModel?) -> Unit)?) {
    var result: SettingModel? = null
    when (val response = j_2.X(h0_2.b) { SettingFetchCall(this) }) {
        is BaseResponse -> {
            // Only code 1000 with non-null data is cached; anything else leaves the stored copy
            // unchanged.
            if (response.code == 1000) {
                result = response.data as SettingModel?
                if (result != null) {
                    PrefsUtil.putString2("key_setting_model", GsonUtil.gson.g(result))
                }
            }
        }
    }
    if (onResult != null) {
        // On failure the callback gets the cached copy, or defaults if none was saved.
        if (result == null) result = SettingPrefs.loadSettingModel()
        onResult.invoke(result)
    }
}

private suspend fun SettingFetchCall(scope: x_2): BaseResponse {
    val response = try {
        val call = ApiClient.service().fetchSetting()
        Logger.logMessage(call.toString())
        call as BaseResponse
    } catch (e: Throwable) {
        Logger.logMessage("request error:$e")
        // Network errors become a response here instead of propagating to the caller.
        return ApiResultFactory.fromThrowable(e).toResponse()
    }
    if (response.code == 401) {
        j_2.n(scope)
    }
    return response
}
