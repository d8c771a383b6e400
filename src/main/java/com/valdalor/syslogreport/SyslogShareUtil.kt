/*
 * Serializes a SyslogDoc to JSON in a single file under the app's syslog_files directory, then
 * offers a Uri through an email share intent. shareDoc returns a File while shareFilesByEmail
 * takes a Uri, so the caller converts between them before sharing.
 */
package com.valdalor.syslogreport

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.core.app.ShareCompat

import com.valdalor.syslogreport.model.SyslogDoc
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.io.appendText

object SyslogShareUtil {


    @Throws(IOException::class)
    fun shareDoc(context: Context, doc: SyslogDoc): File {

        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()


        val formatdate = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM)
        val formattime = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT)
        // Spaces in the locale-formatted date and time become underscores so the text can sit in a
        // file name; other characters stay as formatted.
        val currentdate = formatdate.format(Date()).replace(" ","_")
        val currenttime = formattime.format(Date()).replace(" ","_")

        // The name joins date, time and robot serial, separated by underscores, with a .json
        // suffix.
        val logfile = currentdate + "_" + currenttime + "_" + doc.factory.robot_serial + ".json"

        val syslogfilesdir = File(context.filesDir,"syslog_files")

        if (!syslogfilesdir.exists()) {
            syslogfilesdir.mkdirs()
        }

        //delete old generated files
        syslogfilesdir.listFiles()?.forEach {
            it.delete()
        }

        val file = File(syslogfilesdir,logfile).apply {

            // appendText creates the new file and writes the whole JSON document in one call.
            appendText(
                moshi.adapter(SyslogDoc::class.java).toJson(doc)
            )

        }

        return file

    }

    fun shareFilesByEmail(context: Context, uri: Uri?, subject: String, body: String) {
        // A null Uri returns without starting any share.
        if (uri == null) {
            return
        }
        val intentBuilder = ShareCompat.IntentBuilder(context)
            .setSubject(subject)
            .addEmailTo("")
            .setType("*/*")
            .apply {
                intent.putExtra(Intent.EXTRA_TEXT, body)
                // Grants the receiving app read access to the attached stream Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addStream(uri)
            }
        try {
            context.startActivity(intentBuilder.intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "cannot share", Toast.LENGTH_SHORT).show()
        }
    }


}
