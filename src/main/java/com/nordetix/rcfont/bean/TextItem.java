/*
 * Holds one template text box as parsed by Template.getTemplateInfo. It stores integer size,
 * fractional top-left position, font name and size, a colour string, gravity, rotation, and
 * content whose exclamation marks are already newlines.
 */
package com.nordetix.rcfont.bean;

public class TextItem {
    /**
     * Width and height have setters only; this class declares no getters for them.
     */
    private int width;
    private int height;
    private double xLeft;
    private double yTop;
    /**
     * Read as a double from font_size.
     */
    private double fontSize;
    private String fontName;
    private String textColor;
    private String content;
    private int gravity;
    /**
     * Stays 0 when the JSON has no roation key.
     */
    private int rotation;

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public double getXLeft() {
        return xLeft;
    }

    public void setXLeft(double xLeft) {
        this.xLeft = xLeft;
    }

    public double getYTop() {
        return yTop;
    }

    public void setYTop(double yTop) {
        this.yTop = yTop;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
