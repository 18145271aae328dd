package com.obvivio.bravevel.model

import java.io.Serializable

/**
 *
 * @param newVersion 更新信息，即最新版本信息
 * @param minVersion 门槛信息，即最低版本信息
 * @param apkUrlList 安装包列表
 * @param description 更新描述
 */
data class UpdateModel(
    val newVersion: String,
    val minVersion: String,
    val apkUrlList: List<String>?,
    val description: String
) : Serializable
