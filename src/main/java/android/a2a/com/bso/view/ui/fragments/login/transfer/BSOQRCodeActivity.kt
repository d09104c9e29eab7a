/*
 * Scans a QR code with the camera, splits its text on "#" into an account and Arabic and English
 * merchant names, and passes them to PurchasePaymentFragment, started for a result. When that
 * screen returns, this one finishes. onCreate adds the scanner to the container at once if camera
 * permission is already held; otherwise it asks for it, and onRequestPermissionsResult then adds
 * the scanner or closes the screen. onResume registers this activity as the result handler and
 * starts the camera, and onPause stops it. A code that cannot be split into three parts shows an
 * error dialog and resumes scanning.
 */
package android.a2a.com.bso.view.ui.fragments.login.transfer

import android.Manifest
import android.a2a.com.bso.R
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.core.ViewFinderView
import me.dm7.barcodescanner.zbar.Result
import me.dm7.barcodescanner.zbar.ZBarScannerView
import unnamed.DialogHelper
import unnamed.ViewIds

class BSOQRCodeActivity : AppCompatActivity(), ZBarScannerView.ResultHandler {

    /**
     * Request code that onRequestPermissionsResult matches to recognise the reply to the camera
     * permission request.
     */
    private val permissionRequestCode = 1
    lateinit var mScannerView: ZBarScannerView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_scan_qr)
        // Assigned before the permission check so the lateinit field is set even while permission
        // is still being requested, since onResume and onPause use it in either case.
        mScannerView = object : ZBarScannerView(applicationContext) {
            override fun createViewFinderView(context: Context): IViewFinder {
                return CornerViewFinderView(this@BSOQRCodeActivity.applicationContext)
            }
        }
        if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            mScannerView = object : ZBarScannerView(applicationContext) {
                override fun createViewFinderView(context: Context): IViewFinder {
                    return CornerViewFinderView(this@BSOQRCodeActivity.applicationContext)
                }
            }
            findViewById<FrameLayout>(ViewIds.container).addView(mScannerView)
        } else {
            // In this branch the scanner view is only added to the layout after the user grants
            // permission, in onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), permissionRequestCode)
        }
    }

    override fun onPause() {
        super.onPause()
        mScannerView.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        if (mScannerView != null) {
            mScannerView.setResultHandler(this)
        } else {
            mScannerView = object : ZBarScannerView(applicationContext) {
                override fun createViewFinderView(context: Context): IViewFinder {
                    return CornerViewFinderView(this@BSOQRCodeActivity.applicationContext)
                }
            }
            mScannerView.setResultHandler(this)
        }
        // Starts the preview each time the activity comes to the foreground; onPause stops it so
        // the camera is released while the screen is hidden.
        mScannerView.startCamera()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            permissionRequestCode -> {
                // An empty grantResults array, as for a cancelled request, counts as a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mScannerView = object : ZBarScannerView(applicationContext) {
                        override fun createViewFinderView(context: Context): IViewFinder {
                            return CornerViewFinderView(context)
                        }
                    }
                    findViewById<FrameLayout>(ViewIds.container).addView(mScannerView)
                } else {
                    Toast.makeText(this, getString(R.string.NoCamerapermission), Toast.LENGTH_SHORT).show()
                    // Without the camera there is nothing to scan, so the screen closes after the
                    // toast.
                    finish()
                }
            }

        }
    }

    override fun handleResult(rawResult: Result?) {
        try {
            val purchaseI = Intent(this, PurchasePaymentFragment::class.java)
            // Payload format: account#merchant name (Arabic)#merchant name (English)
            val dataResultsF = rawResult!!.contents.toString().split("#")
            purchaseI.putExtra("accto", dataResultsF[0])
            purchaseI.putExtra("mearchantnameAr", dataResultsF[1])
            purchaseI.putExtra("mearchantnameEn", dataResultsF[2])
            // Whatever result comes back for request code 1, onActivityResult closes this screen.
            startActivityForResult(purchaseI, 1)

        } catch (ex: Exception) {
            DialogHelper.create(this).showErrorDialog(getString(R.string.invalid_qr_code))
            if (mScannerView != null) {
                // Registers this handler again and resumes the preview so another code can be
                // scanned after the error dialog.
                mScannerView.setResultHandler(this)
            } else {
                mScannerView = object : ZBarScannerView(applicationContext) {
                    override fun createViewFinderView(context: Context): IViewFinder {
                        return CornerViewFinderView(this@BSOQRCodeActivity.applicationContext)
                    }
                }
                mScannerView.setResultHandler(this)
            }
            // Resumes the preview so that the next scanned code is again passed to this handler
            // after the error.
            mScannerView.resumeCameraPreview(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Finishes regardless of requestCode or resultCode, so returning from the purchase screen
        // always ends the scan flow.
        finish()
    }

    /**
     * View finder supplied to each scanner through createViewFinderView; it keeps the library's
     * finder but changes how its border is drawn.
     */
    class CornerViewFinderView(context: Context) : ViewFinderView(context) {

        init {
            configureBorder()
        }

        private fun configureBorder() {
            // mBorderPaint is the inherited paint for the finder border; bevelled joins and a
            // 45-pixel CornerPathEffect round off its corners.
            this.mBorderPaint.apply {
                strokeJoin = Paint.Join.BEVEL
                pathEffect = CornerPathEffect(45F)
            }
        }
    }
}
