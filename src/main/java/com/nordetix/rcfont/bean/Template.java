/*
 * Parses a template description from JSON into a Template holding canvas size, background, a local
 * flag, a list of TextItem text boxes and, when has_img_sticker is true, a list of SmallArrayItem
 * stickers. getTemplateInfo reads each field, builds the two lists in JSON order and stores them
 * through the setters; the other members are plain accessors. Required keys are read with
 * JSONObject getters that throw JSONException when a key is missing or has the wrong type, so one
 * bad entry aborts the whole parse.
 */
package com.nordetix.rcfont.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Template implements Serializable {

    /**
     * Canvas width, read from the JSON key w; h below comes from key h.
     */
    private int w;

    private int h;

    private String background;

    private boolean is_local;

    private boolean has_img_sticker;

    /**
     * Null until setText runs, which getTemplateInfo always does before returning.
     */
    private List<TextItem> text;

    private List<SmallArrayItem> small_arrays;


    /**
     * convert json string to Template instance
     */
    public static Template getTemplateInfo(String json) throws JSONException {

        Template template = new Template();

        JSONObject jsonObject = new JSONObject(json);

        int w = jsonObject.getInt("w");
        int h = jsonObject.getInt("h");
        boolean has_img_sticker = jsonObject.getBoolean("has_img_sticker");
        String background = jsonObject.getString("background");
        boolean is_local = jsonObject.getBoolean("is_local");
        boolean has_img_sticker1 = jsonObject.getBoolean("has_img_sticker");

        template.setW(w);
        template.setH(h);
        template.setBackground(background);
        template.setLocal(is_local);
        template.setHas_img_sticker(has_img_sticker);

        template.setHas_img_sticker(has_img_sticker1);

        // Both arrays must be present even when has_img_sticker is false, because getJSONArray is
        // called for each of them unconditionally.
        JSONArray textArray = jsonObject.getJSONArray("text");
        JSONArray smallArrayArray = jsonObject.getJSONArray("small_arrays");

        List<TextItem> textList = new ArrayList<TextItem>();
        List<SmallArrayItem> smallArraysList = new ArrayList<SmallArrayItem>();


        for (int i = 0; i < textArray.length(); i++) {
            JSONObject textItemObj = textArray.getJSONObject(i);
            int sTextW = textItemObj.getInt("w");
            int sTextH = textItemObj.getInt("h");
            double sXLeft = textItemObj.getDouble("x_left");
            double sYTop = textItemObj.getDouble("y_top");
            String sFontName = textItemObj.getString("font_name");
            String sTextColor = textItemObj.getString("text_color");
            String sContent = textItemObj.getString("content");
            // An exclamation mark marks a line break in stored text, so "Happy!Birthday" becomes
            // two lines.
            sContent = sContent.replace("!", "\n");
            double sFontSize = textItemObj.getDouble("font_size");
            // Rotation is optional, read from the key roation, and defaults to 0.
            int sRotation = 0;

            if (textItemObj.has("roation")) {
                sRotation = textItemObj.getInt("roation");
            }
            int sGravity = textItemObj.getInt("gravity");

            TextItem textItem = new TextItem();
            textItem.setRotation(sRotation);
            textItem.setWidth(sTextW);
            textItem.setHeight(sTextH);
            textItem.setXLeft(sXLeft);
            textItem.setYTop(sYTop);
            textItem.setTextColor(sTextColor);
            textItem.setContent(sContent);
            textItem.setFontName(sFontName);
            textItem.setFontSize(sFontSize);
            textItem.setGravity(sGravity);

            textList.add(textItem);
        }

        // Stickers are parsed only when the flag is true; otherwise the list stays empty, not
        // null.
        if (has_img_sticker1) {
            for (int i = 0; i < smallArrayArray.length(); i++) {

                JSONObject smallArrayItemObj = smallArrayArray.getJSONObject(i);
                double sSmallW = smallArrayItemObj.getDouble("small_w");
                double sSmallH = smallArrayItemObj.getDouble("small_h");
                double sXLeft = smallArrayItemObj.getDouble("x_left");
                double sYTop = smallArrayItemObj.getDouble("y_top");
                String sImagePath = smallArrayItemObj.getString("image_path");

                SmallArrayItem smallArray = new SmallArrayItem();
                smallArray.setSmallWidth(sSmallW);
                smallArray.setSmallHeight(sSmallH);
                smallArray.setXLeft(sXLeft);
                smallArray.setYTop(sYTop);
                smallArray.setImagePath(sImagePath);

                // Both flags are optional; when a key is absent, the item keeps its default of
                // false.
                if (smallArrayItemObj.has("has_category")) {
                    boolean has_category = smallArrayItemObj.getBoolean("has_category");
                    smallArray.setHasCategory(has_category);
                }

                if (smallArrayItemObj.has("has_tintcolor")) {
                    boolean has_tintcolor = smallArrayItemObj.getBoolean("has_tintcolor");
                    smallArray.setHasTintColor(has_tintcolor);
                }

                smallArraysList.add(smallArray);
            }
        }

        // Both lists are set even when empty, so after a successful parse getText and
        // getSmallArrays are non-null.
        template.setSmallArrays(smallArraysList);
        template.setText(textList);

        return template;
    }


    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public boolean isLocal() {
        return is_local;
    }

    public void setLocal(boolean is_local) {
        this.is_local = is_local;
    }

    public boolean isHas_img_sticker() {
        return has_img_sticker;
    }

    public void setHas_img_sticker(boolean has_img_sticker) {
        this.has_img_sticker = has_img_sticker;
    }

    public List<TextItem> getText() {
        return text;
    }

    public void setText(List<TextItem> textList) {
        this.text = textList;
    }


    public List<SmallArrayItem> getSmallArrays() {
        return small_arrays;
    }

    public void setSmallArrays(List<SmallArrayItem> small_arrays) {
        this.small_arrays = small_arrays;
    }

}
