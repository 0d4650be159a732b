/*
 * Image helpers: dp-to-pixel conversion, halving a tall bitmap into two pieces, and drawing a QR
 * code into a black-and-white bitmap with ZXing.
 */
package com.welsabex.ddmhreader.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welsabex.ddmhreader.model.ComicBitmapResources;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ImageUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.75, 10dp is 27.5
        // + 0.5, which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /*过长图上下切成两段*/
    public static List<ComicBitmapResources> split(Bitmap bitmap) {
        List<ComicBitmapResources> list = new ArrayList<>();
        // Integer division puts any odd pixel row in the bottom half. A height of 1001 gives 500
        // rows on top and 501 below.
        int width = bitmap.getWidth(), height = bitmap.getHeight(), half = height / 2;
        list.add(new ComicBitmapResources(Bitmap.createBitmap(bitmap, 0, 0, width, half)));
        list.add(new ComicBitmapResources(Bitmap.createBitmap(bitmap, 0, half, width, height - half)));
        return list;
    }

    /**
     * 生成二维码，deleteWhite 为 true 时不留白边；失败返回 null
     */
    public static Bitmap Create2DCode(Context context, boolean deleteWhite, String text, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // ZXing's MARGIN hint sets the quiet zone in modules around the code: 0 when deleteWhite
        // is true, 2 otherwise.
        hints.put(EncodeHintType.MARGIN, deleteWhite ? 0 : 2);
        try {
            // The matrix is scaled to the requested width and height, so each cell below maps to
            // one pixel.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major layout: pixel (x, y) goes to index y * width + x, which is the
                    // order setPixels expects with a stride of width.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // Encoding errors, for example text too long for a QR code, give null, so callers must
            // check for it.
            return null;
        }
    }
}
