package app.audio.player

import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import app.audio.listener.PlayStateListener
import app.audio.listener.ProgressListener
import app.audio.pcm.AudioSizeCalculator
import app.audio.pcm.AudioTrack2
import app.audio.pcm.MixMode
import app.audio.pcm.PcmChunk
import app.audio.pcm.PcmRecorder
import app.audio.sampling.PcmSampler
import app.audio4.SoundTouchWrapper
import app.audio.state.PlayState
import app.util.AppExecutor
import app.util.AudioTrackFactory
import java.io.File
import java.io.RandomAccessFile
import kotlin.concurrent.thread

/**
 * Plays the track list through one AudioTrack from a write thread, or sends the data to a recorder
 * while recording. playing drives the loop, and state decides the cleanup afterwards.
 */
class PcmPlayer {
    val sampleRate = 44100
    val channels = 2
    var tracks = ArrayList<AudioTrack2>()
    var playMode = MixMode.CONTINUED
    var listener: PlayStateListener? = null
    var state = PlayState.IDLE
    val bufferSize = 2048
    var audioTrack: AudioTrack? = null
    val sampler = PcmSampler(sampleRate, channels)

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
        // recording is set before stop and play, so a second call during setup returns at once.
        if (recording) return
        recording = true
        stop(null)
        val oldFile = File(fileName)
        // The old file is deleted because opening it with "rw" would not truncate it.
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
        }
        recorder = newRecorder
        // While recording is true, writeToTrack hands every buffer to the recorder instead of the
        // audio output.
        play(playMode)
    }

    var playedBytes: Long = 0L
    var playing = false

    var currentTrack: ProgressListener? = null
    var handler = Handler(Looper.getMainLooper())
    var intervalMs: Long = 200
    val currentPosition: Long
        get() {
            val ret = AudioSizeCalculator.bytesToMs(playedBytes, sampleRate, channels)
            // Clamped so the reported position never passes totalLength.
            return if (ret > totalLength) totalLength else ret
        }
    val totalLength: Long
        get() {
            var total: Long = 0
            when (playMode) {

                MixMode.CONTINUED -> {
                    tracks.forEach {
                        // Each track adds only the part it plays. For pcmLength 10000 with
                        // selection 2000..5000, SELECTED adds 3000 and the other limit adds 7000.
                        total += if (it.limit == Limit.ALL) it.pcmLength
                        else if (it.limit == Limit.SELECTED) it.selectionEnd - it.selectionStart
                        else it.pcmLength - (it.selectionEnd - it.selectionStart)
                    }
                }

                MixMode.MIX_SHORTEST -> tracks.forEach {
                    // Zero means no length yet, so the first track sets it and later tracks can
                    // only shorten it.
                    if (total == 0L) {
                        total = if (it.limit == Limit.ALL) it.pcmLength
                        else it.selectionEnd - it.selectionStart
                    } else total =
                        if (it.limit == Limit.ALL) (if (total > it.pcmLength) it.pcmLength else total)
                        else (if (total > it.selectionEnd - it.selectionStart) it.selectionEnd - it.selectionStart else total)
                }

                MixMode.MIX_LONGEST -> {
                    tracks.forEach {
                        total =
                            if (it.limit == Limit.ALL) (if (total < it.pcmLength) it.pcmLength else total)
                            else (if (total < it.selectionEnd - it.selectionStart) it.selectionEnd - it.selectionStart else total)
                    }
                }

                MixMode.MUTE_SECTION -> {
                    tracks.forEach {
                        // Muted sections still take playing time, so the full lengths count.
                        total += it.pcmLength
                    }
                }
                else -> {}
            }
            return total
        }
    val isPaused: Boolean
        get() = state == PlayState.PAUSED

    fun changeState(newState: PlayState) {
        state = newState
        when (newState) {
            PlayState.STARTED -> {//开始
                if (currentTrack != null) {
                    // Removing first keeps a single ticker chain running if STARTED is entered
                    // twice.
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
                // A last progress report goes out before updates stop, so the listener sees the
                // end position.
                if (currentTrack != null && totalLength > 0) AppExecutor
                    .execute {
                        currentTrack?.onProgress(currentPosition, totalLength)
                    }
                cancelProgressUpdates()
                // Completion ends a recording, and later writes go to the AudioTrack again.
                recorder?.close()
                recording = false
            }

            else -> cancelProgressUpdates()
        }
        listener?.onStateChanged(newState)
    }

    fun replay() {
        play(playMode)
    }

    @Synchronized
    fun play(
        playMode: MixMode = MixMode.CONTINUED,
    ) {
        if (playing) return
        //如果播放完成了就从头播
        if (state == PlayState.COMPLETED) seekTo(0, null)

        this.playMode = playMode
        // The AudioTrack is rebuilt when it is missing or was released by the IDLE cleanup.
        if (audioTrack?.state != AudioTrack.STATE_INITIALIZED)
            audioTrack = AudioTrackFactory.create(
                sampleRate, channels
            )
        audioTrack?.play()
        playing = true
        changeState(PlayState.STARTED)
        thread {
            // 写入音频数据
            when (playMode) {
                MixMode.CONTINUED -> {
                    var index = 0
                    while (playing && index < tracks.size) {
                        val currentPcmHolder = tracks[index]
                        var chunk = sampler.read(currentPcmHolder, bufferSize * 2)
                        while (playing && chunk != null) {
                            // Speed scales the count: at 1.5, each read of bufferSize * 2 = 4096
                            // bytes adds 6144.
                            playedBytes += (bufferSize * 2 * currentPcmHolder.speed).toLong()
                            val list = ArrayList<PcmChunk>()
                            list.add(chunk!!)
                            val audio = AudioSizeCalculator.mix(list, bufferSize)
                            writeToTrack(audio)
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

                MixMode.MIX_SHORTEST, MixMode.MIX_LONGEST -> {
                    while (playing) {
                        val pcmSamples = tracks.mapNotNullTo(ArrayList<PcmChunk>()) {
                            sampler.read(it, bufferSize * 2)
                        }
                        // Once any track runs dry the whole batch is dropped, so MIX_SHORTEST ends
                        // with the shortest track. MIX_LONGEST mixes whatever is left.
                        if (MixMode.MIX_SHORTEST == playMode && pcmSamples.size < tracks.size) pcmSamples.clear()
                        if (pcmSamples.size == 0) {
                            playing = false
                            if (state != PlayState.STOPPED) changeState(PlayState.COMPLETED)//已不在playing状态
                            break
                        }
                        val mixedSamples =
                            AudioSizeCalculator.mix(pcmSamples, bufferSize)

                        writeToTrack(mixedSamples)
                        playedBytes += (bufferSize * 2).toLong()
                    }
                }

                MixMode.MUTE_SECTION -> {
                    var index = 0
                    while (playing && index < tracks.size) {
                        val currentPcmHolder = tracks[index]
                        var chunk = sampler.read(currentPcmHolder, bufferSize * 2)
                        while (playing && chunk != null) {
                            val list = ArrayList<PcmChunk>()
                            list.add(chunk!!)
                            val audio =
                                if (currentPcmHolder.selectionStart <= currentPosition && currentPosition <= currentPcmHolder.selectionEnd)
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
            // The state set by pause, stop or reset decides the cleanup once the write loop has
            // ended.
            when (state) {
                PlayState.IDLE -> {
                    // Errors from stopping or releasing the AudioTrack are ignored.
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

                PlayState.PAUSED -> {
                    // Callers of pause wait for this, because it runs on the write thread after
                    // the last buffer.
                    pauseCallback?.invoke()
                }

                PlayState.STOPPED -> {
                    // Tracks are rewound and buffered samples dropped, so the next play starts
                    // from zero.
                    playedBytes = 0L
                    tracks.forEach { it.pcmSeek(0L) }
                    (sampler.processor as SoundTouchWrapper).flush()
                    stopCallback?.invoke()
                }

                PlayState.COMPLETED -> {
                }

                else -> {}
            }
        }
    }

    fun writeToTrack(audio: ByteArray) {
        // While recording, nothing reaches the AudioTrack. Otherwise data is written only while it
        // is initialized and playing, and write errors are dropped.
        if (recording) recorder?.write(audio)
        else if (audioTrack?.state == AudioTrack.STATE_INITIALIZED && audioTrack?.playState == AudioTrack.PLAYSTATE_PLAYING) {
            runCatching {
                audioTrack?.write(audio, 0, audio.size)
            }
        }
    }

    fun reset() {
        // Clearing playing ends the loop, and IDLE makes the write thread release everything.
        playing = false
        (sampler.processor as SoundTouchWrapper).engine.clear()
        changeState(PlayState.IDLE)
    }

    var ticker = ProgressTicker(this)

    fun cancelProgressUpdates() {
        // The ticker is posted only when currentTrack is set, so there is nothing to remove
        // otherwise.
        if (currentTrack == null) return
        handler.removeCallbacks(ticker)
    }

    @Synchronized
    fun seekTo(position: Long, callback: (() -> Unit)?) {
        // The field keeps the plain offset, and the local copy below adds selection offsets for
        // seeking.
        playedBytes = AudioSizeCalculator.msToBytes(position, sampleRate, channels)

        var playedBytes = playedBytes
        //限定范围时要加上各区间的起始点
        if (tracks.size > 0 && tracks[0].limit == Limit.SELECTED)
            playedBytes += tracks.sumOf { AudioSizeCalculator.msToBytes(it.selectionStart, it.sampleRate, it.channels) }
        //保证是2的倍数
        if (playedBytes % 2 != 0L) playedBytes--
        val bakState = state
        // pause runs this at once when not playing, and otherwise from the write thread after its
        // loop ends. Tracks are repositioned only with no read in progress.
        pause {
            if (playedBytes == 0L) {
                tracks.forEach { it.pcmSeek(0L) }
                if (bakState == PlayState.STARTED) play(playMode)
                callback?.invoke()
            } else synchronized(this) {
                when (playMode) {
                    MixMode.CONTINUED, MixMode.MUTE_SECTION -> {
                        var start = playedBytes
                        // The offset is spread over tracks in order. ALL tracks of 1000 and 3000
                        // bytes with offset 2500 end at 1000 and 1500, and later tracks go to 0.
                        for (index in tracks.indices) {
                            val task = tracks[index]
                            task.apply {
                                if (limit == Limit.ALL) {

                                    if (start <= 0L) task.pcmSeek(0L)
                                    else if (start > byteSize()) {
                                        task.pcmSeek(byteSize())
                                        start -= byteSize()
                                    } else {
                                        task.pcmSeek(start)
                                        start = 0L
                                    }
                                } else if (limit == Limit.SELECTED) {
                                    if (start <= 0L) {
                                        task.pcmSeek(0L)
                                    } else {
                                        val taskSelectedLength =
                                            AudioSizeCalculator.msToBytes(selectionEnd, this@PcmPlayer.sampleRate, this@PcmPlayer.channels)
                                        if (start > taskSelectedLength) {
                                            task.pcmSeek(taskSelectedLength)
                                            start -= taskSelectedLength
                                        } else {
                                            task.pcmSeek(start)
                                            start = 0
                                        }
                                    }

                                }
                            }
                        }
                    }

                    MixMode.MIX_SHORTEST, MixMode.MIX_LONGEST -> {
                        //无论从哪个位置开始,读取的字节数是一样的
                        tracks.forEach { task ->
                            if (task.limit == Limit.ALL)
                                // Every mixed track gets the same offset, clamped to its own size.
                                task.pcmSeek(if (playedBytes <= task.byteSize()) playedBytes else task.byteSize())
                            else if (task.limit == Limit.SELECTED)
                                task.pcmSeek(if (playedBytes <= task.byteSize()) playedBytes else task.byteSize())
                        }
                    }

                    else -> {}
                }
                AppExecutor.execute { currentTrack?.onProgress(currentPosition, totalLength) }
                (sampler.processor as SoundTouchWrapper).flush()
                when (bakState) {
                    PlayState.COMPLETED, PlayState.IDLE -> {
                        // The state becomes READY rather than staying COMPLETED, so the next play
                        // keeps this position instead of restarting from zero.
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
        // The callback is stored before the state change so the write thread finds it when its
        // loop ends.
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
        playedBytes = 0L
        changeState(PlayState.STOPPED)
        // With no write thread running, the rewind happens here. Otherwise the thread does it in
        // its STOPPED cleanup.
        if (!playing) {
            tracks.forEach { it.pcmSeek(0L) }
            (sampler.processor as SoundTouchWrapper).flush()
            callback?.invoke()
        } else {
            playing = false
        }
    }

}
