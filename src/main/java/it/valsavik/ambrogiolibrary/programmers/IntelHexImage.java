package it.valsavik.ambrogiolibrary.programmers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Intel HEX image read from a stream, which is closed once read.
 */
public class IntelHexImage extends RomImage {

    public IntelHexImage(InputStream fis) {
        super(fis);
        analyzeResourceAndClose(new BufferedReader(new InputStreamReader(fis, DEFAULT_CHARSET)));
    }

    @Override
    protected boolean analyzeResourceAndClose(BufferedReader file) {
        String line;
        long address;
        long address_hi = 0;

        try {
            do {
                line = file.readLine();
                if (line != null) {
                    /* Lines start with :
                     * Only data records (00) and extended linear address records (04) are handled */
                    if (line.startsWith(":")) {
                        switch (line.substring(7, 9)) {
                            case "00":
                                address = address_hi + Integer.parseInt(line.substring(3, 7), 16);
                                putBytes(hexToData(line.substring(9, line.length() - 2)), address, true);
                                break;
                            case "04":
                                address_hi = ((long) Integer.parseInt(line.substring(9, 13), 16)) << 16;
                                break;
                        }
                    }
                }
            } while (line != null);
        } catch (NumberFormatException e1) {
            e1.printStackTrace();
            super.analyzeResourceAndClose(file);
            return false;
        } catch (IOException e1) {
            e1.printStackTrace();
            super.analyzeResourceAndClose(file);
            return false;
        }

        return super.analyzeResourceAndClose(file);
    }
}
