/*
 * Requests the settings on the IO dispatcher and, when the reply has code 1000 and non-null data,
 * stores that model as JSON under key_setting_model. A callback, if given, gets the fresh model or
 * else the one loaded back from preferences. The request helper turns any thrown error into a
 * response from ApiResultFactory, and cancels the scope it is handed when the code is 401.
 */
package app.audio.util

import app.network.ApiClient
import app.network.ApiResultFactory
import com.obvivio.bravevel.model.BaseResponse
import com.obvivio.bravevel.model.SettingModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

suspend fun AppSettingFetcher(onResult: ((SettingModel?) -> Unit)?) {
    var result: SettingModel? = null
    when (val response = withContext(Dispatchers.IO) { SettingFetchCall(this) }) {
        is BaseResponse<*> -> {
            if (response.code == 1000) {
                result = response.data as SettingModel?
                if (result != null) {
                    PrefsUtil.putString("key_setting_model", Instances.helper.toJson(result))
                }
            }
        }
    }
    if (onResult != null) {
        // The cached copy is read only when a callback exists; without one, the fetch just
        // refreshes the cache.
        if (result == null) result = SettingPrefs.loadSettingModel()
        onResult.invoke(result)
    }
}

private suspend fun SettingFetchCall(scope: CoroutineScope): BaseResponse<*> {
    val response = try {
        val call = ApiClient.create().fetchSetting()
        Logger.logMessage(call.toString())
        call as BaseResponse<*>
    } catch (e: Throwable) {
        Logger.logMessage("request error:$e")
        return ApiResultFactory.fromThrowable(e).build()
    }
    if (response.code == 401) {
        scope.cancel()
    }
    return response
}
