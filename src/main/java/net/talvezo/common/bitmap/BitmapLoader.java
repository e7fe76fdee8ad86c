/*
 * Decodes a drawable resource id into a new bitmap through the stored context's resources, on
 * every call.
 */
package net.talvezo.common.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapLoader {

	private final Context context;

	public BitmapLoader(Context context) {
		this.context = context;
	}

	public Bitmap load(int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}

}
