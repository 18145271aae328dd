/*
 * Plays a list of PCM tracks through an AudioTrack: one after another, mixed together, or in
 * sequence with selected sections muted. While recording, it writes the same output to a file
 * instead of the AudioTrack. play starts a background thread that pulls fixed-size chunks from the
 * tracks through PcmSampler, passes them through AudioSizeCalculator.mix and hands them to
 * writeToTrack, while playedBytes counts progress for currentPosition and totalLength. pause, stop
 * and seekTo set the state before clearing playing, and the thread runs the follow-up that state
 * asks for after its loop ends, so their callbacks run only once writing has stopped.
 */
package app.audio.player

import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import app.audio.listener.PlayStateListener
import app.audio.listener.ProgressListener
import app.audio.pcm.AudioSizeCalculator
import app.audio.pcm.MixMode
import app.audio.pcm.PcmChunk
import app.audio.pcm.PcmRecorder
import app.audio.sampling.PcmSampler
import app.player.PlayState
import app.util.AppExecutor
import app.util.AudioTrackFactory
import com.garrenia.audio.pcm.AudioTrack2
import java.io.File
import java.io.RandomAccessFile
import kotlin.concurrent.thread

class PcmPlayer {
    val sampleRate = 44100
    val channels = 2
    /**
     * Order matters: CONTINUED and MUTE_SECTION play tracks in list order, and MIX_MAIN treats the
     * first track as the main one.
     */
    var tracks = ArrayList<AudioTrack2>()
    var playMode = MixMode.CONTINUED
    var listener: PlayStateListener? = null
    var state = PlayState.IDLE
    /**
     * Each read asks the sampler for bufferSize * 2 = 4096 bytes, and playedBytes grows by that
     * amount per chunk, scaled by track speed in CONTINUED and MUTE_SECTION.
     */
    val bufferSize = 2048
    var audioTrack: AudioTrack? = null
    val sampler = PcmSampler(sampleRate, channels)

    /**
     * Set by stop and pause; the write thread invokes it after its loop ends in the matching
     * state, or stop and pause call it at once when no thread is running.
     */
    var stopCallback: (() -> Unit)? = null
    var pauseCallback: (() -> Unit)? = null

    fun addTrack(pcmHolder: AudioTrack2) {
        tracks.add(pcmHolder)
    }

    fun clearTracks() {
        tracks.clear()
    }

    var recording = false
    var recorder: PcmRecorder? = null
    fun startRecording(
        fileName: String,
        playMode: MixMode,
    ) {
        // Setting the flag before stop makes a repeat call return while the stop is still pending.
        // Once stop has finished, the callback replaces the file, installs a new recorder and
        // starts play; writeToTrack then sends every chunk to the recorder instead of the
        // AudioTrack, so nothing is heard, and recording ends when playback completes or is
        // stopped. If the file cannot be opened, nothing plays and the flag stays cleared by stop.
        if (recording) return
        recording = true
        stop {
        val oldFile = File(fileName)
        if (oldFile.exists()) oldFile.delete()
        val newRecorder = PcmRecorder()
        val file = File(fileName)
        val parentFile = file.parentFile
        if (parentFile != null && !parentFile.exists()) parentFile.mkdirs()
        if (file.exists()) file.delete()
        file.path
        try {
            newRecorder.file = RandomAccessFile(file, "rw")
        } catch (e: Exception) {
            e.printStackTrace()
            return@stop
        }
        recorder = newRecorder
        // stop clears the flag when it closes a recorder, so it is set again here.
        recording = true
        play(playMode)
        }
    }

    /**
     * Bytes played since the start, advanced by the write thread and reset by stop and seekTo;
     * currentPosition is derived only from it.
     */
    var playedBytes: Long = 0L
    var playing = false

