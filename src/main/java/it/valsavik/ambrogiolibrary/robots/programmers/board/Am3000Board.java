/*
 * Models the AM3000 motherboard's battery reading and memory header. Unlike the AM2000 class, it
 * stores the header passed to its constructor, and the program id exists only inside that header.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.programmers.memory.Header;
import it.valsavik.ambrogiolibrary.programmers.memory.h8.H8Header;

public class Am3000Board extends MotherBoard {
    private final static int BATTERY_TH = 2500;
    float mBatteryValue = 0.0f;
    Header mHeader;

    public Am3000Board() { this("am3000", new H8Header(), 0xA4, null, 0); }

    public Am3000Board(String type, H8Header header, int bootId, byte[] serial, int revision) {
        super(type, header.programid, bootId, serial, revision);
        mHeader = header;
    }

    public void setBatteryValue(float value)
    {
        mBatteryValue = value;
    }

    public float getBatteryValue()
    {
        return mBatteryValue;
    }

    public int getConfigVersion()
    {
        if (mHeader != null)
            return (int)mHeader.version;
        else
            return 0;
    }

    public void setHeader(Header header)
    {
        mHeader = header;
    }

    public Header getHeader()
    {
        return mHeader;
    }

    @Override
    public void setProgramId(int programid)
    {
        // With no header the new id is dropped, and no 8-bit masking is applied.
        if (mHeader != null)
            mHeader.programid = programid;
    }

    /**
     * Returns 0 while no header is set.
     */
    @Override
    public int getProgramId()
    {
        if (mHeader != null)
            return mHeader.programid;
        else
            return 0;
    }

    public boolean hasBatteryLow()
    {
        // The comparison is strict, so 2500 is not low here while it is on the AM2000; 0 never
        // counts as low.
        return mBatteryValue != 0 && mBatteryValue < BATTERY_TH;
    }
}
