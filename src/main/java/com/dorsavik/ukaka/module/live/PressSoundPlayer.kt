/*
 * Plays short sound assets through one shared SoundPool, each sound picked by its position in
 * soundFiles. Construction builds the pool and starts loading every file, and the load-complete
 * callback marks each slot as ready. play skips any slot that is not yet marked. One lock guards
 * the pool, id and ready arrays. After release clears them, the next play call rebuilds the pool
 * instead of playing, so that press makes no sound.
 */
package com.dorsavik.ukaka.module.live

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

class PressSoundPlayer(
    context: Context,
    private val soundFiles: Array<String>,
    private val volume: Float,
) {
    /**
     * Keeps the application context so the player holds no shorter-lived context.
     */
    private val context: Context = context.applicationContext
    private var soundPool: SoundPool? = null
    private var soundIds: IntArray? = null
    private var soundLoaded: BooleanArray? = null
    private val lock = Any()

    init {
        initSoundPool()
    }

    private fun initSoundPool() {
        synchronized(lock) {
            // Makes a repeat call a no-op while a pool exists, including the rebuild call from
            // play.
            if (soundPool != null) return

            val attrs = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

            val pool = SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(attrs)
                .build()

            soundPool = pool
            soundIds = IntArray(soundFiles.size)
            soundLoaded = BooleanArray(soundFiles.size)

            // The listener is registered before any load call, so no completion arrives without a
            // handler.
            pool.setOnLoadCompleteListener { _, id, status ->
                markLoaded(id, status)
            }

            for (index in soundFiles.indices) {
                loadSound(index)
            }
        }
    }

    private fun loadSound(index: Int) {
        try {
            context.assets.openFd(soundFiles[index]).use { afd ->
                soundIds?.let { soundIds ->
                    soundIds[index] = soundPool?.load(afd, 1) ?: 0
                }
            }
        } catch (e: Exception) {
            // A missing or unreadable asset leaves its slot unmarked, so play ignores that index.
            e.printStackTrace()
        }
    }

    private fun markLoaded(id: Int, status: Int) {
        synchronized(lock) {
            // SoundPool reports success as status 0; any other status leaves the slot not ready.
            if (status != 0) return
            val safeSoundIds = soundIds ?: return
            val safeSoundLoaded = soundLoaded ?: return
            // Maps the pool's sound id back to the array position, e.g. with ids [3, 4, 5] a
            // completion for id 5 marks slot 2.
            val index = safeSoundIds.indexOfFirst { it == id }
            if (index >= 0) {
                safeSoundLoaded[index] = true
            }
        }
    }

    fun play(index: Int) {
        synchronized(lock) {
            val pool = soundPool
            if (pool == null) {
                initSoundPool()
                return
            }

            val safeSoundIds = soundIds ?: return
            val safeSoundLoaded = soundLoaded ?: return

            // Out-of-range indexes and sounds still loading are dropped silently rather than
            // queued.
            if (index < 0 || index >= safeSoundIds.size || !safeSoundLoaded[index]) return
            // Same volume on both channels, priority 1, no loop, normal playback rate.
            pool.play(safeSoundIds[index], volume, volume, 1, 0, 1.0f)
        }
    }

    /**
     * Frees the pool; a later play call rebuilds it and reloads every file.
     */
    fun release() {
        synchronized(lock) {
            soundPool?.release()
            soundPool = null
            soundIds = null
            soundLoaded = null
        }
    }
}
