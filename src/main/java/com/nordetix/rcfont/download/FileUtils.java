/*
 * Static helpers for font and image files. They build font paths under TEXT_UNZIP_DIR, copy a
 * MagicTextView's text style into a TextStickerInfo, resize bitmaps and copy bundled assets to
 * storage. FontInitializer uses copyAssets to install the bundled sticker fonts.
 */
package com.nordetix.rcfont.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.nordetix.rcfont.AppPaths;
import com.nordetix.nocrop.activity.TextEditActivity.TextStickerInfo;
import com.nordetix.nocrop.widget.MagicTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FileUtils {

    public static String getFontPath(String fileName) {
        return AppPaths.TEXT_UNZIP_DIR + File.separator + fileName;
    }

    /**
     * Empty text leaves the info's text field at its default. The background is read only from a
     * plain ColorDrawable, so any other kind of background is not recorded.
     */
    public static TextStickerInfo getTextStickerInfo(MagicTextView magicTextView) {
        TextStickerInfo textStickerInfo = new TextStickerInfo();
        String text = magicTextView.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            textStickerInfo.text = text;
        }
        textStickerInfo.textColor = magicTextView.getTextColor();
        Drawable drawable = magicTextView.getBackground();
        if (drawable != null && drawable instanceof ColorDrawable) {
            textStickerInfo.background = ((ColorDrawable) drawable).getColor();
        }

        textStickerInfo.fontName = magicTextView.getTypefaceName();
        textStickerInfo.fontPath = magicTextView.getTypefacePath();
        textStickerInfo.gravity = magicTextView.getGravity();
        return textStickerInfo;
    }

    /**
     * Scales width and height separately, so the aspect ratio is kept only if the caller asks for
     * it. For example, 200x100 scaled to 100x100 uses factors 0.5 and 1.0, with filtering on.
     */
    public static Bitmap scaleBitmap(Bitmap origin, double newWidth, double newHeight) {
        float oldW = origin.getWidth(), oldH = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / oldW, (float) newHeight / oldH);// 使用后乘
        return Bitmap.createBitmap(origin, 0, 0, (int) oldW, (int) oldH,
                matrix, true);
    }

    /**
     * Copies an asset file, or an asset folder recursively, to newPath.
     */
    public static void copyAssets(Context context, String oldPath, String newPath) {
        try {
            // AssetManager.list gives an empty array for a file, so the array's length chooses
            // between the folder branch and the file branch; an empty asset folder goes down the
            // file branch.
            String[] fileNames = context.getAssets().list(oldPath);//获取assets目录下的所有文件及目录名
            if (fileNames.length > 0) {//如果是目录
                File file = new File(newPath);
                // Children are copied only inside this check, so when the target folder already
                // exists the whole subtree is skipped.
                if (FileChecker.isMissing(file)) {
                    file.mkdirs();//如果文件夹不存在，则递归

                    for (String fileName : fileNames) {
                        copyAssets(context, oldPath + "/" + fileName, newPath + "/" + fileName);
                    }
                }
            } else {//如果是文件
                InputStream is = context.getAssets().open(oldPath);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(new File(newPath));
                    byte[] buffer = new byte[1024];
                    int byteCount;
                    while ((byteCount = is.read(buffer)) != -1) {//循环从输入流读取 buffer字节
                        fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                    }
                    fos.flush();//刷新缓冲区
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } finally {
                        is.close();
                    }
                }
            }
        } catch (Exception e) {
            // A failure in listing, opening or writing is printed and ends this copy; files
            // already written stay in place.
            e.printStackTrace();
        }
    }

}
