package it.valsavik.ambrogiolibrary.commonutilities;

public class UnsignedUtils {

    /**
     * The byte read as unsigned: -1 is 255.
     */
    public static int unsignedValue(byte value) {
        return value & 0xFF;
    }
}
