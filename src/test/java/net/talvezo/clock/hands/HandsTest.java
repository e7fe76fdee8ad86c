/*
 * Checks that each hand type turns the long-hand art to its angle for one fixed time, by sampling
 * the pixel 100 px from the centre at that angle. Gray-scale mode must use the mono resource when
 * one is given, keep the colour art otherwise, and give the second hand no bitmap.
 */
package net.talvezo.clock.hands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Calendar;

import net.talvezo.aw.watchface.ma38.R;
import net.talvezo.clock.core.ElementConfig;
import net.talvezo.clock.core.RotatableBitmapElement;
import net.talvezo.clock.element.ColorMode;
import net.talvezo.common.time.TimeState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HandsTest {

	private static final int LONG_HAND = 0xFFF0F0F0, MONO_LONG_HAND = 0xFFC0C0C0;

	private final Context context = RuntimeEnvironment.getApplication();

	// Wednesday 18 March 2026, 15:30:45.
	private final TimeState time = new TimeState(new Calendar.Builder().setDate(2026, Calendar.MARCH, 18)
			.setTimeOfDay(15, 30, 45).build());

	/**
	 * The 320 long hand, from the centre to the top edge of a 320 box, with an optional mono bitmap.
	 */
	private ElementConfig longHand(int fallbackResourceId) {
		ElementConfig config = new ElementConfig();
		config.width = 320;
		config.height = 320;
		config.resourceId = R.drawable.ma38_re320_col_ana_face1_02_long_hand;
		// 0 means no mono resource, so gray-scale mode keeps the colour bitmap.
		config.fallbackResourceId = fallbackResourceId;
		return config;
	}

	/**
	 * The colour 100 px out from the centre, clockwise from twelve by degrees.
	 */
	private static int colourAt(Bitmap bitmap, double degrees) {
		double angle = Math.toRadians(degrees);
		// Screen y grows downward, so twelve is at 160 - 100; at 90 degrees the sample is (260,
		// 160).
		return bitmap.getPixel((int)(160 + 100 * Math.sin(angle)), (int)(160 - 100 * Math.cos(angle)));
	}

	private void assertTurnedTo(double degrees, RotatableBitmapElement hand) {
		assertEquals(hand.getClass().getSimpleName(), LONG_HAND, colourAt(hand.getBitmap(time), degrees));
	}

	@Test
	public void handsTurnForTheTime() {
		// The expected angles follow the fixed time: 15:30 is 3.5 hours at 30 degrees, giving 105,
		// and minute 30 and second 45 at 6 degrees each give 180 and 270. Month 3 gives 2 x 30 =
		// 60, day 18 gives 17 x 360 / 31 = 197, Wednesday's index 3 gives 3 x 360 / 7 = 154, and
		// the static art stays at 0.
		assertTurnedTo(105, new HourBitmap(context, longHand(0)));
		assertTurnedTo(180, new MinuteBitmap(context, longHand(0)));
		assertTurnedTo(270, new SecondBitmap(context, longHand(0)));
		assertTurnedTo(60, new MonthBitmap(context, longHand(0)));
		assertTurnedTo(197, new DayBitmap(context, longHand(0)));
		assertTurnedTo(154, new WeekdayBitmap(context, longHand(0)));
		assertTurnedTo(0, new StaticBitmap(context, longHand(0)));
	}

	@Test
	public void grayScaleTakesTheMonoBitmapWhereThereIsOne() {
		HourBitmap mono = new HourBitmap(context, longHand(R.drawable.ma38_re320_mono_ana_face1_02_long_hand));
		mono.setColorMode(ColorMode.GRAY_SCALE_MODE);
		assertEquals(MONO_LONG_HAND, colourAt(mono.getBitmap(time), 105));

		HourBitmap colourOnly = new HourBitmap(context, longHand(0));
		colourOnly.setColorMode(ColorMode.GRAY_SCALE_MODE);
		assertEquals(LONG_HAND, colourAt(colourOnly.getBitmap(time), 105));

		SecondBitmap second = new SecondBitmap(context, longHand(0));
		second.setColorMode(ColorMode.GRAY_SCALE_MODE);
		// The second hand has no gray-scale bitmap, and ClockElement's draw skips a null bitmap.
		assertNull(second.getBitmap(time));
	}

}
