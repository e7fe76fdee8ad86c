/*
 * Builds the drawable element tree for an analog face with three sub-dials. applyScreenScale picks
 * a scale factor and resource ids from the screen width and height. getElements then uses them to
 * lay out the background, the month, day and weekday dials and the main hands inside one
 * ClockElement. It stores that element in the shared layers list and runs applyStates over it.
 * getStates supplies the single ClockState these elements are driven by.
 */
package app.watchface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.talvezo.aw.watchface.ma38.R;
import net.talvezo.clock.element.ClockElement;
import net.talvezo.clock.element.ClockFaceElement;
import net.talvezo.clock.element.ElementGroup;
import net.talvezo.clock.core.BitmapConfig;
import net.talvezo.clock.core.ElementConfig;
import net.talvezo.clock.hands.DayBitmap;
import net.talvezo.clock.hands.HourBitmap;
import net.talvezo.clock.hands.MinuteBitmap;
import net.talvezo.clock.hands.MonthBitmap;
import net.talvezo.clock.hands.SecondBitmap;
import net.talvezo.clock.hands.StaticBitmap;
import net.talvezo.clock.hands.WeekdayBitmap;
import net.talvezo.clock.render.AbstractElementSet;
import net.talvezo.common.time.ClockState;

public class WatchFaceRenderer extends AbstractElementSet {

    /**
     * These defaults are the 320 color resources, so any screen size that applyScreenScale does
     * not match renders with them at the current scale.
     */
    int colorBackground = R.drawable.ma38_re320_col_ana_face1_01_bg;
    int colorLongHand = R.drawable.ma38_re320_col_ana_face1_02_long_hand;
    int colorShortHand = R.drawable.ma38_re320_col_ana_face1_03_short_hand;
    int colorSecondHand = R.drawable.ma38_re320_col_ana_face1_04_second_hand;
    int transparentBase = R.drawable.transparent;
    int colorSubHand = R.drawable.ma38_re320_col_ana_face1_06_sub_hand;
    /**
     * The mono ids serve as fallbacks for background and hands, and only the 280 branch replaces
     * them; at 320 they keep these initial 320 values.
     */
    int monoBackground = R.drawable.ma38_re320_mono_ana_face1_01_bg;
    int monoLongHand = R.drawable.ma38_re320_mono_ana_face1_02_long_hand;
    int monoShortHand = R.drawable.ma38_re320_mono_ana_face1_03_short_hand;
    int transparentFill = R.drawable.transparent;
    int transparentOverlay = R.drawable.transparent;

    int transparentShadow = R.drawable.transparent;

    /**
     * Only exact 320x320 and 280x280 screens change anything, and any other size keeps the
     * previous scale and ids. Scale is relative to a 320 design, so 280 gives 280/320 = 0.875,
     * which multiplies every design coordinate below.
     */
    public void applyScreenScale() {
        if (width == 320 && height == 320) {
            scale = 320 / 320f;
            colorBackground = R.drawable.ma38_re320_col_ana_face1_01_bg;
            colorLongHand = R.drawable.ma38_re320_col_ana_face1_02_long_hand;
            colorShortHand = R.drawable.ma38_re320_col_ana_face1_03_short_hand;
            colorSecondHand = R.drawable.ma38_re320_col_ana_face1_04_second_hand;
            transparentBase = R.drawable.transparent;
            colorSubHand = R.drawable.ma38_re320_col_ana_face1_06_sub_hand;

        }
        if (width == 280 && height == 280) {
            scale = 280 / 320f;
            colorBackground = R.drawable.ma38_re280_col_ana_face1_01_bg;
            colorLongHand = R.drawable.ma38_re280_col_ana_face1_02_long_hand;
            colorShortHand = R.drawable.ma38_re280_col_ana_face1_03_short_hand;
            colorSecondHand = R.drawable.ma38_re280_col_ana_face1_04_second_hand;
            transparentBase = R.drawable.transparent;
            colorSubHand = R.drawable.ma38_re280_col_ana_face1_06_sub_hand;

            monoBackground = R.drawable.ma38_re280_mono_ana_face1_01_bg;
            monoLongHand = R.drawable.ma38_re280_mono_ana_face1_02_long_hand;
            monoShortHand = R.drawable.ma38_re280_mono_ana_face1_03_short_hand;
        }
    }

    /**
     * The same list is returned from each getElements call; it is cleared and refilled each time
     * rather than recreated, so callers holding it see the new content.
     */
    private final List layers = new CopyOnWriteArrayList();