    var currentTrack: ProgressListener? = null
    var handler = Handler(Looper.getMainLooper())
    var intervalMs: Long = 200
    /**
     * Capped at totalLength, so it never reports more than the total.
     */
    val currentPosition: Long
        get() {
            val ret = AudioSizeCalculator.bytesToMs(playedBytes, sampleRate, channels)
            return if (ret > totalLength) totalLength else ret
        }
    /**
     * Recomputed on every read from the current tracks and playMode; with no tracks it is 0, which
     * keeps ProgressTicker and the COMPLETED report silent.
     */
    val totalLength: Long
        get() {
            var total: Long = 0
            when (playMode) {

                MixMode.CONTINUED -> {
                    tracks.forEach {
                        // Each track adds only the part it plays. For durationMs 10000 with
                        // selection 2000..5000, SELECTED adds 3000 and the other limit adds 7000.
                        total += if (it.readMode == CutMode.ALL) it.durationMs
                        else if (it.readMode == CutMode.SELECTED) it.endTimeMs - it.startTimeMs
                        else it.durationMs - (it.endTimeMs - it.startTimeMs)
                    }
                }

                // Keeps the shortest played length: an 8000 ms ALL track and a track selected at
                // 1000..4000 give 3000.
                MixMode.MIX_SHORTEST -> tracks.forEach {
                    if (total == 0L) {
                        total = if (it.readMode == CutMode.ALL) it.durationMs
                        else it.endTimeMs - it.startTimeMs
                    } else total =
                        if (it.readMode == CutMode.ALL) (if (total > it.durationMs) it.durationMs else total)
                        else (if (total > it.endTimeMs - it.startTimeMs) it.endTimeMs - it.startTimeMs else total)
                }

                // Keeps the longest played length: the same two tracks give 8000.
                MixMode.MIX_LONGEST -> {
                    tracks.forEach {
                        total =
                            if (it.readMode == CutMode.ALL) (if (total < it.durationMs) it.durationMs else total)
                            else (if (total < it.endTimeMs - it.startTimeMs) it.endTimeMs - it.startTimeMs else total)
                    }
                }

                // Whole durations count because muted sections are written as silence, not
                // skipped.
                MixMode.MUTE_SECTION -> {
                    tracks.forEach {
                        total += it.durationMs
                    }
                }

                MixMode.MIX_MAIN -> tracks.firstOrNull()?.let {
                    // The first track is the main one: the mix lasts as long as it plays.
                    total = if (it.readMode == CutMode.ALL) it.durationMs else it.endTimeMs - it.startTimeMs
                }
            }
            return total
        }
    val isPaused: Boolean
        get() = state == PlayState.PAUSED

    /**
     * Records the state, starts or stops the progress ticker, then notifies listener on the
     * calling thread, which for COMPLETED is the write thread.
     */
    fun changeState(newState: PlayState) {
        state = newState
        when (newState) {
            PlayState.STARTED -> {//开始
                // Removing before posting keeps a single ticker chain when STARTED is entered
                // again.
                if (currentTrack != null) {
                    handler.removeCallbacks(ticker)
                    handler.post(ticker)
                }
            }

            PlayState.PAUSED -> {
                cancelProgressUpdates()
            }

            PlayState.STOPPED -> {
                cancelProgressUpdates()
            }

            PlayState.COMPLETED -> {//播放完成
                // A last progress update lets listeners see the final position; completion also
                // closes the recorder and ends a recording.
                if (currentTrack != null && totalLength > 0) AppExecutor
                    .execute {
                        currentTrack?.onProgress(currentPosition, totalLength)
                    }
                cancelProgressUpdates()
                recorder?.close()
                recording = false
            }

            else -> cancelProgressUpdates()
        }
        listener?.onPlayStateChanged(newState)
    }

    /**
     * Does nothing while playing; after COMPLETED, play rewinds first.
     */
    fun replay() {
        play(playMode)
    }

    /** Plays the tracks one after another from the start. */
    fun restartContinued() {
        seekTo(0) { play(MixMode.CONTINUED) }
    }

    /** Sets the mix mode by its ordinal, as the video editor does before it plays MIX_MAIN. */
    fun setMainType(type: Int) {
        // An ordinal outside MixMode.entries throws IndexOutOfBoundsException.
        playMode = MixMode.entries[type]
    }

    companion object {
        /**
         * Lets Java callers use restartContinued as a static method.
         */
        @JvmStatic
        fun restartContinued(player: PcmPlayer) = player.restartContinued()
    }

