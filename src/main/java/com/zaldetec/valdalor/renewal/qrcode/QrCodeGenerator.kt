/*
 * Renders text as a 500 by 500 QR code PNG in a qrcodes folder under the given root, always using
 * the same file name. Each call deletes the previous image first, so at most one image exists and
 * an earlier returned File now refers to the new image or to nothing.
 */
package com.zaldetec.valdalor.renewal.qrcode

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.io.File

class QrCodeGenerator(rootDir: File) {

    companion object {
        const val ROOT_FOLDER = "qrcodes"
        const val FILE_NAME = "qrCode.png"
    }

    private val mRootFolder = File(rootDir.path + File.separator + ROOT_FOLDER)
    private var mQrImageFile: File? = null

    init {
        if (!mRootFolder.exists()) {
            mRootFolder.mkdirs()
        }
    }

    fun createQrCode(text: String): File? {
        // Cleared first so that a failed encode or write returns null instead of the last file.
        mQrImageFile = null

        val file = File(mRootFolder.path + File.separator + FILE_NAME)
        if (file.exists()) {
            file.delete()
        }

        try {
            val bitMatrix = MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 500, 500)
            val bitmap = BarcodeEncoder().createBitmap(bitMatrix)
            file.writeBitmap(bitmap, Bitmap.CompressFormat.PNG, 100)
            mQrImageFile = file
        } catch (e: Exception) {
            e.printStackTrace()
            mQrImageFile = null
        }
        return mQrImageFile;
    }
}
