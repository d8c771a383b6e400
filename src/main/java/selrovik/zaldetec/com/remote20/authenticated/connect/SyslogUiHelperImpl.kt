/*
 * Supplies the display side of a syslog event list: a color and a text for each event's status
 * code, read from app resources through the held Context, plus a toast for failures. Error events
 * win in both mappings: they get the error color, and their text comes from ErrorLogXmlParser by
 * status and device country. Other events are matched by status code. The two mappings do not
 * cover the same codes: 9968 and 9969 have text but fall to color 0.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect

import android.content.Context
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.zaldetec.valdalor.commons.toast
import com.zaldetec.valdalor.commons.trac.ErrorLogXmlParser
import it.valsavik.ambrogiolibrary.syslog.SyslogBaseHelper
import it.valsavik.ambrogiolibrary.syslog.SyslogEvent
import it.valsavik.ambrogiolibrary.syslog.SyslogUiHelper
import selrovik.zaldetec.com.remote20.R
import java.util.Locale

/**
 * context serves every string and color lookup below; owner is only handed to the base class.
 */
class SyslogUiHelperImpl(val context:Context,owner:SyslogUiHelper.SyslogUiHelperOwner) : SyslogBaseHelper(owner) {
    /**
     * Always false, so event details are turned off for this helper.
     */
    override val showEventDetail: Boolean
        get() = false

    // Tells the user of a syslog failure with the given title; the animation is not shown in a toast.
    fun showSnackbar(@StringRes title: Int, @RawRes animation: Int) {
        context.toast(title)
    }


    // Maps the syslog status code to its display color
    override fun getColor(event: SyslogEvent):Int{
        // The first matching branch wins, and isError is tested before any status, so an error
        // event with status 5 gets the error color and not the working color.
        return if(event.isError) getColor(R.color.syslog_error)
        else if(event.status== 1)
            getColor(R.color.syslog_others)

        else if (event.status== 3)
            getColor(R.color.syslog_charging)

        else if(event.status== 4||
            event.status== 13||
            event.status== 2||
            event.status== 9963||
            event.status== 9962||
            event.status== 9961||
            event.status== 14)
            // Status codes 2, 4, 13 and 14 and 9961–9963 share the pause color, although getState
            // gives them different texts (pause while charging, pause, standby, done, cycle
            // timeout, cycle end, area done).
            getColor(R.color.syslog_pause)

        else if(event.status== 5)
            getColor(R.color.syslog_working)

        else if(event.status== 6)
            getColor(R.color.syslog_no_signal)
        else if(event.status== 7)
            getColor(R.color.syslog_go_to_station)

        else  if(event.status== 8)
            getColor(R.color.syslog_go_to_area)

        else if(event.status== 9)
            getColor(R.color.syslog_border_cut)
        else if(event.status== 12)
            getColor(R.color.syslog_no_gps_signal)
        else if(event.status== 0)
            getColor(R.color.syslog_shut_down)
        else if(event.status== 9999||
            event.status== 9998)
            // The rain codes 9999 and 9998 share the color of status 1.
            getColor(R.color.syslog_others)
        else if(event.status== 9992)
            getColor(R.color.syslog_error)
        else if( event.status== 9960||
            event.status== 9959||
            event.status== 9958||
            event.status== 9957||
            event.status== 9955||
            event.status== 9954||
            event.status== 9956||
            event.status== 9964||
            event.status== 9965

            )
            // Codes 9954–9960, 9964 and 9965 get the command color. Any code not listed returns 0,
            // which as an ARGB color is fully transparent.
            getColor(R.color.syslog_command)
        else 0
    }

    // Maps the syslog status code to its display text
    override fun getState(event:SyslogEvent):String{
        // Passes the country code of the default locale, not its language, to the title lookup.
        val lang= Locale.getDefault().country
        return when {
            // An error code with no title in the parser yields an empty string.
            event.isError -> ErrorLogXmlParser.findTitle(event.status, lang) ?: ""
            event.status == 2 -> getString(R.string.robot_status_pause_while_charging)
            event.status == 3 -> getString(R.string.robot_status_charge)
            event.status== 1 -> getString(R.string.robot_status_charge_manual)
            event.status== 4 -> getString(R.string.robot_status_pause)
            event.status== 5 -> getString(R.string.robot_status_work)
            event.status==6 -> getString(R.string.robot_status_no_signal)
            event.status==7-> getString(R.string.robot_status_goto_station)
            event.status==8 -> getString(R.string.robot_status_goto_area)
            event.status==9 -> getString(R.string.robot_status_border_cut)
            event.status==14 -> getString(R.string.robot_status_done)
            event.status==9963 -> getString(R.string.robot_status_area_done)
            event.status==9961 -> getString(R.string.robot_status_cycle_timeout)
            event.status==9962 -> getString(R.string.robot_status_cycle_end)
            event.status==13 -> getString(R.string.robot_status_work_standby)
            event.status==12 -> getString(R.string.robot_status_no_gps)
            event.status==0-> getString(R.string.robot_status_shutdown)
            event.status==9999 -> getString(R.string.robot_status_raining)
            event.status==9998 -> getString(R.string.robot_status_no_raining)
            // 9955 maps to the same go_away text as 9960.
            event.status==9960 -> getString(R.string.go_away)
            event.status==9959 -> getString(R.string.closed_area)
            event.status==9958 -> getString(R.string.work)
            event.status==9957 -> getString(R.string.charge)
            event.status==9955 -> getString(R.string.go_away)
            event.status==9954 -> getString(R.string.start_stop_button)
            event.status==9964->getString(R.string.work_until)
            event.status==9965 ->getString(R.string.charge_until)
            event.status==9956 ->getString(R.string.border_cut)
            event.status==9968 -> getString(R.string.chasm)
            event.status==9969 -> getString(R.string.no_grass)
            // The branch order only matters for isError; status codes are compared exactly, so
            // each appears at most once.
            event.status==9992 -> getString(R.string.charge_failed)
            else -> getString(R.string.unknown) + "-" + event.status
        }
    }

    private fun getString(id:Int):String{
        return context.getString(id)
    }
    private fun getColor(id:Int):Int{
        return context.resources.getColor(id)
    }

}
