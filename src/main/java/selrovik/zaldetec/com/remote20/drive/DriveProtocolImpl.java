/*
 * Drive-command contract: implementations report spiral support, send single-character commands
 * and turn by an angle; two nested sub-contracts add charge-until and work-until calls, or an
 * automatic work call.
 */
package selrovik.zaldetec.com.remote20.drive;

import com.valdalor.mowercontrollerlibrary.mower.model.ChargeUntil;
import com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil;

public interface DriveProtocolImpl {

    public interface Am4000 extends DriveProtocolImpl {
        public void chargeUntil(ChargeUntil chargeUntil);
        public void workUntil(WorkUntil workUntil);
    }

    public interface DIY extends DriveProtocolImpl {
        public void workAuto();
    }

    boolean hasSpiral();
    void command(char command);
    void turn(int angle);
}
