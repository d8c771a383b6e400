package it.valsavik.ambrogiolibrary.robots.programmers.board;

/**
 * The Rx2011 receiver of the Nautilus robots (boot id 0x84).
 */
public class NautilusRx2011 extends Am2000Rx2011 {
    public NautilusRx2011() { super("rx2011", 0x00, 0x84, null, 0); }
}
