package com.belrirex.app.android.voicesearch

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord

// The user says [text]: the microphone (granted) hears a short loud stretch, then silence, and the speech service
// stand-in recognises [text]. The voice screens bind it by its class; as the system does, the service the manifest
// declares for that intent is created and its binder handed to them (Robolectric creates no bound services itself)
fun speak(text: String) {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    val bind = Intent(app, SpeechService::class.java)
    // Fails here if the manifest declares no service for this intent; the binding below needs its
    // declared component name.
    val declared = app.packageManager.resolveService(bind, 0)!!.serviceInfo
    val service = Robolectric.buildService(SpeechService::class.java, bind).create().get()
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(declared.packageName, declared.name), service.onBind(bind))
    System.setProperty(SpeechService.SPEECH_TEXT_PROPERTY, text)
    var start = 0L
    ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
        override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
            // Each read takes about 20 ms, so the recogniser gets audio at roughly a real pace and
            // the windows below are in wall-clock time.
            Thread.sleep(20)
            // The clock starts at the first read, not at speak(), so time spent setting up screens
            // does not use up the loud stretch.
            if (start == 0L) start = System.currentTimeMillis()
            // 300 ms of quiet, then 300 ms of loud (every byte 0x40), then zero bytes, silence,
            // for as long as reads go on.
            val loud = System.currentTimeMillis() - start in 300..600
            audioData.fill(if (loud) 0x40 else 0, offsetInBytes, offsetInBytes + sizeInBytes)
            return sizeInBytes
        }
    })
}

/**
 * System properties and the audio source outlive a test; clearing both keeps one test's speech out
 * of the next.
 */
fun stopSpeaking() {
    ShadowAudioRecord.clearSource()
    System.clearProperty(SpeechService.SPEECH_TEXT_PROPERTY)
}
