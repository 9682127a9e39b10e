/*
 * Bitmap helpers: a check that a file exists and is non-empty, and a two-colour silhouette of a
 * chart that keeps only the pixels matching the given line colours.
 */
package com.blueware.rpm.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;

public class BitmapUtil {

	/**
	 * 文件存在且有内容时返回1，否则返回0
	 */
	public static int getFileSize(File file) {
		// Returns a flag, not a size: 1 for an existing non-empty file, 0 otherwise.
		return file.exists() && file.length() > 0 ? 1 : 0;
	}

	/**
	 * 生成图表的剪影：折线颜色处画为 lineColor，其余画为 bgColor
	 */
	public static Bitmap getRecordImage(Bitmap chart, int lineColor, int bgColor, String[] lineColors) {
		int w = chart.getWidth(), h = chart.getHeight();
		int[] pixels = new int[w * h];
		chart.getPixels(pixels, 0, w, 0, 0, w, h);
		int[] colors = new int[lineColors.length];
		for (int i = 0; i < lineColors.length; i++) {
			// Alpha is forced to opaque on both sides of the comparison below, so pixels match on
			// RGB alone; a half-transparent pixel in a line's colour still counts as line.
			colors[i] = Color.parseColor(lineColors[i]) | 0xff000000;
		}
		for (int p = 0; p < pixels.length; p++) {
			int color = bgColor;
			for (int c : colors) {
				if ((pixels[p] | 0xff000000) == c) {
					color = lineColor;
					break;
				}
			}
			pixels[p] = color;
		}
		// The result is a new bitmap of the same size; chart itself is not changed.
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}
}
