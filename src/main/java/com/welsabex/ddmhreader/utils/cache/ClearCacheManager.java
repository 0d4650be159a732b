/*
 * Deletes and measures app cache folders. clearAllCache and clearObjectBoxAllCache remove whole
 * directory trees through the recursive deleteDir, while getTotalCacheSize sums the internal and,
 * when mounted, the external cache with getFolderSize, and getFormatSize turns that byte count
 * into a short text.
 */
package com.welsabex.ddmhreader.utils.cache;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class ClearCacheManager {

    /**
     * 删除方法 这里只会删除缓存的数据
     */
    public  static void clearAllCache(Context context) {
        // deleteDir removes the cache directories themselves as well as their contents.
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());//删除缓存
        }
    }

    /**
     * 删除ObjectBox本地数据库存储
     */
    public static void clearObjectBoxAllCache(Context context){
        String packageName = context.getPackageName();
        File cacheDirectory = new File("/data/data/"+packageName+"/files/objectbox");
        deleteDir(cacheDirectory);
    }


    /**
     * Deletes children depth-first, then dir itself. Returns true for null, and at the first child
     * that fails returns false, leaving the rest in place. A plain file skips the loop and is
     * deleted directly.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    boolean success = deleteDir(new File(dir, child));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        if (dir == null) {
            return true;
        }
        // 目录此时为空，可以删除
        return dir.delete();
    }

    /**
     * 获取本地文件存储大小
     */
    public static long getFolderSize(java.io.File file) throws Exception {
        // Any exception, such as listFiles on a null external cache directory, is printed, and the
        // size counted so far, here 0, is returned.
        long size = 0;
        try {
            java.io.File[] fileList = file.listFiles();
            if (fileList != null) {
                for (int i = 0; i < fileList.length; i++) {
                    // 如果下面还有文件
                    if (fileList[i].isDirectory()) {
                        size = size + getFolderSize(fileList[i]);
                    } else {
                        size = size + fileList[i].length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     */

    public static  String getFormatSize(double size) {
        // Uses steps of 1024. Below 1 KB the text is "0K". Example: 1536 bytes is 1.5 KB, under 1
        // MB, so "1.50KB"; 5,242,880 bytes is 5 MB, giving "5.00MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        // The long total is widened to double for formatting.
        return getFormatSize(cacheSize);
    }

}
