/*
 * Passes camera preview frames to a ZXing reader and finishes with the first decoded text as the
 * result. The camera view follows this activity's lifecycle. Decoding runs in the frame processor
 * callback, so the result is handed to the UI thread, and a volatile flag makes later frames
 * return at once after a hit.
 */
package com.welmenex.androidapp.module.zxing

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.frame.Frame

/**
 * Scans a QR code with the camera and returns its text as the "value" extra (bridge "scan").
 */
class CaptureActivity : AppCompatActivity() {
    private val reader = MultiFormatReader()

    @Volatile
    private var decoded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cameraView = CameraView(this)
        setContentView(cameraView)
        cameraView.setLifecycleOwner(this)
        cameraView.addFrameProcessor { decode(it) }
    }

    private fun decode(frame: Frame) {
        if (decoded || frame.dataClass != ByteArray::class.java) return
        val width = frame.size.width
        val height = frame.size.height
        // The whole frame is read as a luminance plane, with no cropping and no mirroring.
        val source = PlanarYUVLuminanceSource(frame.getData<ByteArray>(), width, height, 0, 0, width, height, false)
        // A frame with no readable code throws inside runCatching, which gives null, and the frame
        // is skipped.
        val text = runCatching { reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text }.getOrNull() ?: return
        decoded = true
        runOnUiThread {
            setResult(RESULT_OK, Intent().putExtra("value", text))
            finish()
        }
    }
}
