/*
 * Redraws a ScaledBitmap into a new bitmap of the same size, scaled about its centre and turned
 * about that centre plus an optional offset.
 */
package net.talvezo.common.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

public class BitmapTransformer {

	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

	/**
	 * Draws the bitmap at its scale about the box centre, turned clockwise by degree about the
	 * centre moved by offset (null: no offset).
	 * 
	 * @return [nullable] a bitmap of the box's size; null where there is no bitmap
	 */
	public Bitmap rotate(ScaledBitmap scaledBitmap, float degree, Point offset) {
		Bitmap bitmap = scaledBitmap.bitmap;
		if (bitmap == null) return null;
		Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		float centerX = bitmap.getWidth() / 2f;
		float centerY = bitmap.getHeight() / 2f;
		// Canvas transforms act on drawing in reverse call order, so the image is scaled and then
		// turned; offset (0, 40) on a 320 bitmap pivots at (160, 200).
		canvas.rotate(degree, centerX + (offset == null ? 0 : offset.x), centerY + (offset == null ? 0 : offset.y));
		canvas.scale(scaledBitmap.scale, scaledBitmap.scale, centerX, centerY);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return result;
	}

}
