/*
 * Static factory for watermark wrappers and their content views, plus the Category enum used to
 * group and number them. createViewWrapper and createTextWrapper build wrappers with their
 * decorations hidden, while createTextSticker builds the text content view from a TextStickerInfo.
 * applyStickerInfo applies text, line count, gravity, colours and font to an existing
 * TextEditState. createImageView and createImageWrapper return plain or masked image views of a
 * given size.
 */
package com.nordetix.nocrop.manager;

import com.nordetix.nocrop.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordetix.nocrop.activity.TextEditActivity.TextStickerInfo;
import com.nordetix.nocrop.utils.AppUtils;
import com.nordetix.nocrop.widget.MagicTextView;
import com.nordetix.nocrop.widget.MaskedImageView;
import com.nordetix.nocrop.widget.ViewGroupTextWatermarkWrapper;
import com.nordetix.nocrop.widget.ViewGroupWatermarkWrapper;

public final class WatermarkWrapperGenerator {
    public static int getRotateLabelRes() {
        return R.id.ctrl_delete;
    }

    public static int getEditLabelRes() {
        return R.id.ctrl_edit;
    }

    public static int getDeleteLabelRes() {
        return R.id.ctrl_rotate;
    }

    /**
     * The editable flag comes from the caller, and decoration views start hidden.
     */
    public static WatermarkWrapper createViewWrapper(Context context,
                                                     View content, Category categoryId, int watermarkId, boolean editable) {
        ViewGroupWatermarkWrapper wrapper = new ViewGroupWatermarkWrapper(context);
        wrapper.setContentView(content);
        wrapper.setEditable(editable);
        wrapper.setDecorViewVisible(false);
        wrapper.setCategoryId(categoryId);
        wrapper.setWatermarkId(watermarkId);
        return wrapper;
    }

    /**
     * Always created not editable; text and style come from stickerInfo, and only the wrapper's
     * first text view is styled, which must be a MagicTextView.
     */
    public static WatermarkWrapper createTextWrapper(Context context, View content,
                                                     Category categoryId, int watermarkId, TextStickerInfo stickerInfo) {
        ViewGroupTextWatermarkWrapper wrapper = new ViewGroupTextWatermarkWrapper(context);
        wrapper.setContentView(content);
        wrapper.setEditable(false);
        wrapper.setDecorViewVisible(false);
        wrapper.setCategoryId(categoryId);
        wrapper.setWatermarkId(watermarkId);
        wrapper.setText(stickerInfo.text);
        applyTextStyle((MagicTextView) wrapper.getTextViews()[0], stickerInfo);
        return wrapper;
    }

