/*
 * Places a ZXing camera scanner inside the content frame and returns the first decoded code to the
 * caller. The camera starts in onResume and stops in onPause, so it runs only while the screen is
 * in the foreground. On a result, the text is returned as the "QR_CODE" extra with RESULT_OK, and
 * the activity finishes.
 */
package com.company.project.presentation.screens.scan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import com.company.project.R
import com.company.project.presentation.base.BaseActivity
import com.google.zxing.Result

import me.dm7.barcodescanner.zxing.ZXingScannerView

class ScanActivity : BaseActivity(), ZXingScannerView.ResultHandler {

    private var mScannerView: ZXingScannerView? = null

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        setContentView(R.layout.activity_scan)

        mScannerView = ZXingScannerView(this)
        findViewById<FrameLayout>(R.id.content_frame).addView(mScannerView)
    }

    override fun onResume() {
        super.onResume()
        mScannerView?.setResultHandler(this)
        mScannerView?.startCamera()
    }

    override fun onPause() {
        super.onPause()
        mScannerView?.stopCamera()
    }

    override fun handleResult(rawResult: Result) {
        mScannerView?.resumeCameraPreview(this)

        val data = Intent()
        // For a ZXing Result, toString gives the decoded text.
        data.putExtra("QR_CODE", rawResult.toString())
        setResult(Activity.RESULT_OK, data)
        finish()
    }

}
