package selrovik.zaldetec.com.remote20.Utils;

/**
 * Static helpers for single-byte bit operations; results keep only the low 8 bits.
 */
public class ByteUtils {

    private static final int UMASK = 0xff;

    /**
     * Apply a mask onto a byte
     *
     * @param val  The byte to mask
     * @param mask The mask to use
     * @return The resulting masked byte
     */
    public static byte mask(byte val, int mask) {
        // Sets the mask bits. Only the low 8 bits survive, so 0x01 with mask 0x80 gives 0x81.
        return (byte) ((val | mask) & UMASK);
    }

    /**
     * Remove a mask from a byte
     *
     * @param val  The byte to remove the mask from
     * @param mask The mask to remove
     * @return The resulting unmasked byte
     */
    public static byte unmask(byte val, int mask) {
        return (byte)(val & ~mask & UMASK);
    }

    /**
     * Interpret a byte as an unsigned int
     *
     * @param val The input byte
     * @return The value as an int
     */
    public static int unsignedInt(byte val) {
        // The mask removes sign extension, so (byte)0xFF returns 255 rather than -1.
        return (val & UMASK);
    }

}
