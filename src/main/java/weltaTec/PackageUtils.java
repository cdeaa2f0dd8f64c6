/*
 * Reads package and build facts about the running app: the APK's ZIP comment, version name and
 * code, package name, system version, language and the debuggable flag. The version getters go
 * through getPackageInfo, which returns null when the package cannot be found.
 */
package weltaTec;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.appsflyer.PluginHost;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

import lYAE9zN_watermelon.StringDecoder;

public class PackageUtils {

    /**
     * Opens the installed APK at getPackageCodePath as a ZIP archive and returns its archive
     * comment. Below KitKat, or when opening or reading throws an IOException, a decoded fallback
     * string is returned.
     */
    public static String getApkComment(Context context) {
        File apkFile = new File(context.getPackageCodePath());
        ZipFile zipFile = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                zipFile = new ZipFile(apkFile);
            if (zipFile != null) {
                String comment = zipFile.getComment();
                zipFile.close();
                return comment;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return StringDecoder.decode(new byte[]{}, "");
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取版本名称
     */
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * 获取版本号
     */
    public static int getVersionCode(Context context) {
        int versionCode;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The long version code is passed through its string form to parseInt, so a value
            // above Integer.MAX_VALUE throws NumberFormatException.
            versionCode = Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode()));
        } else {
            versionCode = Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
        }
        return versionCode;
    }

    /**
     * 获取包名
     */
    public static String getPackageName(Context context) {
        // When PluginHost reports a plugin context, a decoded fixed name is returned instead of
        // the context's own package name.
        boolean isPlugin = PluginHost.isPlugin(context);
        return isPlugin ? StringDecoder.decode(new byte[]{}, "") : context.getPackageName();
    }

    /**
     * 获取包信息类
     */
    public static PackageInfo getPackageInfo(Context context) {
        // 包的管理者
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // 获取包的基本信息
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static boolean isDebug(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // True only when the installed application has FLAG_DEBUGGABLE set. getSignatureHash
        // relies on this to skip its work.
        return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
