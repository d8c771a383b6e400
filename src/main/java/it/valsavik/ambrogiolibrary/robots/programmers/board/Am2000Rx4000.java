/*
 * Describes the rx4000 board, with default program id 0x44 and boot id 0x42, plus a channel byte
 * that defaults to -1 and is printed as a digit.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

public class Am2000Rx4000 extends BaseBoard {

    byte mChannel;

    public Am2000Rx4000() { this("rx4000", 0x44, 0x42, null, 0); }

    public Am2000Rx4000(String type, int programId, int bootId, byte[] serial, int revision)
    {
        this(type, programId, bootId, serial, revision,(byte)-1);
    }

    public Am2000Rx4000(String type, int programId, int bootId, byte[] serial, int revision, byte channel)
    {
        super(type, programId, bootId, serial, revision);
        mChannel = channel;
    }

    public int getChannel()
    {
        return mChannel;
    }

    // channel 0 is shown as '1'
    public String channelToString()
    {
        // Adds the channel to 49, the character code of '1', so channel 3 becomes '4'.
        return String.valueOf((char)(mChannel+49));
    }

    public void setChannel(byte channel)
    {
        mChannel = channel;
    }
}
