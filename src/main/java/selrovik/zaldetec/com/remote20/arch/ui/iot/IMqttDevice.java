/*
 * Defines the status codes an MQTT robot can report, as int constants 0 through 13. They are
 * grouped under the source-retained IntDef annotation RobotStatusDefs, so lint can check that
 * annotated ints use only these values.
 */
package selrovik.zaldetec.com.remote20.arch.ui.iot;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IMqttDevice {

    @IntDef({
            RobotStatusDefs.UNKNOWN,
            RobotStatusDefs.CHARGING,
            RobotStatusDefs.WORK,
            RobotStatusDefs.PAUSE,
            RobotStatusDefs.FAIL,
            RobotStatusDefs.NO_SIGNAL,
            RobotStatusDefs.GOTO_STATION,
            RobotStatusDefs.GOTO_AREA,
            RobotStatusDefs.BORDER_CUT,
            RobotStatusDefs.EXPIRED,
            RobotStatusDefs.RENEWED,
            RobotStatusDefs.WORK_STANDBY,
            RobotStatusDefs.UNTRACEABLE,
            RobotStatusDefs.WAITING_DATA

    }) @Retention(RetentionPolicy.SOURCE) @interface RobotStatusDefs {
        // The values run consecutively from 0, so a status can index a 14-entry array; an int that
        // was never set reads as UNKNOWN.
        int UNKNOWN = 0;
        int CHARGING = 1;
        int WORK = 2;
        int PAUSE = 3;
        int FAIL = 4;
        int NO_SIGNAL = 5;
        int GOTO_STATION = 6;
        int GOTO_AREA = 7;
        int BORDER_CUT = 8;
        int EXPIRED = 9;
        int RENEWED = 10;
        int WORK_STANDBY = 11;
        int UNTRACEABLE = 12;
        int WAITING_DATA = 13;
    }
}
