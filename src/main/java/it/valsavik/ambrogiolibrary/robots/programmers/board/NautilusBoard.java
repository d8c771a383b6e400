package it.valsavik.ambrogiolibrary.robots.programmers.board;

/**
 * Main board of the Nautilus (Nemo) robots; boot id 0x80, the battery value sampled by the
 * programmer in mV.
 */
public class NautilusBoard extends MotherBoard {
    static final int BATTERY_TH = 2500;
    float mBatteryValue;
    int mConfigVersion;

    public NautilusBoard() {
        super("nautilus", 0x00, 0x80, null, 0);
    }

    public float getBatteryValue() { return mBatteryValue; }

    public void setBatteryValue(float value) { mBatteryValue = value; }

    /**
     * A value of 0 means no reading and never counts as low.
     */
    @Override
    public boolean hasBatteryLow() { return mBatteryValue != 0 && mBatteryValue <= BATTERY_TH; }

    @Override
    public int getConfigVersion() { return mConfigVersion; }
}
