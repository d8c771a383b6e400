package it.valsavik.ambrogiolibrary.commonutilities

import android.content.Context
import com.zaldetec.valdalor.commons.trac.ErrorLogXmlParser
import it.valsavik.ambrogiolibrary.database.model.AmbrogioLog

/**
 * Texts of a robot's log entries from the error log database (ErrorLogXmlParser), in the
 * language of the device.
 */
class LogUtils(private val context: Context) {

    private val country: String
        get() = context.resources.configuration.locales[0].language

    fun getRecordTitle(error: AmbrogioLog.ErrorLog): String =
        ErrorLogXmlParser.getError(error.code, country).description ?: ErrorLogXmlParser.findTitle(error.code, country).orEmpty()

    fun getErrorCause(error: AmbrogioLog.ErrorLog?): String =
        error?.let { ErrorLogXmlParser.getError(it.code, country).cause }.orEmpty()

    fun getErrorSolving(error: AmbrogioLog.ErrorLog?): String =
        error?.let { ErrorLogXmlParser.getError(it.code, country).solving }.orEmpty()
}
