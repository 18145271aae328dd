package app.network

import com.obvivio.bravevel.model.BaseResponse
import com.obvivio.bravevel.model.SettingModel
import com.obvivio.bravevel.model.UpdateModel
import retrofit2.http.GET

/**
 * The app's own server requests: the version model from each of its three sources, and the
 * settings model.
 */
interface ApiCall {
    @GET("https://mock.apifox.cn/app/version")
    suspend fun requestFirst(): BaseResponse<UpdateModel>

    @GET("https://www.fastmock.site/app/version")
    suspend fun requestSecond(): BaseResponse<UpdateModel>

    @GET("https://raw.githubusercontent.com/app/version")
    suspend fun requestThird(): BaseResponse<UpdateModel>

    @GET("https://mock.apifox.cn/app/setting")
    suspend fun fetchSetting(): BaseResponse<SettingModel>
}
