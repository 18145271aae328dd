package com.garrenia.audio.model

/**
 * Every measurement is held as a String, so it must be parsed before any numeric comparison.
 */
data class Normalization(
    val input_i: String,  // 整体响度
    val input_tp: String, // 音量峰值。
    val input_lra: String, // 音量范围
    val input_thresh: String, // 音量阈值
    val output_i: String, // 输出整体响度
    val output_tp: String, // 输出音量峰值。
    val output_lra: String, // 输出音量范围
    val output_thresh: String, // 输出音量阈值
    val normalization_type: String, // 标准化的类型信息
    val target_offset: String,  // 校正的目标偏移。
)
