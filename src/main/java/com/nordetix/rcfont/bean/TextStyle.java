/*
 * Holds the styling of a text block and parses it from JSON: font size, font name, colour string,
 * gravity and content. fromJson requires all five keys. It turns each exclamation mark in the
 * content into a newline, the same rule Template applies to its text items.
 */
package com.nordetix.rcfont.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class TextStyle {

    private double fontSize;

    private String fontName;


    private String textColor;

    private int gravity;

    private String content;

    public double getFontSize() {
        return fontSize;
    }

    public void setFontSize(double fontSize) {
        this.fontSize = fontSize;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static TextStyle fromJson(String json) throws JSONException {
        TextStyle style = new TextStyle();
        JSONObject jsonObject = new JSONObject(json);
        // Each getter throws JSONException if its key is missing or has the wrong type, so no
        // partial style is ever returned.
        int gravity = jsonObject.getInt("gravity");
        String textColor = jsonObject.getString("text_color");
        String fontName = jsonObject.getString("font_name");
        double fontSize = jsonObject.getDouble("font_size");
        String content = jsonObject.getString("content");

        // For example, "Line one!Line two" becomes two lines.
        content = content.replace("!", "\n");

        style.setGravity(gravity);
        style.setTextColor(textColor);
        style.setFontName(fontName);
        style.setFontSize(fontSize);
        style.setContent(content);

        return style;

    }

}
