/*
 * Gathers facts about the running app and the device: the comment stored in the app's own
 * installed APK zip, the OS release string, the default locale's language, version name and code,
 * package name and the debuggable flag. Every method is static and reads directly from Android
 * APIs without caching. The version name and version code both go through getPackageInfo.
 */
package QuanoLor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

class PackageUtils {

    
    /**
     * The decoded default is returned unchanged below KitKat or when the APK cannot be opened.
     * ZipFile.getComment only exists from API 19, which is why the version check is there. A zip
     * with no comment yields null.
     */
    public static String getZipComment(Context context) {
        String comment = lYAE9zN_watermelon.StringDecoder.decode(new byte[]{}, "");
        File sourceFile = new File(context.getPackageCodePath());
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ZipFile zipFile = new ZipFile(sourceFile);
                comment = zipFile.getComment();
                zipFile.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return comment;
    }

    
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    
    /**
     * Any exception, including a null PackageInfo from getPackageInfo, leaves the result at 0.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = (int) getPackageInfo(context).getLongVersionCode(); // the low 32 bits: the versionCode
            } else {
                versionCode = getPackageInfo(context).versionCode;
            }
        } catch (Exception e) {
        }

        return versionCode;
    }

    
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    
    /**
     * Flags 0 requests no optional fields. A NameNotFoundException is logged and null is returned,
     * so callers must handle null.
     */
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * True when the FLAG_DEBUGGABLE bit is set in the application's flags, which comes from the
     * manifest's debuggable setting.
     */
    public static boolean isDebug(Context context) {
        return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }

}
