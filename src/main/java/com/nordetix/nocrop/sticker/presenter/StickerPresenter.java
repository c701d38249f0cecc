/*
 * Connects the editing screen to a StickerView. It decodes and sizes image stickers, builds styled
 * text stickers from a serialized TextStickerInfo carried in an Intent, and adds both centered
 * within the saved output resolution. selectSticker wraps the chosen sticker in a holder, which
 * editSelectedText later uses to restyle that text view in place. Image stickers are capped by
 * maxStickers, counted through the StickerView, and release empties the bitmap cache and removes
 * every sticker.
 */
package com.nordetix.nocrop.sticker.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.activity.TextEditActivity.TextStickerInfo;
import com.nordetix.nocrop.bean.Size;
import com.nordetix.nocrop.prefs.ResultPrefs;
import com.nordetix.nocrop.sticker.holder.StickerHolder;
import com.nordetix.nocrop.sticker.holder.TextStickerHolder;
import com.nordetix.nocrop.sticker.view.BitmapCache;
import com.nordetix.nocrop.sticker.view.Sticker;
import com.nordetix.nocrop.sticker.view.StickerView;
import com.nordetix.nocrop.utils.AppUtils;
import com.nordetix.nocrop.utils.BitmapUtil;
import com.nordetix.nocrop.utils.CommonUtil;
import com.nordetix.nocrop.utils.DisplayUtils;
import com.nordetix.nocrop.utils.FileUtil;
import com.nordetix.nocrop.utils.FileUtils;
import com.nordetix.nocrop.utils.ToastUtils;
import com.nordetix.nocrop.widget.MagicTextView;

import java.io.File;

public class StickerPresenter {
    private StickerView stickerView;
    /**
     * The cap applies only to ImageView stickers, since isStickerLimitReached counts through
     * getImageStickerCount; text stickers are never limited.
     */
    private int maxStickers = 10;
    private BitmapCache bitmapCache = new BitmapCache();
    private Size screenSize;
    private StickerHolder currentHolder;

    public StickerPresenter(final StickerView view) {
        stickerView = view;
        // The saved resolution, not the view's own size, is the area that new stickers are
        // centered in.
        screenSize = ResultPrefs.getResolution(view.getContext());
    }

    /**
     * add sticker from file
     */
    public void addImageSticker(Context context, final String filepath, int resId) {
        if (isStickerLimitReached() || TextUtils.isEmpty(filepath)) {
            return;
        }
        Bitmap bitmap = bitmapCache.getBitmap(filepath);
        if (bitmap != null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // The starting width scales with screen width in integer math and is then overridden
            // by range. Under 320 px gives 150, and 720 px and up gives 300. Between those, a
            // tablet gets 180 and a phone keeps the scaled value; for example, 600 px gives
            // 300*600/480 = 375.
            float finalWidth = 300 * DisplayUtils.getScreenWidth(context) / 480;
            int width = DisplayUtils.getScreenWidth(context);
            if (width < 320) {
                finalWidth = 150;
            } else if (width >= 720) {
                finalWidth = 300;
            } else {
                if (CommonUtil.isTablet(context)) {
                    finalWidth = width < 720 ? 180 : 400;
                }
            }
            // Height keeps the bitmap's aspect ratio; for example, a 200x100 bitmap at width 300
            // gets height 300*100/200 = 150.
            float finalHeight = (w == h ? finalWidth : finalWidth * h / w);

            Bitmap scaledBitmap = BitmapUtil.scaleBitmap(bitmap, finalWidth, finalHeight);
            if (bitmap.isRecycled()) {
                bitmap.recycle();
            }
            ImageView imageView = new ImageView(context);
            imageView.setImageBitmap(scaledBitmap);
            stickerView.addSticker(imageView, screenSize.getWidth(), screenSize.getHeight());
        } else {
            // A null decode, such as an unreadable file, only shows a toast.
            ToastUtils.showToast(context, R.string.sticker_cant_add, Toast.LENGTH_SHORT);
        }
    }

