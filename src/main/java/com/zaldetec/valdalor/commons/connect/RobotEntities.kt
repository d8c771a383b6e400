/*
 * Holds robot-side state for the UI: device status with error lookup, history records, atomizer
 * status, position, connection state and address. Status and AtomizerStatus extend BaseObservable
 * for data binding and keep a timestamp twice, as the raw ISO string and as a localized display
 * string. Error text is looked up through ErrorLogXmlParser, first in the device language, then in
 * English, and falls back to "CODE: [n]". In both observable classes only the errorCode setter
 * calls notifyChange, so changing message or timestamp alone does not refresh bindings.
 */
package com.zaldetec.valdalor.commons.connect

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.zaldetec.valdalor.commons.ConvertDateFromISO
import com.zaldetec.valdalor.commons.convertDateToISO
import com.zaldetec.valdalor.commons.dateFromIsoDate
import com.zaldetec.valdalor.commons.isToOld
import com.zaldetec.valdalor.commons.trac.ErrorLogXmlParser
import com.zaldetec.valdalor.commons.trac.model.ErrorGroup
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class RobotEntities {
    companion object {
        /**
         * Joins a long date and a short time in the default locale with one space between them.
         */
        fun DateToString(d: Date): String {
            val defaultLocale = Locale.getDefault()
            val DF = DateFormat.getDateInstance(DateFormat.LONG, defaultLocale)
            val TF = DateFormat.getTimeInstance(DateFormat.SHORT, defaultLocale)
            return DF.format(d) + " " + TF.format(d)
        }
    }

    /**
     * As a data class, equality and copy use only _statusCode, so two Status objects with the same
     * code but different dates or errors compare equal.
     */
    data class Status(val _statusCode: Int): BaseObservable() {
        /**
         * From an ISO string, the raw value is kept and the display text comes from
         * ConvertDateFromISO.
         */
        constructor(statusCode: Int, date: String): this(statusCode){
            _iso_date = date
            _ts = ConvertDateFromISO(date)
        }
        /**
         * From a Date, the conversion runs the other way: the ISO string is built with
         * convertDateToISO and the display text with DateToString.
         */
        constructor(statusCode: Int, date: Date): this(statusCode){
            _iso_date = convertDateToISO(date, false)
            _ts = DateToString(date)
        }
        constructor(statusCode: Int, date: String, errorCode: Int): this(statusCode, date) {
            this._errorCode = errorCode
            findErrorMessage()
        }
        constructor(statusCode: Int, date: String, errorCode: Int, message: Int): this(statusCode, date, errorCode) {
            this._message = message
        }

        /**
         * This placeholder stays when only the primary constructor is used.
         */
        var _ts: String = "-- -- --"
        var _iso_date: String? = null
        var _errorCode: Int = 0
        var _message: Int = 0

        @get:Bindable val status: Int
            get() = _statusCode

        @get:Bindable  var errorCode: Int
            get() = _errorCode
            set(value) {
                // notifyChange refreshes every bindable property, so error and errorMessage follow
                // the new code as well.
                if(_errorCode != value) {
                    _errorCode = value
                    notifyChange()
                }
            }
        /**
         * Any code outside the listed set counts as paused, e.g. 3 is paused and 2 is not.
         */
        val isPaused: Boolean
            get() = _statusCode !in listOf(1, 2, 6, 7, 8, 11)

        @get:Bindable var message: Int
            get() = _message
            set(value) {
                if(_message != value) {
                    _message = value
                }
            }
        @get:Bindable var  timestamp: String
            get() = _ts
            set(value) {if(_ts != value) {
                _ts = value
            }}

        @get:Bindable val error: Boolean
            get() = _errorCode != 0

        /**
         * Recomputed on every read, so it follows the current locale and error code.
         */
        @get:Bindable val errorMessage: String
            get() = findErrorMessage()

        /**
         * Returns an empty string when the code is 0. Example: code 1012 with no entry in either
         * language gives "CODE: [1012]".
         */
        private fun findErrorMessage(): String {
            if(error) {
                val lang =  Locale.getDefault().language.lowercase()
                var err: ErrorGroup.ErrorItem = ErrorLogXmlParser.getError(_errorCode, lang)
                if (err.isNull())
                    err = ErrorLogXmlParser.getError(_errorCode, "en")

                if(!err.isNull())
                    return err.description!!
                else
                    return "CODE: [$_errorCode]"
            }
            return ""
        }

        /**
         * True only for error code 1012.
         */
        val isStolen: Boolean
            get() = error && errorCode == 1012
    }
    data class HistoryRecords(val _statusCode: Int, val timestamp: String, val duration: Int) {
        /**
         * Converted once at construction, so it does not follow later locale changes.
         */
        val ts: String = ConvertDateFromISO(timestamp)
    }

    data class AtomizerStatus(val _statusCode: Int): BaseObservable() {
        constructor(statusCode: Int, date: String): this(statusCode){
            _iso_date = date
            _ts = ConvertDateFromISO(date)
        }
        constructor(statusCode: Int, date: String, message: Int = 0): this(statusCode, date){
            _message = message
            findErrorMessage()
        }
        var _ts: String = "-- -- --"
        var _iso_date: String? = null
        private var _message: Int = 0

        /**
         * Negative codes are shown as 0 (-1 becomes 0), while isUndetected still reads the raw -1.
         */
        @get:Bindable val status: Int
            get() = if (_statusCode < 0) 0 else _statusCode

        @get:Bindable var  timestamp: String
            get() = _ts
            set(value) {if(_ts != value) {
                _ts = value
            }}

        /**
         * errorCode and message share the _message field here, so setting either one changes both.
         */
        @get:Bindable var errorCode: Int
            get() = _message
            set(value) {
                if(_message != value) {
                    _message = value
                    notifyChange()
                }
            }
        @get:Bindable var message: Int
            get() = _message
            set(value) {if(_message != value) {
                _message = value
            }}

        /**
         * The error flag depends only on status 4, and the code to look up comes from _message.
         */
        @get:Bindable val error: Boolean
            get() =  _statusCode == 4

        @get:Bindable val errorMessage: String
            get() = findErrorMessage()

        // Undetected when the status is -1 or the last report is older than 7 days
        val isUndetected: Boolean
            get() = _statusCode == -1 || _iso_date?.let { iso ->
                dateFromIsoDate(iso)?.let { isToOld(it, 7) } } ?: false

        private fun findErrorMessage(): String {
            if(error) {
                val lang =  Locale.getDefault().language.lowercase()
                var err: ErrorGroup.ErrorItem = ErrorLogXmlParser.getError(_message, lang)
                if (err.isNull())
                    err = ErrorLogXmlParser.getError(_message, "en")

                if (!err.isNull())
                    return err.description!!
                else
                    return "CODE: [$_message]"
            }
            return ""
        }
    }
    data class Position(val _latitude: Double, val _longitude: Double) : BaseObservable() {
        @get:Bindable val latitude: Double
            get() = this._latitude
        @get:Bindable val longitude: Double
            get() = this._longitude
        /**
         * A coordinate that is NaN or exactly 0.0 makes the position invalid, e.g. (0.0, 12.5).
         */
        @get:Bindable val validPosition: Boolean
            get() = !(_latitude.isNaN() || _longitude.isNaN() || _latitude == 0.0 || _longitude == 0.0)
        /**
         * Produces "lat,lon" with no space, e.g. "45.1,7.6".
         */
        override fun toString(): String {
            return latitude.toString() + "," + longitude.toString()
        }
    }
    data class ConnectionStatus(val _state: ConnectionState): BaseObservable() {
        @get:Bindable val state: ConnectionState
            get() = _state
        val connected: Boolean
            get() = _state == ConnectionState.CONNECTED
    }

    data class Address(val street: String, val city: String, val state: String, val zipcode: String, val country: String)
}
