package it.valsavik.ambrogiolibrary.programmers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Motorola S-record image read from a stream, which is closed once read.
 */
public class SRecordImage extends RomImage {

    public SRecordImage(InputStream fis) {
        super(fis);
        // addrsize starts at 2 bytes (S1) and only grows as S2 or S3 records appear.
        addrsize = 2;
        analyzeResourceAndClose(new BufferedReader(new InputStreamReader(fis, DEFAULT_CHARSET)));
    }

    @Override
    protected boolean analyzeResourceAndClose(BufferedReader br) {
        try {
            String line;
            for (; ; ) {
                line = br.readLine();
                if (line == null) {
                    break;
                }
                // Record layout: type (2 chars), byte count (2), address (4, 6 or 8 hex digits),
                // data, then checksum (last 2).
                if (line.startsWith("S1")) {
                    long addr = Long.parseLong(line.substring(4, 8), 16);
                    putBytes(hexToData(line.substring(8, line.length() - 2)), addr, true);
                } else if (line.startsWith("S2")) {
                    long addr = Long.parseLong(line.substring(4, 10), 16);
                    putBytes(hexToData(line.substring(10, line.length() - 2)), addr, true);
                    addrsize = Math.max(addrsize, 3);
                } else if (line.startsWith("S3")) {
                    long addr = Long.parseLong(line.substring(4, 12), 16);
                    putBytes(hexToData(line.substring(12, line.length() - 2)), addr, true);
                    addrsize = Math.max(addrsize, 4);
                } else if (line.startsWith("S0")) {
                    header = line;
                } else if (line.startsWith("S5")) {
                    recordCount = line;
                } else if (line.startsWith("S7") || line.startsWith("S8") || line.startsWith("S9")) {
                    startAddress = line;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            super.analyzeResourceAndClose(br);
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            super.analyzeResourceAndClose(br);
            return false;
        }
        return super.analyzeResourceAndClose(br);
    }
}
