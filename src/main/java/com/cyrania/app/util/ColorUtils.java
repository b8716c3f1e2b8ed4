/*
 * Builds GradientDrawable backgrounds in code from an orientation and color array, with a stroke
 * and either one corner radius or four per-corner radius pairs.
 */
package com.cyrania.app.util;

import android.graphics.drawable.GradientDrawable;

public class ColorUtils {

    public static GradientDrawable setGradientDrawable(int width, int radius, int strokeColor, int solidColor, int[] colorArray, GradientDrawable.Orientation type){
        GradientDrawable drawable = new GradientDrawable(type, colorArray);
        // setColor makes the drawable a single solid fill, taking the place of the gradient built
        // from colorArray.
        drawable.setColor(solidColor);/*GradientDrawable背景颜色*/
        drawable.setCornerRadius(radius);/*GradientDrawable四角弧度*/
        drawable.setStroke(width,strokeColor);/*GradientDrawable边框颜色*/
        return drawable;
    }
    /**
     * @param width 描边宽度
     * @param radii 8个值，每个角两个，依次为左上角、右上角、右下角、左下角
     * @param strokeColor 描边颜色 */
    public static GradientDrawable setGradientDrawable(int width,float[] radii,int strokeColor,int[] colorArray, GradientDrawable.Orientation type){
        GradientDrawable drawable = new GradientDrawable(type,colorArray);
        // radii needs 8 values, two per corner; no solid color is set here, so the gradient from
        // colorArray stays.
        drawable.setCornerRadii(radii);/*GradientDrawable四角弧度*/
        drawable.setStroke(width,strokeColor);/*GradientDrawable边框颜色*/
        return drawable;
    }
}
