/*
 * Persisted Sugar ORM record of a robot's name, address, program id and revision.
 */
package it.valsavik.ambrogiocore.application.model;

import android.os.Bundle;

import com.orm.SugarRecord;

public class Robot extends SugarRecord<Robot> {
    public String name;
    public String address;
    public int programid;
    public int revision;

    public Robot(){

    }
    public Robot(String name,String address, int programid, int revision){
        this.name = name;
        this.address = address;
        this.programid = programid;
        this.revision = revision;
    }

    public void setProgramidAndRevision(Bundle bundle) {
        // Reads the program id as a byte, so the sign-extended value is stored; a byte 0xF0
        // becomes -16 here.
        programid = bundle.getByte("programid");
        revision = bundle.getInt("revision");
    }
}
