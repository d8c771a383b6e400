/*
 * Extracts every entry of a zip file into a destination directory and reports the outcome as a
 * boolean instead of throwing. A failure at any stage is printed and turns into false, while files
 * already written stay on disk.
 */
package it.valsavik.ambrogiocore.library.utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class UnzipUtility {
    public static boolean unzip(String dest, String zipFilePath) {
        boolean ret = false;

        File f = new File(dest);
        // The destination tree is created before the archive is opened, so it exists even when the
        // zip cannot be read.
        f.mkdirs();
        try {
            ZipFile zipFile = null;
            try {
                zipFile = new ZipFile(zipFilePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A zip that cannot be opened leaves ret false.
            if (zipFile != null) {
                try {
                    Enumeration<? extends ZipEntry> entries = zipFile.entries();
                    // The trailing separator makes the prefix test exact: with destination
                    // /data/out, a resolved path /data/output/a is rejected, while /data/out/a
                    // passes.
                    String canonicalDest = f.getCanonicalPath() + File.separator;
                    while (entries.hasMoreElements()) {
                        ZipEntry entry = entries.nextElement();
                        File entryDestination = new File(dest, entry.getName());
                        // Skip entries that would end up outside the destination directory
                        if (!entryDestination.getCanonicalPath().startsWith(canonicalDest))
                            continue;
                        // Directory entries only create folders. File entries are copied with both
                        // streams closed in finally blocks, the output first.
                        if (entry.isDirectory())
                            entryDestination.mkdirs();
                        else {
                            InputStream in = zipFile.getInputStream(entry);
                            try {
                                OutputStream out = new FileOutputStream(entryDestination);
                                try {
                                    copy(in, out);
                                } finally {
                                    out.close();
                                }
                            } finally {
                                in.close();
                            }
                        }
                    }
                    // Reached only when no entry threw; skipped entries do not prevent success.
                    ret = true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        zipFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Read and write errors are rethrown unchecked, so unzip returns false for them.
     */
    private static void copy(InputStream in, OutputStream out) {
        // Copies in 4 KB chunks until read returns -1.
        byte[] buffer = new byte[1024 * 4];
        int read;
        try {
            while ((read = in.read(buffer)) != -1)
                out.write(buffer, 0, read);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
