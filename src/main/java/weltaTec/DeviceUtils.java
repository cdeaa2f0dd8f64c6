/*
 * Collects device, network, root-status and app-signature facts for the rest of the program. Most
 * lookup keys, settings names and separators come from StringDecoder.decode at the point of use.
 * Lookups that can fail fall back to a decoded default or an empty string instead of throwing,
 * except getScreenSize. Several methods read the Context from MainContext.getApplication() instead
 * of taking a parameter. The private digest and toHex helpers feed hashString, which in turn feeds
 * the cached one-character suffix from getHashSuffix.
 */
package weltaTec;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.adjust.sdk.Adjust;
import com.appsflyer.MainContext;
import com.ut.device.UTDevice;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import lYAE9zN_watermelon.StringDecoder;

public class DeviceUtils {

    /**
     * Reads the Settings.Secure entry named by a decoded key through the caller's ContentResolver;
     * any value that is null or empty is swapped for a decoded default.
     */
    public static String getAndroidId(Context context) {
        try {
            String androidId = Settings.Secure.getString(
                    context.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, "")
            );
            if (TextUtils.isEmpty(androidId)) {
                androidId = StringDecoder.decode(new byte[]{}, "");
            }
            return androidId;
        } catch (Exception e) {
            // Any exception from the resolver or the lookup also yields a decoded default, so
            // callers never receive an exception from this method.
            return  StringDecoder.decode(new byte[]{}, "");
        }
    }

    public static String getManufacturer() {

        return CommonUtils.stripName(Build.MANUFACTURER);
    }

    public static String getModel() {

        return CommonUtils.stripName(Build.MODEL);
    }

    public static String getAppKey(Context context) {

        return CommonUtils.getAppKey(context);
    }

    /**
     * 获取网络类型
     */
    public static int getNetworkType(Context context) {
        // Returns the ConnectivityManager type constant of the active network, or -1 when the
        // service is unavailable or no network is active.
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        if (cm == null) {
            return -1;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return -1;
        } else {
            return info.getType();
        }
    }

    /**
     * Runs three checks in order and returns true at the first hit: a decoded marker inside
     * Build.TAGS, the existence of any of ten decoded paths, then any output from a decoded
     * command.
     */
    public static boolean isRooted() {
        // 检查 Build.TAGS
        String tags = Build.TAGS;
        if (tags != null && tags.contains(StringDecoder.decode(new byte[]{}, ""))) {
            return true;
        }
        // 检查文件是否存在
        String[] paths = {
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, ""),
                StringDecoder.decode(new byte[]{}, "")
        };
        try {
            for (String path : paths) {
                File file = new File(path);
                if (file.exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            // A failure while probing a path is only logged, and the method moves on to the
            // command check.
            e.printStackTrace();
        }
        // 通过命令是否有输出判断
        ArrayList<String> result = readProcessOutput(new String[]{StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")});
        if (result != null && result.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 执行命令并读取其输出
     *
     * @param cmds 命令
     * @return 输出的各行，命令无法执行时为 null
     */
    private static ArrayList<String> readProcessOutput(String[] cmds) {
        // Only standard output is collected, and the read loop blocks until the process closes
        // that stream.
        final ArrayList<String> lines = new ArrayList<String>();
        final Process process;
        try {
            process = Runtime.getRuntime().exec(cmds);
        } catch (Exception e) {
            return null;
        }
        // The writer is created, but nothing in this method writes to it.
        final BufferedWriter out = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()));
        final BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
        try {
            String line;
            while ((line = in.readLine()) != null) {
                lines.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            process.destroy(); // closes its streams
        }
        return lines;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isNetworkConnected(final Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        if (cm == null) {
            return false;
        }
        final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            return false;
        }
        // The active network must exist and report available before the wider scan runs, so any of
        // these three checks can return false early.
        if (!activeNetwork.isAvailable()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, only a network that is not TYPE_VPN and is in the CONNECTED state
            // counts, so a connected VPN by itself gives false.
            for (Network network : cm.getAllNetworks()) {
                final NetworkInfo networkInfo = cm.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.getType() != ConnectivityManager.TYPE_VPN && networkInfo.getState().equals(NetworkInfo.State.CONNECTED))
                    return true;
            }
        } else {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info == null) {
                return false;
            }
            // Before Lollipop, any network reporting isConnected is enough, with no VPN exclusion.
            for (NetworkInfo aInfo : info) {
                if (aInfo.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取设备屏幕分辨率
     */
    public static String getScreenSize(Context context) {
        final DisplayMetrics metrics = new DisplayMetrics();
        final WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, ""));
        // getRealMetrics measures the full display, including areas taken by system decorations.
        wm.getDefaultDisplay().getRealMetrics(metrics);

        // The result is the width, then a decoded separator, then the height, e.g. 1080 and 2400
        // joined by that separator.
        return metrics.widthPixels + StringDecoder.decode(new byte[]{}, "") + metrics.heightPixels;
    }

    /**
     * Has the same lookup and fallbacks as getAndroidId, but uses the ContentResolver of the
     * Context from MainContext.getApplication().
     */
    public static String getAndroidIdFromApp() {
        try {
            String androidId = Settings.Secure.getString(
                    MainContext.getApplication().getContentResolver(),
                    StringDecoder.decode(new byte[]{}, "")
            );
            if (TextUtils.isEmpty(androidId)) {
                androidId = StringDecoder.decode(new byte[]{}, "");
            }
            return androidId;
        } catch (Exception e) {
            return  StringDecoder.decode(new byte[]{}, "");
        }
    }

    public static String getAppIdentity() {
        return CommonUtils.getString(MainContext.getApplication(), StringDecoder.decode(new byte[]{}, ""), "");
    }

    /**
     * Builds a two-entry map under decoded keys, holding the Adjust ADID and the app-level Android
     * ID; HashMap accepts a null ADID. Any exception is logged and null is returned.
     */
    public static Map<String, String> getAdjustIds() {
        try {
            final String adjustAdid = Adjust.getAdid();

            final String androidId = getAndroidIdFromApp();

            final Map<String, String> ids = new HashMap<>();
            ids.put(StringDecoder.decode(new byte[]{}, ""), adjustAdid);
            ids.put(StringDecoder.decode(new byte[]{}, ""), androidId);

            return ids;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String getUtdid() {
        return UTDevice.getUtdid(MainContext.getApplication());
    }

    public static String getSignatureHash() {
        // A debuggable build returns an empty string before any signature work is done.
        if (PackageUtils.isDebug(MainContext.getApplication())) {
            return "";
        }

        try {
            final Context context = MainContext.getApplication();

            if (context == null) return "";

            final PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();

            int flags = PackageManager.GET_SIGNATURES;
            PackageInfo packageInfo = null;

            try {
                packageInfo = pm.getPackageInfo(packageName, flags);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // Only the first signing certificate is hashed, even when several are present.
            Signature[] signatures = packageInfo.signatures;
            byte[] cert = signatures[0].toByteArray();

            InputStream input = new ByteArrayInputStream(cert);
            CertificateFactory cf = null;

            try {
                // If any inner try block fails, its catch only logs, and the next step that uses
                // the null result throws. Every such exception falls to the outer catch, which
                // returns an empty string.
                cf = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, ""));
            } catch (CertificateException e) {
                e.printStackTrace();
            }

            X509Certificate c = null;

            try {
                c = (X509Certificate) cf.generateCertificate(input);
            } catch (CertificateException e) {
                e.printStackTrace();
            }

            String hexString = null;

            try {
                MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, ""));
                byte[] publicKey = md.digest(c.getEncoded());
                // Despite the variable name, the digest is Base64-encoded without line breaks, not
                // hex. If the digest algorithm is missing, the value stays null and null is
                // returned.
                hexString = Base64.encodeToString(publicKey, Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (CertificateEncodingException e) {
                e.printStackTrace();
            }

            return hexString;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Encodes with the platform default charset, so the same text may hash differently under a
     * different default.
     */
    public static String hashString(String s) {
        return hashBytes(s.getBytes());
    }

    public static String hashBytes(byte[] bytes) {
        return toHex(digest(bytes));
    }

    private static byte[] hashToBytes(String s) {
        return digest(s.getBytes());
    }

    /**
     * Hashes with a decoded algorithm name. If that algorithm is missing, the input is returned
     * unchanged, and hashBytes then hex-encodes the raw bytes.
     */
    private static byte[] digest(byte[] bytes) {
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, ""));
            md.update(bytes);
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return bytes;
    }

    private static String toHex(byte[] bytes) {
        char buf[] = new char[bytes.length * 2];

        for (int c = 0, index = 0; index < bytes.length; index++) {
            byte b = bytes[index];
            // The byte is promoted to a sign-extended int, so the mask after the shift is needed.
            // For 0xA5, (b >>> 4) & 0xf is 10 and b & 0xf is 5, which gives "a5".
            buf[c++] = HEX_DIGITS[(b >>> 4) & 0xf];
            buf[c++] = HEX_DIGITS[b & 0xf];
        }

        return new String(buf);
    }

    protected static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * Returns a one-character suffix cached in preferences under a decoded key. It is computed
     * once, from the hash of the app-level Android ID.
     */
    public static String getHashSuffix() {
        // 获取缓存
        String last = CommonUtils.getString(
                MainContext.getApplication(),
                StringDecoder.decode(new byte[]{}, ""),
                "");
        if (TextUtils.isEmpty(last)) {
            String hash = hashString(DeviceUtils.getAndroidIdFromApp());
            // The hex hash is empty only when digest returned an empty array, i.e. the algorithm
            // was missing and the input string was empty.
            if (TextUtils.isEmpty(hash)) {
                return "";
            }
            // Keeps the last hex character, e.g. a hash ending in "3f" gives "f"; toHex already
            // emits lowercase.
            last = hash.substring(hash.length() - 1).toLowerCase();
            CommonUtils.putString(MainContext.getApplication(), StringDecoder.decode(new byte[]{}, ""), last);
        }
        return last;
    }

    /**
     * An empty or null suffix is accepted. Otherwise the suffix must be one or two lowercase hex
     * characters: "0f" passes, "A" fails the character check and "abc" fails the length check.
     */
    public static boolean isValidHexSuffix(String sufStr) {
        if (TextUtils.isEmpty(sufStr)) {
            return true;
        }

        if (sufStr.length() > 2) {
            return false;
        }

        final String allHexSuffix = String.valueOf(HEX_DIGITS);
        for (int i = 0; i < sufStr.length(); i++) {
            if (!allHexSuffix.contains(String.valueOf(sufStr.charAt(i)))) {
                return false;
            }
        }

        return true;
    }
}