    @Override
    public List getElements() {
        // This must run first because scale and the resource ids read below depend on it.
        applyScreenScale();

        final ClockElement clock = new ClockElement(width, height);

        BitmapConfig background = new BitmapConfig();
        background.resourceId = colorBackground;
        background.fallbackResourceId = monoBackground;

        // The doubled size is halved again for each sub-dial config: at 320 this gives 200, then
        // 100 per dial; at 280 it gives 175, then 87 after integer division.
        int subSizeX = (int) (100 * scale * 2.0f);
        int subSizeY = (int) (100 * scale * 2.0f);

        ElementConfig month = new ElementConfig();
        month.width = subSizeX / 2;
        month.height = subSizeY / 2;
        month.resourceId = colorSubHand;
        month.fallbackResourceId = transparentShadow;
        month.scale = 0.5f;
        MonthBitmap monthBitmap = new MonthBitmap(getContext(), month);
        ElementGroup monthGroup = new ElementGroup();
        monthGroup.add(monthBitmap);
        // Design coordinates are scaled and then made relative to the screen centre: at 320 the
        // month dial sits at offset (160-160, 210-160) = (0, 50), below centre; at 280 it sits at
        // (140-140, 183-140) = (0, 43).
        int monthX = (int) (160 * scale);
        int monthY = (int) (210 * scale);
        monthGroup.setOffsetX(monthX - width / 2);
        monthGroup.setOffsetY(monthY - height / 2);

        ElementConfig day = new ElementConfig();
        day.width = subSizeX / 2;
        day.height = subSizeY / 2;
        day.resourceId = colorSubHand;
        day.fallbackResourceId = transparentShadow;
        day.scale = 0.5f;
        DayBitmap dayBitmap = new DayBitmap(getContext(), day);
        ElementGroup dayGroup = new ElementGroup();
        dayGroup.add(dayBitmap);
        // At 320 the day dial is offset (112-160, 132-160) = (-48, -28), up and to the left.
        final int dayX = (int) (112 * scale);
        final int dayY = (int) (132 * scale);
        dayGroup.setOffsetX(dayX - width / 2);
        dayGroup.setOffsetY(dayY - height / 2);


        //
        // 曜日
        //

        ElementConfig weekday = new ElementConfig();
        weekday.width = subSizeX / 2;
        weekday.height = subSizeY / 2;
        weekday.resourceId = colorSubHand;
        weekday.fallbackResourceId = transparentShadow;
        weekday.scale = 0.5f;
        WeekdayBitmap weekdayBitmap = new WeekdayBitmap(getContext(), weekday);
        ElementGroup weekdayGroup = new ElementGroup();
        weekdayGroup.add(weekdayBitmap);
        // At 320 the weekday dial is offset (208-160, 132-160) = (48, -28), mirroring the day dial
        // across the vertical axis.
        int weekdayX = (int) (208 * scale);
        int weekdayY = (int) (132 * scale);
        weekdayGroup.setOffsetX(weekdayX - width / 2);
        weekdayGroup.setOffsetY(weekdayY - height / 2);


        // Both sizes derive from height, so the layout assumes a square screen; halving gives hand
        // bitmaps exactly one screen height wide and tall.
        int handWidth = height * 2;
        int handHeight = height * 2;


        ElementConfig hourConfig = new ElementConfig();
        hourConfig.width = handWidth / 2;
        hourConfig.height = handHeight / 2;
        hourConfig.resourceId = colorShortHand;
        hourConfig.fallbackResourceId = monoShortHand;
        hourConfig.scale = 0.5f;

        ElementConfig minuteConfig = new ElementConfig();
        minuteConfig.width = handWidth / 2;
        minuteConfig.height = handHeight / 2;
        minuteConfig.resourceId = colorLongHand;
        minuteConfig.fallbackResourceId = monoLongHand;
        minuteConfig.scale = 0.5f;

        // The second hand gets only a color resource id and no fallbackResourceId here.
        ElementConfig secondConfig = new ElementConfig();
        secondConfig.width = handWidth / 2;
        secondConfig.height = handHeight / 2;
        secondConfig.scale = 0.5f;
        secondConfig.resourceId = colorSecondHand;

        ElementConfig overlayConfig = new ElementConfig();
        // Halving then doubling gives back handWidth, since height*2 is always even, so the
        // overlay is twice the screen height: 640 at 320, at a scale of 1.0.
        overlayConfig.width = handWidth / 2 * 2;
        overlayConfig.height = handHeight / 2 * 2;
        overlayConfig.resourceId = transparentBase;
        overlayConfig.fallbackResourceId = transparentOverlay;
        overlayConfig.scale = 1.0f;

        HourBitmap hourBitmap = new HourBitmap(getContext(), hourConfig);
        MinuteBitmap minuteBitmap = new MinuteBitmap(getContext(), minuteConfig);
        SecondBitmap secondBitmap = new SecondBitmap(getContext(), secondConfig);
        StaticBitmap overlayBitmap = new StaticBitmap(getContext(), overlayConfig);

        // The four hand elements share one group with zero offset, so they rotate around the
        // screen centre.
        ElementGroup hands = new ElementGroup();
        hands.setOffsetX(0);
        hands.add(hourBitmap);
        hands.add(minuteBitmap);
        hands.add(secondBitmap);
        hands.add(overlayBitmap);

        // The background is placed at the origin and added to the clock first.
        ClockFaceElement bg = new ClockFaceElement(getContext(), background);
        bg.setPosition(0, 0);

        // Clock children are added in this order: background, month, weekday, day, then hands.
        clock.add(bg);
        hands.setOffsetX(0);

        clock.add(monthGroup);
        clock.add(weekdayGroup);
        clock.add(dayGroup);

        clock.add(hands);

        // Clearing first keeps repeated calls from accumulating clocks, so the list always holds
        // exactly one element.
        layers.clear();
        layers.add(clock);

        clock.setWidth(width);

        // applyStates is inherited and runs on the finished list before it is returned.
        applyStates(layers);
        return layers;
    }

    @Override
    public List getStates() {
        // Each call builds a fresh list holding one new ClockState.
        List states = new ArrayList();
        states.add(new ClockState());

        return states;
    }

}