    public void addImageFromIntent(Context context, Intent data) {
        // Copies the picked content into a new temp file so the cache can decode it by path; a
        // null or empty path makes addImageSticker return without adding anything.
        String filePath = FileUtils.copyUriToFile(context, data.getData(), new File(FileUtil.createTempFilePath()));
        addImageSticker(context, filePath, data.getIntExtra("id", 0));
    }

    public void addTextFromIntent(Context context, Intent data) {
        // Without this extra nothing is added; text stickers also skip the sticker limit check.
        if (data.hasExtra("result_key_text_sticker_info")) {
            TextStickerInfo info = (TextStickerInfo) data.getSerializableExtra("result_key_text_sticker_info");
            MagicTextView textView = createTextView(context, info.text, info.gravity);
            applyTextStyle(textView, info);
            stickerView.addSticker(textView, screenSize.getWidth(), screenSize.getHeight());
        }
    }

    /**
     * create magic text view
     */
    private static MagicTextView createTextView(Context context, String msg, int gravity) {
        // The line count comes from splitting on newlines; split drops trailing empty pieces, so
        // "a\nb\n" gives 2 lines.
        String[] chars = msg.split("\n");
        // The view is inflated without a parent, so the layout root's XML layout params are not
        // applied; that is why they are set explicitly below.
        MagicTextView textView = (MagicTextView) LayoutInflater.from(context).inflate(R.layout.item_sticker_text, null);
        textView.setText(msg);
        textView.setGravity(gravity);
        textView.setSingleLine(false);
        textView.setMaxLines(chars.length);
        textView.setLines(chars.length);
        textView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * check sticker count
     */
    public boolean isStickerLimitReached() {
        return stickerView.getImageStickerCount() >= maxStickers;
    }

    public int getMaxStickers() {
        return maxStickers;
    }

    public void selectSticker(final Sticker sticker) {
        if (sticker != null) {
            if (sticker.getView() instanceof MagicTextView) {
                // The holder type follows the view type because TextStickerHolder rejects anything
                // but a MagicTextView; a null sticker, as sent when the selection clears, drops
                // the holder.
                currentHolder = new TextStickerHolder(sticker);
            } else {
                currentHolder = new StickerHolder(sticker);
            }
        } else {
            currentHolder = null;
        }
    }

    public void removeSticker(final Sticker sticker) {
        stickerView.removeSticker(sticker);
    }

    public void clearSelection() {
        stickerView.clearSelection();
    }

    public void editSelectedText(final Intent data) {
        // Does nothing unless the current selection is a text sticker.
        if (currentHolder != null && currentHolder instanceof TextStickerHolder) {
            TextStickerHolder holder = (TextStickerHolder) currentHolder;
            applyTextFromIntent(holder.getTextView(), data);
        }
    }

    private void applyTextFromIntent(MagicTextView textView, Intent data) {
        if (data.hasExtra("result_key_text_sticker_info")) {
            TextStickerInfo info = (TextStickerInfo) data.getSerializableExtra("result_key_text_sticker_info");
            // Unlike applyTextStyle, this also resets gravity and line count, since the existing
            // view was built for the old text.
            String[] chars = info.text.split("\n");
            textView.setTextColor(info.textColor);
            textView.setStrokeColor(0);
            textView.setBackgroundColor(info.background);
            textView.setFont(
                    AppUtils.loadTypeface(info.fontName, info.fontPath),
                    info.fontName,
                    info.fontPath);
            textView.setGravity(info.gravity);
            textView.setLines(chars.length);
            textView.setText(info.text);
        }
    }

    /**
     * Gravity and line count are not set here because createTextView already set them from the
     * same info.
     */
    private void applyTextStyle(MagicTextView textView, TextStickerInfo info) {
        textView.setTextColor(info.textColor);
        textView.setBackgroundColor(info.background);
        textView.setFont(
                AppUtils.loadTypeface(info.fontName, info.fontPath),
                info.fontName,
                info.fontPath);
        textView.setStrokeColor(0);
        textView.setText(info.text);
    }

    public void release() {
        // Drops the cached bitmap references, then removes every sticker view from the
        // StickerView.
        bitmapCache.clear();
        stickerView.removeAllStickers();
    }
}