    /**
     * Calls are serialized with pause, stop and seekTo on this object.
     */
    @Synchronized
    fun play(
        playMode: MixMode = MixMode.CONTINUED,
    ) {
        // A call while playing is ignored. After COMPLETED, seekTo(0) finds no thread running and
        // rewinds at once; its saved state is COMPLETED, so it does not start play itself.
        if (playing) return
        //如果播放完成了就从头播
        if (state == PlayState.COMPLETED) seekTo(0, null)

        this.playMode = playMode
        // An AudioTrack released by releaseAll is no longer STATE_INITIALIZED, so a new one is
        // created here.
        if (audioTrack?.state != AudioTrack.STATE_INITIALIZED)
            audioTrack = AudioTrackFactory.create(
                sampleRate, channels
            )
        audioTrack?.play()
        playing = true
        changeState(PlayState.STARTED)
        // The thread owns playback until playing is cleared or the tracks run out.
        thread {
            // 写入音频数据
            when (playMode) {
                MixMode.CONTINUED -> {
                    var index = 0
                    // A track's inner loop ends when sampler.read returns null; if playing was
                    // cleared mid-track, index still advances but the outer loop stops before
                    // reading again.
                    while (playing && index < tracks.size) {
                        val currentPcmHolder = tracks[index]
                        var chunk = sampler.read(currentPcmHolder, bufferSize * 2)
                        while (playing && chunk != null) {
                            // At speed 1.5, each 4096-byte chunk counts as 6144 bytes.
                            playedBytes += (bufferSize * 2 * currentPcmHolder.speed).toLong()
                            val list = ArrayList<PcmChunk>()
                            list.add(chunk!!)
                            val audio = AudioSizeCalculator.mix(list, bufferSize)
                            writeToTrack(audio)
                            chunk = sampler.read(currentPcmHolder, bufferSize * 2)
                        }
                        if (index == tracks.size - 1 && chunk == null) {  //最后一个且播放完毕

                            playing = false
                            // A stop in progress has already set STOPPED, which must survive so
                            // the thread runs the stop cleanup below.
                            if (state != PlayState.STOPPED) changeState(PlayState.COMPLETED)//已不在playing状态
                            break
                        }
                        index++
                    }
                }

                MixMode.MIX_SHORTEST, MixMode.MIX_LONGEST, MixMode.MIX_MAIN -> {
                    while (playing) {
                        // One chunk per track per round; tracks that return null are left out of
                        // the mix.
                        val pcmSamples = tracks.mapNotNullTo(ArrayList<PcmChunk>()) {
                            sampler.read(it, bufferSize * 2)
                        }
                        // MIX_SHORTEST ends as soon as any track runs dry; MIX_LONGEST goes on
                        // until every track does.
                        if (MixMode.MIX_SHORTEST == playMode && pcmSamples.size < tracks.size) pcmSamples.clear()
                        // MIX_MAIN ends with the main track, whatever the others still hold.
                        if (MixMode.MIX_MAIN == playMode && currentPosition >= totalLength) pcmSamples.clear()
                        if (pcmSamples.size == 0) {
                            playing = false
                            if (state != PlayState.STOPPED) changeState(PlayState.COMPLETED)//已不在playing状态
                            break
                        }
                        val mixedSamples =
                            AudioSizeCalculator.mix(pcmSamples, bufferSize)

                        writeToTrack(mixedSamples)
                        // Counted without the speed factor the sequential modes apply.
                        playedBytes += (bufferSize * 2).toLong()
                    }
                }

                MixMode.MUTE_SECTION -> {
                    var index = 0
                    while (playing && index < tracks.size) {
                        val currentPcmHolder = tracks[index]
                        var chunk = sampler.read(currentPcmHolder, bufferSize * 2)
                        // Start of this track on the overall timeline, from the full durations of
                        // earlier tracks.
                        val trackOffsetMs = tracks.take(index).sumOf { it.durationMs }
                        while (playing && chunk != null) {
                            val list = ArrayList<PcmChunk>()
                            list.add(chunk!!)
                            // Position within the track is currentPosition - trackOffsetMs; inside
                            // startTimeMs..endTimeMs the chunk becomes 4096 zero bytes. With two
                            // 10000 ms tracks and a 2000..5000 selection on the second, position
                            // 13000 gives 3000 and is muted.
                            val audio =
                                if (currentPcmHolder.startTimeMs <= currentPosition - trackOffsetMs && currentPosition - trackOffsetMs <= currentPcmHolder.endTimeMs)
                                    ByteArray(bufferSize * 2)
                                else AudioSizeCalculator.mix(list, bufferSize)
                            writeToTrack(audio)
                            playedBytes += ((bufferSize * 2) * currentPcmHolder.speed).toLong()
                            chunk = sampler.read(currentPcmHolder, bufferSize * 2)
                        }

                        if (index == tracks.size - 1 && chunk == null) {  //最后一个且播放完毕
                            playing = false
                            if (state != PlayState.STOPPED) changeState(PlayState.COMPLETED)//已不在playing状态
                            break
                        }
                        index++
                    }
                }

                else -> {}
            }
            // The state left by reset, pause or stop picks the follow-up: release for IDLE,
            // pauseCallback for PAUSED, rewind and stopCallback for STOPPED.
            when (state) {
                PlayState.IDLE -> releaseAll()

                PlayState.PAUSED -> {
                    pauseCallback?.invoke()
                }

                PlayState.STOPPED -> {
                    // The same cleanup stop does inline when no thread is running.
                    playedBytes = 0L
                    tracks.forEach { it.seekPlayback(0L) }
                    sampler.clear()
                    if (recording) recorder?.close()
                    recording = false
                    stopCallback?.invoke()
                }

                PlayState.COMPLETED -> {
                }

                else -> {}
            }
        }
    }

