/*
 * Fetches update info by trying up to three request functions in turn through requestVersion,
 * sending a "get_app_version" event after each attempt whose response code is not 1000. A model
 * from a 1000 response is saved as JSON under "update_model"; if none arrives, the saved copy is
 * read back instead. When the model's newVersion exceeds the device version code, ShowDialogTask
 * shows the dialog. With force set, a missing model or a version that is not newer is reported
 * through onError on AppExecutor.
 */
package app.picker2

import androidx.fragment.app.FragmentActivity
import app.audio.util.DeviceUtils
import app.audio.util.Logger
import app.audio.util.PrefsUtil
import app.event.EventSender
import app.util.AppExecutor
import app.network.ApiCall
import app.network.ApiClient
import app.network.ApiResultFactory
import com.obvivio.bravevel.model.BaseResponse
import com.obvivio.bravevel.model.UpdateModel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * 检查app版本更新。
 */
class CheckAppVersionTask(
    private val activity: FragmentActivity,
    private val force: Boolean,
) {

    /**
     * As an extension on CoroutineScope, run must be called with a scope as its receiver.
     */
    suspend fun CoroutineScope.run() {
        var response: BaseResponse<*> = requestVersion {
            requestFirst()
        }
        if (response.code != 1000) {
            val mockApiUrl = "https://mock.apifox.cn/"
            EventSender.sendEvent(
                "get_app_version",
                "url" to mockApiUrl,
                "msg" to response.msg,
            )
            response = requestVersion {
                requestSecond()
            }
            if (response.code != 1000) {
                val api = "https://www.fastmock.site"
                EventSender.sendEvent(
                    "get_app_version",
                    "url" to api,
                    "msg" to response.msg,
                )
                response = requestVersion {
                    requestThird()
                }
            }
            // This check sits outside the second fallback's block, so it also runs when the second
            // request returned 1000; that code makes it skip.
            if (response.code != 1000) {
                val api = "https://raw.githubusercontent.com"
                EventSender.sendEvent(
                    "get_app_version",
                    "url" to api,
                    "msg" to response.msg,
                )
            }
        }

        var updateModel: UpdateModel? = null
        if (response.code == 1000) {
            // A null data field leaves updateModel null, so the cached copy is tried next.
            updateModel = response.data as UpdateModel?
            PrefsUtil.putString("update_model", Gson().toJson(updateModel))
        }
        if (updateModel == null) {
            val updateModelCache = PrefsUtil.getString("update_model", "")
            // The default "" means nothing was saved, and no parse is tried.
            if (updateModelCache.isNullOrEmpty().not()) {
                updateModel =
                    Gson().fromJson(updateModelCache, UpdateModelTypeToken().type)
            }
        }

        // Without force, a failed check sends no error event.
        if (updateModel == null && force) {
            AppExecutor.execute { onError(Errors.CHECK_UPDATE_ERROR.code) }
        }
        updateModel?.let {
            PrefsUtil.putString("update_model", Gson().toJson(it))
            // newVersion is parsed with toInt: with device code 5, "6" opens the dialog and "5"
            // goes to the else branch.
            if (DeviceUtils.getVersionCode() < it.newVersion.toInt()) {
                // runBlocking makes run wait until ShowDialogTask.run returns.
                runBlocking {
                    ShowDialogTask(it, activity).run()
                }
            } else {
                if (force) {
                    AppExecutor.execute { onError(Errors.NEW_VERSION_IS_OLD.code) }
                }
            }
        }
    }

    /**
     * request has ApiCall as its receiver, so requestFirst and the other calls run on the instance
     * from ApiClient.create().
     */
    private suspend fun CoroutineScope.requestVersion(request: suspend ApiCall.() -> BaseResponse<*>): BaseResponse<*> {
        return withContext(Dispatchers.IO) {
            val response = try {
                ApiClient
                    .create()
                    .request()
                    .apply {
                        Logger.logMessage(this.toString())
                    }
            } catch (throwable: Throwable) {
                Logger.logMessage("request error:${throwable}")
                // A thrown error becomes a built response, so run gets a code to check instead of
                // an exception.
                return@withContext ApiResultFactory.fromThrowable(throwable).build()
            }
            // Only a response actually received from the server is checked for 401.
            if (response.code == 401) {
                // cancel() binds to the scope of the withContext block, the nearest CoroutineScope
                // receiver.
                cancel()
            }
            response
        }
    }

}

/**
 * Sends the Errors code as the "reason" of EVENT_UPDATE_ERROR.
 */
private fun onError(error: Int) {
    EventSender.sendEvent(
        EventSender.EVENT_UPDATE_ERROR,
        "reason" to error,
    )
}
