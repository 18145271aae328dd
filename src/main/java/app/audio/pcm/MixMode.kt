package app.audio.pcm

/**
 * How PcmPlayer joins its tracks: one after another, summed until the shortest or the longest ends, one after
 * another with each track's selection silenced, or summed for as long as the first (main) track lasts.
 */
enum class MixMode {
    CONTINUED, MIX_SHORTEST, MIX_LONGEST, MUTE_SECTION, MIX_MAIN
}
