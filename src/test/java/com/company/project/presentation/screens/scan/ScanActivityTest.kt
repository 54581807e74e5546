/*
 * Checks that the scan screen returns the code the camera sees. The test registers a back camera
 * mounted at 90°, waits until the scanner view has opened it and been laid out, and builds a
 * synthetic preview frame. That frame holds a QR code drawn into the scanner's framing rectangle.
 * Feeding it to onPreviewFrame must make the screen finish with RESULT_OK and the decoded text
 * under "QR_CODE".
 */
package com.company.project.presentation.screens.scan

import android.app.Activity
import android.hardware.Camera
import android.widget.FrameLayout
import com.company.project.AppTest
import com.company.project.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.util.concurrent.TimeUnit
import me.dm7.barcodescanner.core.BarcodeScannerView
import me.dm7.barcodescanner.core.CameraWrapper
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLooper

class ScanActivityTest : AppTest() {

    @After
    fun removeCamera() = ShadowCamera.clearCameraInfo()

    /** The NV21 frame a back camera mounted at 90° gives when it sees [text] as a QR code inside the scanner's frame. */
    private fun frameShowing(text: String, scanner: ZXingScannerView, camera: Camera): ByteArray {
        val size = camera.parameters.previewSize
        val (cameraWidth, cameraHeight) = size.width to size.height
        // In portrait the view turns the frame upright, so its framing rect is in upright coordinates.
        val rect = scanner.getFramingRectInPreview(cameraHeight, cameraWidth)
        val side = minOf(rect.width(), rect.height())
        val qr = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
        // NV21 is a full Y plane of width times height bytes followed by interleaved chroma of
        // half that size, hence width*height*3/2. Luma -1 is 0xFF, white, and chroma -128 is 0x80,
        // no colour.
        val frame = ByteArray(cameraWidth * cameraHeight * 3 / 2) { if (it < cameraWidth * cameraHeight) -1 else -128 }
        for (row in 0 until side) for (col in 0 until side) if (qr[col, row]) {
            // Maps upright pixel (col, row) back into the unrotated camera frame: the upright row
            // becomes camera x, and the upright column counts up from the bottom camera row. For
            // example, with cameraHeight 480 and rect.left 100, col 0 lands on camera row 379.
            val x = rect.top + row
            val y = cameraHeight - 1 - (rect.left + col)
            // Luma 0 makes each dark QR module black on the white background.
            frame[y * cameraWidth + x] = 0
        }
        return frame
    }

    @Test
    fun returnsTheCodeInTheCameraFrame() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        val scan = launch(ScanActivity::class.java)
        val scanner = scan.findViewById<FrameLayout>(R.id.content_frame).getChildAt(0) as ZXingScannerView
        // mCameraWrapper is a private field of BarcodeScannerView, read by reflection to reach the
        // opened camera.
        val wrapper = BarcodeScannerView::class.java.getDeclaredField("mCameraWrapper").apply { isAccessible = true }
        waitUntil {
            // Each poll advances the looper 16 ms, until the camera is open and the view has a
            // width for the framing rectangle.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            wrapper.get(scanner) != null && scanner.width > 0
        }
        val camera = (wrapper.get(scanner) as CameraWrapper).mCamera

        // The frame is fed straight into the preview callback, standing in for a frame delivered
        // by the camera.
        scanner.onPreviewFrame(frameShowing("QR1001", scanner, camera), camera)
        waitUntil { scan.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        assertEquals("QR1001", shadowOf(scan).resultIntent.getStringExtra("QR_CODE"))
    }
}
