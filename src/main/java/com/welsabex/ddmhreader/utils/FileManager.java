/*
 * Maps image addresses to cache files under the app's files/images folder and reads whole files
 * into memory. getLocalComicImageFile sends a comic image's address through the same mapping, so a
 * picture saved by URL is found again by that URL.
 */
package com.welsabex.ddmhreader.utils;

import com.welsabex.ddmhreader.base.BWNApplication;
import com.welsabex.ddmhreader.model.BaseComicImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 下载的图片存在应用 files/images 下，文件名取自图片地址。
 */
public class FileManager {

    /*图片地址对应的本地文件（不一定存在）*/
    public static File getLocalPathFile(String url) {
        File dir = new File(BWNApplication.applicationContext.getFilesDir(), "images");
        // Creating the folder on every call lets callers write to the returned file without
        // checking for it first.
        dir.mkdirs();
        // The file name is the URL's hash in hex: a hashCode of 255 gives "ff", and a negative
        // hash gives eight hex digits.
        return new File(dir, Integer.toHexString(url.hashCode()));
    }

    /*漫画图片的本地缓存文件*/
    public static File getLocalComicImageFile(BaseComicImage image) {
        return getLocalPathFile(image.image);
    }

    public static byte[] readFile(String path) {
        File file = new File(path);
        // The buffer is sized from the file length first. A missing file reports length 0, then
        // fails to open, so the method returns null.
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0, n;
            // read may return fewer bytes than asked for, so the loop keeps filling from off until
            // the buffer is full or the stream ends.
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
        } catch (IOException e) {
            return null;
        }
        return data;
    }
}
