/*
 * Holds the dialog flags, the free-save count and three download links as an immutable data class;
 * every field has a default, so SettingModel() gives the stock settings.
 */
package com.obvivio.bravevel.model

data class SettingModel(
    val isShowPayDialog: Boolean = true,

    val isShowGooglePlayDialog: Boolean = true,
    // 是否强制要求连接Google服务
    val isGooglePlayForced: Boolean = false,
    // 免费保存剩余次数
    val limitSaveTimes: Int = 2,

    val braveVel: String = "https://www.pgyer.com/SampleStudio-BraveVel",

    val videoEditor: String = "https://www.pgyer.com/SampleStudio-VideoEditor",

    val vocalsEditor: String = "https://www.pgyer.com/SampleStudio-VocalsEditor"

)
