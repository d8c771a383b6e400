/*
 * Starts email and share screens. One call turns an intent into a mailto message with subject and
 * body. Two others use ShareCompat to build share intents that carry files as FileProvider content
 * URIs under the given authority. Each call starts its activity right away. When no app can take
 * the intent, it prints the exception and shows the cannot_find_email_application toast instead of
 * throwing.
 */
package com.zaldetec.valdalor.commons

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider

import java.io.File

object EmailUtils {

    /**
     * Rewrites the receiver intent's action, data and extras in place. As a member extension of
     * EmailUtils, it can only be called with EmailUtils in scope, for example inside
     * with(EmailUtils).
     */
    fun Intent.composeEmail(activity: Activity,
                            emailAddress: String,
                            subject: String,
                            bodyText: String) {

        action = Intent.ACTION_SENDTO
        data = Uri.parse("mailto:$emailAddress")

        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, bodyText)

        try {
            activity.startActivity(this)
        }
        catch (exception: ActivityNotFoundException) {
            exception.printStackTrace()

            Toast.makeText(
                activity, R.string.cannot_find_email_application, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Does nothing when files is null. An empty array still opens the share screen, with an empty
     * URI list under EXTRA_STREAM.
     */
    fun composeEmailWithAttachment(context: Context, autority: String,
                                   subject: String,
                                   files: Array<File>?, mimetype: String) {

        val builder = ShareCompat.IntentBuilder(context)
            .setSubject(subject)
            .addEmailTo("")

        val uris = arrayListOf<Uri>()
        if (files != null) {
            files.forEach {
                // Each file becomes a content URI, and autority must name a FileProvider that the
                // app declares.
                val uri = FileProvider.getUriForFile(context, autority, it)
                builder.addStream(uri)
                uris.add(uri)
            }

            val intent = builder.intent
            // A single URI stays as the builder set it; otherwise the URIs go in as one list under EXTRA_STREAM.
            if (uris.size != 1) {
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Set after the intent is taken from the builder, so mimetype is the type the
            // receiving app sees.
            intent.type = mimetype

            try {
                context.startActivity(intent)
            }
            catch (exception: ActivityNotFoundException) {
                exception.printStackTrace()

                Toast.makeText(
                    context, R.string.cannot_find_email_application, Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Shares one file with body text. A null imgFile means no intent is built or started.
     */
    fun composeEmailWithImage(context: Context, autority: String,
                              subject: String,
                              message: String,
                              imgFile: File?, mimetype: String) {

        val builder = ShareCompat.IntentBuilder(context)
            .setSubject(subject)
            .addEmailTo("")

        imgFile?.let {
            val uri = FileProvider.getUriForFile(context, autority, imgFile)
            builder.addStream(uri)

            val intent = builder.intent
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_TEXT, message)
            intent.type = mimetype

            try {
                context.startActivity(intent)
            } catch (exception: ActivityNotFoundException) {
                exception.printStackTrace()

                Toast.makeText(
                    context, R.string.cannot_find_email_application, Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
