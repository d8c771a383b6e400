/*
 * Fills the ROM image from Intel HEX text, loaded from a file path or a raw resource, placing each
 * data record at its full 32-bit address.
 */
package it.valsavik.ambrogiocore.library.robot.programmer;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;

public class IntelHexImage extends RomImage {

    /* Loads an Intel HEX image from a file path */
    public IntelHexImage (String path, Context context) {
        super(context);
        readFile(path);
    }

    /* Loads an Intel HEX image from a raw resource */
    public IntelHexImage (int id, Context context) {
        super(context);
        readFile(id);
    }

    /**
     * Reads records until the end of input, skipping lines that do not start with ':' and record
     * types other than 00 and 04. On a malformed number or a read error, the reader is still
     * closed through the superclass and false is returned.
     */
    @Override
    protected boolean analyzeResourceAndClose(BufferedReader file) {
        String line;
        long address = 0;
        long address_hi = 0;

        try {
            do {
                line = file.readLine();
                if (line != null) {
                /* Lines start with :
                 * Only data records (00) and extended linear address records (04) are handled */
                    if (line.startsWith(":")) {
                        // The record type sits at characters 7 and 8, after the colon, the byte
                        // count and the 16-bit offset.
                        switch (line.substring(7, 9)) {

                            case "00":
                                // Data bytes run from character 9 up to the two-digit checksum,
                                // which is dropped. For example, after a 04 record carrying 0800,
                                // offset 1000 places the data at 0x08001000.
                                address = address_hi + Integer.parseInt(line.substring(3, 7), 16);
                                putBytes(hexToData(line.substring(9, line.length() - 2)), address, true);
                            break;

                            case "04":
                                // Sets the upper 16 bits used by the following data records until
                                // the next 04 record.
                                address_hi = ((long) Integer.parseInt(line.substring(9, 13), 16)) << 16;
                            break;

                        }
                    }
                }
            } while (line != null);
        }

        catch (NumberFormatException e1) {
            e1.printStackTrace();
            super.analyzeResourceAndClose(file);
            return false;
        }
        catch (IOException e1) {
            e1.printStackTrace();
            super.analyzeResourceAndClose(file);
            return false;
        }

        return super.analyzeResourceAndClose(file);
    }

    private boolean readFile (int id) {
        return analyzeResourceAndClose(loadResource(id));
    }

    private boolean readFile (String path) {
        return analyzeResourceAndClose(loadPath(path));
    }


}