    /**
     * The inflated root of item_sticker_text must be a MagicTextView; its stroke starts
     * transparent and it is forced to a single line, which createMultiLineLayout then turns off.
     */
    private static TextView createTextLine(Context context, String text, int gravity, int[] margins) {
        MagicTextView textView = (MagicTextView) LayoutInflater.from(context)
                .inflate(R.layout.item_sticker_text, null);
        textView.setStrokeColor(Color.TRANSPARENT);
        textView.setText(text);
        textView.setSingleLine();
        textView.setGravity(gravity);
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    private static LinearLayout createMultiLineText(Context context, TextStickerInfo stickerInfo) {
        // String.split drops trailing empty parts: "Hi\nthere" gives 2 lines, "Hi\n" gives 1, and
        // "a\n\nb" gives 3 with an empty middle line.
        String[] lines = stickerInfo.text.split("\n");
        int[] paddings = new int[]{LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT};
        return createMultiLineLayout(context, lines, stickerInfo.gravity, paddings);
    }

    /**
     * Joins the lines back with "\n" into one TextView sized to that many lines, so the vertical
     * LinearLayout holds a single child, not one per line.
     */
    private static LinearLayout createMultiLineLayout(Context context, String[] lines,
                                                      int gravity, int[] margins) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        StringBuffer buffer = new StringBuffer();
        int length = lines.length;
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                buffer.append("\n");
            }
            buffer.append(lines[i]);
        }
        TextView view = createTextLine(context, buffer.toString(), gravity, margins);
        view.setSingleLine(false);
        view.setMaxLines(lines.length);
        // setLines fixes the height at exactly that many lines, so the view does not grow or
        // shrink with its content.
        view.setLines(lines.length);
        layout.addView(view);
        layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /**
     * Uses single-line mode only for one line and sets min, max and exact line count to the number
     * of parts; gravity is always resolved as multi-line because 2 is passed.
     */
    private static void applyTextInfo(TextView textView, TextStickerInfo stickerInfo) {
        String text = stickerInfo.text;
        String[] texts = text.split("\n");
        int newGravity = stickerInfo.gravity;
        newGravity = resolveGravity(2, newGravity);
        textView.setText(stickerInfo.text);
        if (texts.length == 1) {
            textView.setSingleLine(true);
        } else {
            textView.setSingleLine(false);
        }
        textView.setMinLines(texts.length);
        textView.setMaxLines(texts.length);
        textView.setLines(texts.length);
        textView.setGravity(newGravity);
    }

    public static View createTextSticker(Context context, TextStickerInfo stickerInfo) {
        return createMultiLineText(context, stickerInfo);
    }

    /**
     * One line gives Gravity.CENTER; more lines clear TOP and BOTTOM and add CENTER_VERTICAL while
     * keeping the horizontal bits; 0 or fewer leaves the gravity unchanged. Because & binds
     * tighter than |, the OR applies to the cleared value. Example: TOP|LEFT (0x33) becomes 0x03,
     * then 0x13, which is LEFT|CENTER_VERTICAL.
     */
    private static int resolveGravity(int lineCount, int gravity) {
        int newGravity = gravity;
        if (lineCount == 1) {
            newGravity = Gravity.CENTER;
        } else if (lineCount > 1) {
            newGravity = newGravity & ~Gravity.TOP & ~Gravity.BOTTOM
                    | Gravity.CENTER_VERTICAL;
        }
        return newGravity;
    }

    /**
     * Text and line layout are applied before the style; the state's first text view must be a
     * MagicTextView.
     */
    public static void applyStickerInfo(TextEditState state, TextStickerInfo stickerInfo) {
        TextView textView = state.getTextViews()[0];
        applyTextInfo(textView, stickerInfo);
        applyTextStyle((MagicTextView) textView, stickerInfo);
    }

    /**
     * The typeface is loaded through AppUtils from stickerInfo's font name and path, and both are
     * passed on along with it.
     */
    private static void applyTextStyle(MagicTextView magicTextView, TextStickerInfo stickerInfo) {
        magicTextView.setTextColor(stickerInfo.textColor);
        magicTextView.setBackgroundColor(stickerInfo.background);
        magicTextView.setStrokeColor(stickerInfo.strokeColor);
        magicTextView.setFont(AppUtils.loadTypeface(stickerInfo.fontName,
                stickerInfo.fontPath), stickerInfo.fontName,
                stickerInfo.fontPath);
    }

    /**
     * Both image helpers set explicit width and height params; createImageWrapper uses a
     * MaskedImageView instead of an ImageView.
     */
    public static View createImageView(Context context, Bitmap bitmap, int width,
                                       int height) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LayoutParams(width, height));
        imageView.setImageBitmap(bitmap);
        return imageView;
    }

    public static View createImageWrapper(Context context, Bitmap bitmap, int width,
                                          int height) {
        MaskedImageView imageView = new MaskedImageView(context);
        imageView.setLayoutParams(new LayoutParams(width, height));
        imageView.setImageBitmap(bitmap);
        return imageView;
    }

    /**
     * category definitions for watermark
     */
    public enum Category {
        /**
         * an enum for edit constance
         */
        EDIT(true, 10003, R.drawable.ic_tool_edit, R.drawable.tool_text_color, R.string.label_tool_edit),

        /**
         * an enum for filter constance
         */
        FILTER(true, 10004, R.drawable.ic_tool_filter, R.drawable.tool_text_color, R.string.label_tool_filter),

        /**
         * an enum for background constance
         */
        BACKGROUND(true, 10005, R.drawable.ic_tool_background, R.drawable.tool_text_color, R.string.label_tool_background),

        /**
         * an enum for sticker constance
         */
        STICKER(true, 10002, R.drawable.ic_tool_sticker, R.drawable.tool_text_color, R.string.label_tool_sticker),

        /**
         * an enum for adjust constance
         */
        ADJUST(true, 10007, R.drawable.ic_tool_adjust, R.drawable.tool_text_color, R.string.label_tool_adjust),

        /**
         * an enum for text constance
         */
        TEXT(true, 10000, R.drawable.ic_tool_text, R.drawable.tool_text_color, R.string.label_tool_text);

        /**
         * category id, also the first watermark id of a local category
         */
        private int categoryInt;

        /**
         * category name text res
         */
        private int textRes;

        /**
         * category logo image res
         */
        private int imageRes;

        /**
         * category name text color res
         */
        private int textColorRes;

        /**
         * local resource or net resource
         */
        private boolean isLocal = false;

        /**
         * Every constant shown uses this constructor with isLocal true, so nextWatermarkId numbers
         * each of them starting at its categoryInt.
         */
        Category(boolean isLocal, int categoryInt, int srcResId, int txtColor,
                 int txtid) {
            init(isLocal, categoryInt, srcResId, txtColor, txtid);
        }

        /**
         * Marks the category as not local, for which nextWatermarkId returns -1.
         */
        Category(int categoryInt, int srcResId, int txtColor, int txtid) {
            init(false, categoryInt, srcResId, txtColor, txtid);
        }

        /**
         * Shared by both constructors; it sets all five fields.
         */
        public void init(boolean isLocal, int categoryInt, int srcResId,
                         int txtColor, int txtid) {
            this.isLocal = isLocal;
            this.categoryInt = categoryInt;
            this.imageRes = srcResId;
            this.textColorRes = txtColor;
            this.textRes = txtid;
        }

        public boolean isLocal() {
            return isLocal;
        }

        public int getCategoryInt() {
            return categoryInt;
        }

        public int getImageRes() {
            return imageRes;
        }

        public int getTextColorRes() {
            return textColorRes;
        }

        public int getTextRes() {
            return textRes;
        }
    }
}
