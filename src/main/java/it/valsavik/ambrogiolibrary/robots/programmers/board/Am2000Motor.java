package it.valsavik.ambrogiolibrary.robots.programmers.board;

/**
 * A motor reached through the AM2000 motor bridge (boot id 0x87); its type is "motor" plus its
 * position (left, right, blade). Only its serial is read.
 */
public class Am2000Motor extends BaseBoard {

    public Am2000Motor() { this(""); }

    public Am2000Motor(String label) {
        super("motor" + label, 0x00, 0x87, null, 0);
    }
}
