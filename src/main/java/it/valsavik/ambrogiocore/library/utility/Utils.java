/*
 * Static helpers used across the library: value clamping, dp-to-pixel conversion, byte and hex
 * conversions, dates counted in seconds from the Y2K epoch, file copying, reading and deleting,
 * screen brightness, and network and foreground checks. Most methods stand alone.
 * initializeImageAndPackets calls deleteRecursive, copyFileFromAssets and UnzipUtility.unzip in
 * that order. The three Y2K date methods share the epoch offset constant.
 */
package it.valsavik.ambrogiocore.library.utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.view.WindowManager;

import com.google.common.io.Files;

import it.valsavik.ambrogiocore.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Utils {

    /** Milliseconds between the Unix epoch (January 1, 1970) and January 1, 2000 UTC */
    public final static long MS_BETWEEN_ORIGINAL_EPOCH_AND_Y2K_EPOCH = 946684800000L;

    /**
     * Clamps value into [min, max], so range(1.5f, 0f, 1f) gives 1f and range(-2f, 0f, 1f) gives
     * 0f. If min is greater than max, the result is always max.
     */
    public static float range(float value, float min, float max) {
        return Math.min(Math.max(value, min), max);
    }

    /**
     * Failures while opening or copying are printed and rethrown to the caller. Both streams are
     * closed in finally whatever happens.
     */
    public static void copyFileFromAssets(Context context, String assets_filename, String copied_filename) throws Exception  {
        InputStream in = null;
        OutputStream fout = null;
        try  {

            in = context.getAssets().open(assets_filename);
            fout = new FileOutputStream(new File(copied_filename));

            // Only the count actually read is written, so the last partial chunk of the asset is
            // not padded out to 1024 bytes.
            byte[] buffer = new byte[1024];
            int read;
            while((read = in.read(buffer, 0, buffer.length)) != -1) {
                fout.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    //nothing to do
                }
            }
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    //nothing to do
                }
            }
        }
    }

    public static int dps2pixels(int dps, Context context) {
        // density is the dp-to-pixel ratio, so at density 1.5, 16 dp gives 24 px. The cast
        // truncates any fraction, so 10 dp at density 1.25 gives 12.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dps * scale);
    }

    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        // Each pair of characters becomes one byte, high nibble first, so "1Fa0" gives {0x1F,
        // (byte) 0xA0}. The length must be even, because charAt(i+1) is read for every even i.
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    public static byte[] bufferToByteArray(ByteBuffer bb, boolean breakzero) {
        ArrayList<Byte> bytes_tmp = new ArrayList<Byte>();
        // Reads the whole backing array and ignores the buffer's position and limit, so the buffer
        // must be array-backed. With breakzero, copying stops at the first zero, so {0x41, 0x42,
        // 0, 0x43} gives {0x41, 0x42}.
        for(byte b : bb.array()) {
            if(breakzero && b == 0) break;
            bytes_tmp.add(b);
        }
        byte [] bytes = new byte[bytes_tmp.size()];
        for(int i=0;i <bytes_tmp.size();i++) {
            bytes[i] = bytes_tmp.get(i);
        }
        return bytes;
    }

    public static String bufferToString(ByteBuffer bb) {
        // Treats the buffer as zero-terminated text decoded with the platform default charset, so
        // anything after the first zero byte is dropped.
        return new String(bufferToByteArray(bb,true));
    }

    public static boolean isAndroidEmulator() {
        String product = Build.PRODUCT;
        boolean isEmulator = false;
        if (product != null) {
            // True only when the product name is exactly "sdk" or contains "_sdk", "sdk_" or
            // "vbox". A null product gives false.
            isEmulator = product.equals("sdk") || product.contains("_sdk") || product.contains("sdk_") || product.contains("vbox");
        }
        return isEmulator;
    }

    public static Date dateWithSecondsSinceY2K (long seconds) {
        // seconds are counted from 01/01/2000
        Date date = new Date();
        // seconds is a long, so the product is computed in long arithmetic. For example, 86400
        // seconds gives 946771200000 ms, one day after the Y2K epoch.
        long time = 1000 * seconds + MS_BETWEEN_ORIGINAL_EPOCH_AND_Y2K_EPOCH;
        date.setTime(time);
        return date;
    }

    public static void setSecondsSinceY2K(long seconds, Date date) {
        long time = 1000 * seconds + MS_BETWEEN_ORIGINAL_EPOCH_AND_Y2K_EPOCH;
        date.setTime(time);
    }

    public static long getSecondsSinceY2K (Date date) {
        long time = date.getTime();
        // Dates before the Y2K epoch throw, and the epoch itself gives 0.
        if (time < MS_BETWEEN_ORIGINAL_EPOCH_AND_Y2K_EPOCH) {
            throw new java.lang.IllegalArgumentException("Date must occur after January 1, 2000");
        }

        // Integer division drops the leftover milliseconds, so a time 1500 ms after the epoch
        // gives 1.
        return (time -MS_BETWEEN_ORIGINAL_EPOCH_AND_Y2K_EPOCH) / 1000;
    }

    public static ByteBuffer byteListToByteBuffer(List<Byte> packet) {
        // Capacity equals the list size, so the buffer is full once every byte is put. rewind then
        // sets the position back to 0, letting callers read from the first byte with the limit at
        // the end.
        ByteBuffer buffer = ByteBuffer.allocate(packet.size());
        buffer.mark();
        for (byte value : packet) {
            buffer.put(value);
        }
        buffer.rewind();
        return buffer;
    }

    public static List<Byte> arrayToList(byte[] array) {
        List<Byte> arraylist = new ArrayList<Byte>();
        for (byte value : array) {
            arraylist.add(new Byte(value));
        }
        return arraylist;
    }

    public static void setScreenBrightness(Context context, float val){
        // context must be an Activity or the cast throws ClassCastException. The value applies
        // only to that Activity's window.
        WindowManager.LayoutParams layout = ((Activity) context).getWindow().getAttributes();
        layout.screenBrightness = val;
        ((Activity) context).getWindow().setAttributes(layout);
    }

    public static float getScreenBrightness(Context context){
        WindowManager.LayoutParams layout = ((Activity) context).getWindow().getAttributes();
        return layout.screenBrightness;
    }

    public static String getFileContent(String targetFilePath) {
        // Starts empty, so a read failure returns "" rather than null, and the printed stack trace
        // is the only sign of the error.
        String log = "";
        try {
            File file = new File(targetFilePath);
            log = Files.toString(file, Charset.forName("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return log;
    }

    public static boolean isNetworkAvailable (Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conn.getActiveNetworkInfo();
        // When there is no active network the info is null, which gives false. A network that
        // exists but is not connected also gives false.
        return (info != null && info.isConnected());
    }

    public static void initializeImageAndPackets(Context context) {

        int initVersion = context.getResources().getInteger(R.integer.init_version);

        SharedPreferences readpref = context.getSharedPreferences("init", Context.MODE_PRIVATE);
        SharedPreferences.Editor writepref = readpref.edit();

        Log.d("ROOT", "initVersion: " + initVersion);
        // Runs only when the resource version is positive and the stored marker is missing or
        // lower. With init_version 3 and a stored 2 it reruns, with a stored 3 it is skipped, and
        // init_version 0 disables it.
        if (initVersion > 0 && (!readpref.contains("initialized") || readpref.getInt("initialized", 0) < initVersion)) {
            Log.d("ROOT", "init");
            try {
                // keepFolder is true, so both directories are emptied but kept. The versioned
                // archive, for example init/init-r3.zip, is then copied into the cache and
                // unpacked into the files directory.
                deleteRecursive(context.getCacheDir(), true);
                deleteRecursive(context.getFilesDir(), true);

                String sourceFile = String.format("init/init-r%d.zip", initVersion);
                copyFileFromAssets(context, sourceFile, context.getCacheDir() + "/init.zip");
                if (!UnzipUtility.unzip(context.getFilesDir().getPath(), context.getCacheDir() + "/init.zip")) {
                    throw new IOException("Unzip failed: " + sourceFile);
                }

                // The marker is only written once unzip succeeds. An exception from deleting,
                // copying or unzipping skips it, so setup runs again on the next call.
                writepref.putInt("initialized", initVersion);
                // commit writes synchronously, so the marker is saved before the method returns.
                writepref.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void deleteRecursive(File fileOrDirectory, boolean keepFolder) {
        if (fileOrDirectory.isDirectory()) {
            // Children go first because a directory can only be removed once it is empty. They are
            // always passed false, so only the top-level folder can be kept.
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child, false);
            }
        }

        if (!keepFolder) {
            fileOrDirectory.delete();
        }
    }

    public static boolean isApplicationBroughtToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is checked. The result is true when its top activity belongs
        // to another package, and false when it belongs to this app or the list is empty.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
