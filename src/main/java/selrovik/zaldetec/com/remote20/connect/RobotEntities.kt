/*
 * Holds the data holders for a robot's status, history records, address, connection state and map
 * position, most of them data-binding observables. Status keeps both a display timestamp and an
 * ISO form of its date. Its error flag and error message are derived from errorCode, and the
 * message is looked up through ErrorLogXmlParser in the device language, then in English, then
 * shown as the raw code. Only errorCode's setter calls notifyChange, so changing timestamp or
 * message does not by itself refresh bound views.
 */
package selrovik.zaldetec.com.remote20.connect

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.zaldetec.valdalor.commons.connect.ConnectionState
import com.zaldetec.valdalor.commons.trac.ErrorLogXmlParser

import java.text.DateFormat
import java.util.Date
import java.util.Locale

import selrovik.zaldetec.com.remote20.Utils.DateUtils

class RobotEntities
{
    companion object
    {
        // Builds the default locale's long date and short time, joined by one space.
        fun DateToString(d:Date):String
        {
            val dt = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(d)
            val tm = DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(d)
            return "$dt $tm"
        }
    }

    data class Status(val _statusCode:Int):BaseObservable()
    {
        private var _iso_date:String? = null

        val status:Int
            @Bindable
            get() = _statusCode

        @get:Bindable
        var timestamp:String = "-- -- --"
            set(value) {
                if (field != value)
                    field = value
            }

        @get:Bindable
        var errorCode:Int = 0
            set(value) {
                if (field != value)
                {
                    field = value
                    // notifyChange marks every bindable property as changed, so the derived error
                    // and errorMessage are read again along with errorCode.
                    notifyChange()
                }
            }

        @get:Bindable
        var message:Int = 0
            set(value) {
                if (field != value)
                    field = value
            }


        val error:Boolean
            @Bindable
            get() = errorCode != 0

        val errorMessage:String
            @Bindable
            get() = findErrorMessage()

        constructor(statusCode:Int, date:String):this(statusCode)
        {
            _iso_date = date
            // The display text comes from converting the ISO string, while _iso_date keeps the
            // string as given.
            timestamp = DateUtils.ConvertDateFromISO(date)
        }

        constructor(statusCode:Int, date:Date):this(statusCode)
        {
            // Here the ISO form is derived from the Date, and timestamp uses DateToString's locale
            // format rather than ISO conversion.
            _iso_date = DateUtils.ConvertDateToISO(date, false)
            timestamp = DateToString(date)
        }

        constructor(statusCode:Int, date:String, errorCode:Int):this(statusCode, date)
        {
            this.errorCode = errorCode
            findErrorMessage()
        }

        constructor(statusCode:Int, date:String, errorCode:Int, message:Int):this(statusCode, date, errorCode)
        {
            this.message = message
        }

        // Looks up the description in the device language, falling back to English
        private fun findErrorMessage():String
        {
            // An errorCode of zero means no error, so the message is an empty string.
            if (error)
            {
                val locale = Locale.getDefault().language.lowercase(Locale.ROOT)
                var e = ErrorLogXmlParser.getError(errorCode, locale)
                if (e.isNull())
                    e = ErrorLogXmlParser.getError(errorCode, "en")

                // If neither lookup finds an entry, errorCode 42 yields "CODE: [42]". A found
                // entry with a null description yields an empty string.
                return if (!e.isNull()) e.description ?: "" else "CODE: [${errorCode}]"
            }
            return ""
        }
    }

    data class HistoryRecords(val _statusCode:Int, val timestamp:String, val duration:Int)
    {
        /**
         * Computed once at construction from the ISO timestamp, giving the display form next to
         * the raw value.
         */
        val ts:String = DateUtils.ConvertDateFromISO(timestamp)
    }


    data class Address(val street:String, val city:String, val state:String, val zipcode:String, val country:String)


    data class ConnectionStatus(val _state:ConnectionState): BaseObservable()
    {
        @get:Bindable
        val state:ConnectionState
            get() = _state

        /**
         * True only for the CONNECTED state. Unlike state, this property is not marked bindable.
         */
        val connected:Boolean
            get() = (_state == ConnectionState.CONNECTED)
    }

    data class Position(val _latitude:Double, val _longitude: Double):BaseObservable()
    {
        @get:Bindable
        val latitude:Double
            get() = _latitude

        @get:Bindable
        val longitude:Double
            get() = _longitude

        val validPosition:Boolean
            /**
             * Zero on either axis counts as no position, just like NaN. For example, (0.0, 12.5)
             * is invalid.
             */
            @Bindable
            get() = !_latitude.isNaN() && !_longitude.isNaN() && _latitude != .0 && _longitude != .0

        /**
         * Produces "latitude,longitude" with no space, for example "45.5,9.2".
         */
        override fun toString(): String = "$latitude,$longitude"
    }

}
