/*
 * Glide RequestManager extensions that load an image file by name from the "firmware" disk
 * directory given by FileManager, one as a Drawable and one decoded as a Bitmap.
 */
package selrovik.zaldetec.com.remote20.Utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

import it.valsavik.ambrogiolibrary.FileManager

import java.io.File

/**
 * Extension function to load image from firmware folder
 */
fun RequestManager.programIdImage(context: Context, image: String): RequestBuilder<Drawable> {
    return load("${FileManager.getDiskDir(context, "firmware").path}${File.separator}${image}")
}

fun RequestManager.mowerAsBitmap(context: Context, image: String): RequestBuilder<Bitmap> {
    // The path is the directory path, the platform separator and then image unchanged, so image
    // may also carry a subfolder, e.g. "icons/a.png".
    val fullPath = "${FileManager.getDiskDir(context, "firmware").path}${File.separator}${image}"
    return asBitmap().load(fullPath)
}
