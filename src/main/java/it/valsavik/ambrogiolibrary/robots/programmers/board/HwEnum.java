/*
 * Lists each known hardware type string with the string resource for its display name and the
 * drawable for its icon, and every entry uses the same icon. Boards find their entry by scanning
 * values() in declaration order and taking the first entry whose type string equals theirs. So
 * when a type string repeats, only the earliest entry is ever found, and the position of new
 * entries matters.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

import it.valsavik.ambrogiolibrary.R;

public enum HwEnum {
    /**
     * The motherboard models share one name resource and differ only in their type string.
     */
    MOTHERBOARD_AM50("am50", R.string.motherboard, R.drawable.ic_baseline_developer_board_24),
    MOTHERBOARD_AM50FM4("am50fm4", R.string.motherboard, R.drawable.ic_baseline_developer_board_24),
    MOTHERBOARD_AM4000("am4000", R.string.motherboard, R.drawable.ic_baseline_developer_board_24),
    MOTHERBOARD_AM3000("am3000", R.string.motherboard, R.drawable.ic_baseline_developer_board_24),
    MOTHERBOARD_AM2000("am2000", R.string.motherboard, R.drawable.ic_baseline_developer_board_24),
    MOTHERBOARD_NAUTILUS("nautilus", R.string.motherboard, R.drawable.ic_baseline_developer_board_24),
    ACCEL("arm", R.string.accellerometer, R.drawable.ic_baseline_developer_board_24),
    ALARM("alarm", R.string.alarm, R.drawable.ic_baseline_developer_board_24),
    SONAR("sonar", R.string.sonar, R.drawable.ic_baseline_developer_board_24),
    /**
     * Three entries share "display". The scan stops at AMAUX, and since all three use the same
     * resources, the result is the same.
     */
    AMAUX("display", R.string.display, R.drawable.ic_baseline_developer_board_24),
    DIS3000("display", R.string.display, R.drawable.ic_baseline_developer_board_24),
    DIS4000("display", R.string.display, R.drawable.ic_baseline_developer_board_24),
    /**
     * "compass" is shared as well, and the scan stops at COMPASS.
     */
    COMPASS("compass", R.string.compass, R.drawable.ic_baseline_developer_board_24),
    COMPASS3D("compass", R.string.compass, R.drawable.ic_baseline_developer_board_24),
    /**
     * Plain "brushless" matches a driver whose label is empty; labelled drivers match the keys
     * below, which are "brushless" plus the label.
     */
    BRUSHLESS("brushless", R.string.brushless, R.drawable.ic_baseline_developer_board_24),
    SIGNALRX("receiver", R.string.receiver, R.drawable.ic_baseline_developer_board_24),
    RX3000("rx3000", R.string.receiver, R.drawable.ic_baseline_developer_board_24),
    RX2011("rx2011", R.string.receiver, R.drawable.ic_baseline_developer_board_24),
    RX4000("rx4000", R.string.receiver, R.drawable.ic_baseline_developer_board_24),
    LEFTRXC1CAN("rxc1canleft", R.string.receiverleft, R.drawable.ic_baseline_developer_board_24),
    RIGHTRXC1CAN("rxc1canright", R.string.receiverright, R.drawable.ic_baseline_developer_board_24),
    GSM("gsm", R.string.gsm, R.drawable.ic_baseline_developer_board_24),
    STOPBUTTON("stopbutton", R.string.stop_button, R.drawable.ic_baseline_developer_board_24),
    BEACON("beacon", R.string.beacon, R.drawable.ic_baseline_developer_board_24),
    MOTOR("motor", R.string.motor, R.drawable.ic_baseline_developer_board_24),
    ENCMAGDUAL("encmagdual", R.string.magnetencoder, R.drawable.ic_baseline_developer_board_24),
    LEFTWHEELMOTOR("motorleft", R.string.motorleft, R.drawable.ic_baseline_developer_board_24),
    RIGHTWHEELMOTOR("motorright", R.string.motorright, R.drawable.ic_baseline_developer_board_24),
    BLADEMOTOR("motorblade", R.string.motorblade, R.drawable.ic_baseline_developer_board_24),
    LEFTWHEELDRIVER("brushlessleft", R.string.brushelessleft, R.drawable.ic_baseline_developer_board_24),
    RIGHTWHEELDRIVER("brushlessright", R.string.brushelessright, R.drawable.ic_baseline_developer_board_24),
    BLADEDRIVER("brushlessblade", R.string.brushelessblade, R.drawable.ic_baseline_developer_board_24),
    /**
     * A label such as "leftblade" gives "brushlessleftblade".
     */
    LEFTBLADEDRIVER("brushlessleftblade", R.string.brushelessblade_left, R.drawable.ic_baseline_developer_board_24),
    RIGHTBLADEDRIVER("brushlessrightblade", R.string.brushelessblade_right, R.drawable.ic_baseline_developer_board_24),
    CENTERBLADEDRIVER("brushlesscenterblade", R.string.brushelessblade_center, R.drawable.ic_baseline_developer_board_24),
    CONNECT("connect", R.string.connect, R.drawable.ic_baseline_developer_board_24),
    CONFIG_UPDATER("config", R.string.configuration_update, R.drawable.ic_baseline_developer_board_24),
    /**
     * The space is part of the key, so the label must be "turbine front" with its space to match.
     */
    TURBINEFRONTDRIVER("brushlessturbine front", R.string.turbinefront, R.drawable.ic_baseline_developer_board_24),
    TURBINEBACKDRIVER("brushlessturbine back", R.string.turbineback, R.drawable.ic_baseline_developer_board_24),
    COMMBOX("commbox", R.string.communication_box, R.drawable.ic_baseline_developer_board_24),
    INDUCTIVE("inductive", R.string.inductive_charge, R.drawable.ic_baseline_developer_board_24),
    /**
     * Quad driver keys put "back" after the side ("quaddriverleftback"), and the front positions
     * have no suffix.
     */
    QUADDRIVER_LEFT_FRONT("quaddriverleft", R.string.quaddriver_left_front, R.drawable.ic_baseline_developer_board_24),
    QUADDRIVER_LEFT_BACK("quaddriverleftback", R.string.quaddriver_left_back, R.drawable.ic_baseline_developer_board_24),
    QUADDRIVER_RIGHT_FRONT("quaddriverright", R.string.quaddriver_right_front, R.drawable.ic_baseline_developer_board_24),
    QUADDRIVER_RIGHT_BACK("quaddriverrightback", R.string.quaddriver_right_back, R.drawable.ic_baseline_developer_board_24),
    /**
     * Radar keys put "back" before the side ("radarbackleft"), and the front middle one is just
     * "radarmiddle".
     */
    RADAR_LEFT_FRONT("radarleft", R.string.radar_left_front, R.drawable.ic_baseline_developer_board_24),
    RADAR_LEFT_BACK("radarbackleft", R.string.radar_left_back, R.drawable.ic_baseline_developer_board_24),
    RADAR_RIGHT_FRONT("radarright", R.string.radar_right_front, R.drawable.ic_baseline_developer_board_24),
    RADAR_RIGHT_BACK("radarbackright", R.string.radar_right_back, R.drawable.ic_baseline_developer_board_24),
    RADAR_MIDDLE_FRONT("radarmiddle", R.string.radar_front_middle, R.drawable.ic_baseline_developer_board_24),
    ATOMIZER("atomizer", R.string.atomizer, R.drawable.ic_baseline_developer_board_24),
    ;
    /**
     * Compared with getFullType using equals, so case and spaces must match exactly.
     */
    private String mHwType;
    private int mStringResId;
    private int mIconResId;

    HwEnum( String type, int stringResId, int iconResId ) {
        mHwType = type;
        mStringResId = stringResId;
        mIconResId = iconResId;
    }

    public int getIconResId() {
        return mIconResId;
    }

    public int getStringResId() {
        return mStringResId;
    }

    public String getHwType() {
        return mHwType;
    }

}
