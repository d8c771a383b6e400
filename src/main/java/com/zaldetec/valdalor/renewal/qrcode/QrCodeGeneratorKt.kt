/*
 * Compresses a bitmap into a file, overwriting any old contents, and closes the stream through
 * use.
 */
@file:JvmName("QrCodeGeneratorKt")

package com.zaldetec.valdalor.renewal.qrcode

import android.graphics.Bitmap
import java.io.File

fun File.writeBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int) {
    outputStream().use { out ->
        bitmap.compress(format, quality, out)
        out.flush()
    }
}