    /**
     * While recording, output goes only to the recorder; otherwise it is written only when the
     * AudioTrack is initialized and playing, and exceptions from write are caught and dropped.
     */
    fun writeToTrack(audio: ByteArray) {
        if (recording) recorder?.write(audio)
        else if (audioTrack?.state == AudioTrack.STATE_INITIALIZED && audioTrack?.playState == AudioTrack.PLAYSTATE_PLAYING) {
            runCatching {
                audioTrack?.write(audio, 0, audio.size)
            }
        }
    }

    fun reset() {
        // Clearing playing ends the loop, and IDLE makes the write thread release everything.
        // With no write thread running, the release happens here.
        val wasPlaying = playing
        playing = false
        sampler.clear()
        changeState(PlayState.IDLE)
        if (!wasPlaying) releaseAll()
    }

    /**
     * Exceptions from stopping or releasing the AudioTrack are caught and dropped.
     */
    private fun releaseAll() {
        tracks.forEach { it.release() }
        audioTrack?.apply {
            if (state != AudioTrack.STATE_UNINITIALIZED) {
                runCatching {
                    stop()
                    release()
                }
            }
        }
        recorder?.close()
    }

    /**
     * Posted on handler by changeState(STARTED) and removed by cancelProgressUpdates; it reposts
     * itself every intervalMs.
     */
    var ticker = ProgressTicker(this)

    fun cancelProgressUpdates() {
        // The ticker is posted only when a progress listener exists, so with none there is nothing
        // to remove.
        if (currentTrack == null) return
        handler.removeCallbacks(ticker)
    }

