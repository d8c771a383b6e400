/*
 * Builds a client identifier by MD5-hashing the device's telephony ID, or a fallback built from
 * Build.SERIAL, joined with the app ID resource, and renders digests as lowercase hex. Any
 * exception during this yields a random UUID instead.
 */
package selrovik.zaldetec.com.remote20.Utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import selrovik.zaldetec.com.remote20.R;

public class TelitUtils {

    private static final String MD5_HASH = "MD5";
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static String md5Digest(String string) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(MD5_HASH);
            // getBytes uses the platform default charset, so non-ASCII input may hash differently
            // between platforms.
            messageDigest.update(string.getBytes());
            byte[] digest = messageDigest.digest();
            return convertDigestToString(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // With no MD5 provider the result is null, which createTelitCliendId returns as the
            // ID.
            return null;
        }
    }

    private static String convertDigestToString(byte[] digest) {
        char[] chars = new char[digest.length * 2];

        for (int i = 0; i < digest.length; i++) {
            // Each byte becomes two hex characters, high nibble first; e.g. 0xAB (-85) gives 'a'
            // then 'b', the & 0xf removing sign extension from the shift.
            chars[i * 2] = HEX_DIGITS[(digest[i] >> 4) & 0xf];
            chars[i * 2 + 1] = HEX_DIGITS[digest[i] & 0xf];
        }

        return new String(chars);
    }

    public static String createTelitCliendId(Context context)
    {
        String toHash = "";
        String myId = "";
        try
        {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService( Context.TELEPHONY_SERVICE );
            // getDeviceId can throw a SecurityException without phone-state permission, which the
            // catch turns into a random UUID.
            String tmDevice = tm.getDeviceId();
            String appid = context.getResources().getString(R.string.appId);

            //imei + APPID
            if( tmDevice != null )
                toHash = tmDevice + appid;
            //android_id+SERIAL+APPID
            else
                toHash = "android_id"+ Build.SERIAL + appid;

            myId = md5Digest(toHash);

            Log.d("CLIENTID", tmDevice +" "+appid+" "+myId);
        }
        catch( Exception e )
        {
            e.printStackTrace();
            // A new random UUID is made on every failing call, so the ID is not stable in that
            // case.
            myId = UUID.randomUUID().toString();
        }

        return myId;
    }
}
