/*
 * Declares the drive commands shared by mower protocols (spiral support, single-character
 * commands, turning by an angle), with DIY adding automatic work and Am4000 adding charge-until
 * and work-until requests.
 */
package com.valdalor.mowercontrollerlibrary.mower.drive;

import com.valdalor.mowercontrollerlibrary.mower.model.ChargeUntil;
import com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil;

public interface DriveProtocolImpl {

    boolean hasSpiral();
    void command(char cmd);
    void turn(int angle);

    interface DIY extends DriveProtocolImpl {
        void workAuto();
    }

    interface Am4000 extends DriveProtocolImpl {
        void chargeUntil(ChargeUntil until);
        void workUntil(WorkUntil until);
    }

}