    /**
     * position is in milliseconds; the track offsets are worked out in bytes.
     */
    @Synchronized
    fun seekTo(position: Long, callback: (() -> Unit)?) {
        playedBytes = AudioSizeCalculator.msToBytes(position, sampleRate, channels)

        var playedBytes = playedBytes
        //保证是2的倍数
        if (playedBytes % 2 != 0L) playedBytes--
        val bakState = state
        // The block runs once no write thread is active: at once if nothing plays, or from the
        // write thread after its loop ends.
        pause {
            if (playedBytes == 0L) {
                tracks.forEach { it.seekPlayback(0L) }
                sampler.clear()
                if (bakState == PlayState.STARTED) play(playMode)
                callback?.invoke()
            } else synchronized(this) {
                when (playMode) {
                    MixMode.CONTINUED, MixMode.MUTE_SECTION -> {
                        // start is the byte offset still to place; each track before the target is
                        // parked at its end and its length subtracted. With two ALL tracks of
                        // 1,000,000 bytes, seeking to 1,500,000 leaves the first at 1,000,000 and
                        // the second at 500,000.
                        var start = playedBytes
                        for (index in tracks.indices) {
                            val task = tracks[index]
                            task.apply {
                                if (readMode == CutMode.ALL) {

                                    if (start <= 0L) task.seekPlayback(0L)
                                    else if (start > fileManager.length()) {
                                        task.seekPlayback(fileManager.length())
                                        start -= fileManager.length()
                                    } else {
                                        task.seekPlayback(start)
                                        start = 0L
                                    }
                                } else if (readMode == CutMode.SELECTED) {
                                    if (start <= 0L) {
                                        task.seekPlayback(0L)
                                    } else {
                                        // Offsets within the selection start at its start.
                                        val selectionStart =
                                            AudioSizeCalculator.msToBytes(startTimeMs, this@PcmPlayer.sampleRate, this@PcmPlayer.channels)
                                        val selectionEnd =
                                            AudioSizeCalculator.msToBytes(endTimeMs, this@PcmPlayer.sampleRate, this@PcmPlayer.channels)
                                        val taskSelectedLength = selectionEnd - selectionStart
                                        // An offset past the selection parks the track at the
                                        // selection end and carries the rest to the next track.
                                        if (start > taskSelectedLength) {
                                            task.seekPlayback(selectionEnd)
                                            start -= taskSelectedLength
                                        } else {
                                            task.seekPlayback(selectionStart + start)
                                            start = 0
                                        }
                                    }

                                }
                            }
                        }
                    }

                    MixMode.MIX_SHORTEST, MixMode.MIX_LONGEST, MixMode.MIX_MAIN -> {
                        //无论从哪个位置开始,读取的字节数是一样的
                        tracks.forEach { task ->
                            if (task.readMode == CutMode.ALL)
                                // Every track seeks to the same offset, clamped to its file length
                                // or selection end, because mixing reads all tracks in step.
                                task.seekPlayback(if (playedBytes <= task.fileManager.length()) playedBytes else task.fileManager.length())
                            else if (task.readMode == CutMode.SELECTED) {
                                // A selection's offsets start at its start and end at its end.
                                val selectionStart = AudioSizeCalculator.msToBytes(task.startTimeMs, sampleRate, channels)
                                val selectionEnd = AudioSizeCalculator.msToBytes(task.endTimeMs, sampleRate, channels)
                                task.seekPlayback(if (selectionStart + playedBytes <= selectionEnd) selectionStart + playedBytes else selectionEnd)
                            }
                        }
                    }

                    else -> {}
                }
                // Reported once so listeners see the new position even though the ticker is
                // stopped while paused.
                AppExecutor.execute { currentTrack?.onProgress(currentPosition, totalLength) }
                sampler.clear()
                when (bakState) {
                    PlayState.COMPLETED, PlayState.IDLE -> {
                        changeState(PlayState.READY)
                        callback?.invoke()
                    }

                    PlayState.STARTED -> {
                        play(playMode)
                        callback?.invoke()
                    }

                    else -> {
                        callback?.invoke()
                    }
                }
            }
        }
    }

    @Synchronized
    fun pause(callback: (() -> Unit)?) {
        // Stored for the write thread to call after its loop; the state is set before playing is
        // cleared so that thread sees PAUSED. With nothing playing, PAUSED is still set and the
        // callback runs at once.
        pauseCallback = callback
        changeState(PlayState.PAUSED)
        if (!playing) {
            callback?.invoke()
        }
        else {
            playing = false
        }
    }

    @Synchronized
    fun stop(callback: (() -> Unit)?) {
        stopCallback = callback
        // Reset at once so currentPosition reads 0 before the write thread finishes.
        playedBytes = 0L
        changeState(PlayState.STOPPED)
        if (!playing) {
            tracks.forEach { it.seekPlayback(0L) }
            sampler.clear()
            if (recording) recorder?.close()
            recording = false
            callback?.invoke()
        } else {
            playing = false
        }
    }

    // Other names callers use for the members above.
    val isPlaying: Boolean get() = playing
    var playStateListener: PlayStateListener? get() = listener; set(value) { listener = value }
    var progressListener: ProgressListener? get() = currentTrack; set(value) { currentTrack = value }
}
