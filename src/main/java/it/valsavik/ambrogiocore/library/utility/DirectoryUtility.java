package it.valsavik.ambrogiocore.library.utility;

import java.io.File;

/**
 * Folder helpers.
 */
public class DirectoryUtility {

    /**
     * Deletes the folder with all it holds; true when it is gone.
     */
    public static boolean deleteDirectory(File directory) {
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        return directory.delete();
    }
}
