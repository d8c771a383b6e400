/*
 * Describes the rx2011 board, with default program id 0x00 and boot id 0x84, plus a channel byte
 * that defaults to -1 and is printed as a letter.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

public class Am2000Rx2011 extends BaseBoard {

    byte mChannel;

    public Am2000Rx2011() { this("rx2011", 0x00, 0x84, null, 0); }

    public Am2000Rx2011(String type, int programId, int bootId, byte[] serial, int revision)
    {
        this(type, programId, bootId, serial, revision,(byte)-1);
    }

    public Am2000Rx2011(String type, int programId, int bootId, byte[] serial, int revision, byte channel)
    {
        super(type, programId, bootId, serial, revision);
        mChannel = channel;
    }

    public int getChannel()
    {
        return mChannel;
    }

    // channel 0 is shown as 'A'
    public String channelToString()
    {
        // Adds the channel to 65, the character code of 'A', so channel 3 becomes 'D'.
        return String.valueOf((char)(mChannel+65));
    }

    public void setChannel(byte channel)
    {
        mChannel = channel;
    }
}
