/*
 * Describes the receiver board, with default program id 0x23 and boot id 0x94, and adds a channel
 * byte.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

public class Am2000Rx2000 extends BaseBoard {

    byte mChannel;

    public Am2000Rx2000() { this("receiver", 0x23, 0x94, null, 0); }

    public Am2000Rx2000(String type, int programId, int bootId, byte[] serial, int revision)
    {
        // Constructors that take no channel store -1.
        this(type, programId, bootId, serial, revision,(byte)-1);
    }

    public Am2000Rx2000(String type, int programId, int bootId, byte[] serial, int revision, byte channel)
    {
        super(type, programId, bootId, serial, revision);
        mChannel = channel;
    }

    public int getChannel()
    {
        return mChannel;
    }

    public void setChannel(byte channel)
    {
        mChannel = channel;
    }
}
