/*
 * Loads a Motorola S-record source into the inherited block list: each constructor opens its
 * source and reads it to the end, handing every S1, S2 or S3 data record to putBytes in sorted
 * mode and keeping the header, count and start-address lines as raw text.
 */
package it.valsavik.ambrogiocore.library.robot.programmer;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;

public class SRecordImage extends RomImage {
	public SRecordImage(String path, Context context) {
        super(context);
		init();
		readFile(path);
	}
	public SRecordImage(int resource, Context context) {
        super(context);
		init();
		readFile(resource);
	}
    private void init() {
        // Starts at two address bytes; S2 and S3 records raise it.
        addrsize = 2;
        fis = null;
    }
    @Override protected boolean analyzeResourceAndClose(BufferedReader br) {
        try {
            String line;
            for (;;) {
                line = br.readLine();
                if (line == null) {
                    break;
                }
                // A record is its type (2 chars), byte count (2), address, data, then a 2-char
                // checksum, so for S1 the address is chars 4–7 and the data runs from 8 up to the
                // checksum. A data field "AABB" at address "0100" puts 0xAA at 0x100 and 0xBB at
                // 0x101.
                if (line.startsWith("S1")) {
                    long addr = Integer.parseInt(line.substring(4, 8), 16);
                    putBytes(hexToData(line.substring(8, line.length() - 2)), addr, true);
                } else if (line.startsWith("S2")) {
                    long addr = Integer.parseInt(line.substring(4, 10), 16);
                    putBytes(hexToData(line.substring(10, line.length() - 2)), addr, true);
                    addrsize = Math.max(addrsize, 3);
                } else if (line.startsWith("S3")) {
                    // S3 addresses span the full 32-bit range, so they are parsed as long.
                    long addr = Long.parseLong(line.substring(4, 12), 16);
                    putBytes(hexToData(line.substring(12, line.length() - 2)), addr, true);
                    addrsize = Math.max(addrsize, 4);
                } else if (line.startsWith("S0")) {
                    header = new String(line);
                } else if (line.startsWith("S5")) {
                    recordCount = new String(line);
                } else if (line.startsWith("S7") || line.startsWith("S8") || line.startsWith("S9")) {
                    startAddress = new String(line);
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
	private boolean readFile(int resource) {
        return analyzeResourceAndClose(loadResource(resource));
	}
	private boolean readFile(String path) {
        return analyzeResourceAndClose(loadPath(path));
	}
}
