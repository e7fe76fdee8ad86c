/*
 * Checks frames from the net.talvezo WatchFaceRenderer at known points of the placeholder art. It
 * covers colour and gray-scale frames through render and renderLegacy, the effect of brightness,
 * contrast, hue and layer settings, faces built from PNG files in a temporary folder, and layering
 * order. faceElements uses the same-package WatchFaceRenderer as an element set, the class
 * WatchFaceActivityTest finds for key "2".
 */
package app.watchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import net.talvezo.aw.watchface.config.model.WatchFaceData;
import net.talvezo.clock.core.BitmapConfig;
import net.talvezo.clock.element.ClockElement;
import net.talvezo.clock.element.ClockFaceElement;
import net.talvezo.clock.element.ColorMode;
import net.talvezo.clock.render.face.layer.ElementCollector;
import net.talvezo.common.time.ClockState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WatchFaceRendererTest {

    // The placeholder art's colours.
    static final int FACE = 0xFF1A2A4A, SECOND_HAND = 0xFFE03030, SUB_HAND = 0xFF40C0E0;
    static final int MONO_FACE = 0xFF303030, MONO_LONG_HAND = 0xFFC0C0C0;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Fully named because the same-package WatchFaceRenderer is a different class; the settings a
     * test gives it carry into that test's later renders.
     */
    private final net.talvezo.clock.render.WatchFaceRenderer renderer =
            new net.talvezo.clock.render.WatchFaceRenderer(context);

    /**
     * Face, the three sub dials at their scaled offsets, and the second hand over the centre.
     */
    static void assertColourFrame(Bitmap frame, int size) {
        // Points are given for 320 and scaled, so at 280 the scale is 0.875, and the lower sub
        // dial point (160, 210) becomes (140, 183).
        float scale = size / 320f;
        assertEquals(size, frame.getWidth());
        assertEquals(size, frame.getHeight());
        // The corner must be transparent, so the face art leaves the square's corners empty.
        assertEquals(Color.TRANSPARENT, frame.getPixel(0, 0));
        assertPixel(FACE, frame, size / 2, (int) (30 * scale));
        assertPixel(SECOND_HAND, frame, size / 2, size / 2);
        assertPixel(SUB_HAND, frame, (int) (160 * scale), (int) (210 * scale));
        assertPixel(SUB_HAND, frame, (int) (112 * scale), (int) (132 * scale));
        assertPixel(SUB_HAND, frame, (int) (208 * scale), (int) (132 * scale));
    }

    static void assertPixel(int expected, Bitmap frame, int x, int y) {
        int actual = frame.getPixel(x, y);
        // Checks all four 8-bit channels, alpha included, allowing each to differ by up to 8;
        // expected 0xFF1A2A4A passes against 0xFF1C2848, whose channels differ by 0, 2, 2 and 2.
        for (int shift = 0; shift < 32; shift += 8) {
            int difference = ((expected >>> shift) & 0xFF) - ((actual >>> shift) & 0xFF);
            assertTrue(String.format("(%d, %d) is %08X, not %08X", x, y, actual, expected), Math.abs(difference) <= 8);
        }
    }

    private List faceElements() {
        WatchFaceRenderer elementSet = new WatchFaceRenderer();
        elementSet.setContext(context);
        elementSet.setSize(320, 320, false);
        return elementSet.getElements();
    }

    private static void assertGrayFrame(Bitmap frame) {
        assertPixel(MONO_FACE, frame, 160, 30);
        // No second hand: the mono minute hand tops the centre; the sub hands are transparent.
        assertPixel(MONO_LONG_HAND, frame, 160, 160);
        assertPixel(MONO_FACE, frame, 160, 210);
        assertPixel(MONO_FACE, frame, 112, 132);
    }

    @Test
    public void grayScaleFrameShowsTheMonoArtWithoutSecondOrSubHands() {
        WatchFaceData watchFace = new WatchFaceData();
        watchFace.colorMode = ColorMode.GRAY_SCALE_MODE;
        renderer.setElements(faceElements());
        assertGrayFrame(renderer.render(watchFace, 320, 320));
        // The gray filter turns the colour face near the mono one, so the face is checked before it.
        assertPixel(MONO_FACE, ((ClockElement) faceElements().get(0)).createBitmapForMode(ColorMode.GRAY_SCALE_MODE, true), 160, 30);
    }

    @Test
    public void legacyRenderDrawsByColourMode() {
        renderer.setElements(faceElements());
        assertGrayFrame(renderer.renderLegacy(ColorMode.GRAY_SCALE_MODE, 320, 320));
        assertColourFrame(renderer.renderLegacy(ColorMode.COLOR, 320, 320), 320);
    }

    @Test
    public void adjustmentsChangeTheFrameColoursAndOpacity() {
        WatchFaceData watchFace = new WatchFaceData();
        renderer.setElements(faceElements());
        // The setters chain and stay set: brightness 100 turns the face white, and brightness 50
        // with contrast 0 flattens it to mid gray. The final check shows that hue, brightness and
        // contrast at 50 leave the face colour as it is, while layer 128 halves its alpha.
        renderer.setBrightness(100);
        assertPixel(Color.WHITE, renderer.render(watchFace, 320, 320), 160, 30);
        renderer.setBrightness(50).setContrast(0);
        assertPixel(0xFF808080, renderer.render(watchFace, 320, 320), 160, 30);
        renderer.setContrast(50).setHue(100);
        int turned = renderer.render(watchFace, 320, 320).getPixel(160, 30);
        // The face is bluish, with blue 0x4A above red 0x1A, so red exceeding blue shows that the
        // hue turned.
        assertTrue(Integer.toHexString(turned), Color.red(turned) > Color.blue(turned));
        renderer.setHue(50).setLayer(128);
        assertPixel(0x801A2A4A, renderer.render(watchFace, 320, 320), 160, 30);

        ElementCollector collector = new ElementCollector();
        collector.setAdjustments(ColorMode.GRAY_SCALE_MODE, 0, 0, 0);
        // A pure red pixel through the gray-scale matrix must come out with three equal channels;
        // background 0 is transparent.
        Bitmap red = Bitmap.createBitmap(new int[] {Color.RED}, 1, 1, Bitmap.Config.ARGB_8888);
        int gray = collector.compose(red, 0, 1, 1).getPixel(0, 0);
        assertTrue(Integer.toHexString(gray), Color.red(gray) == Color.green(gray) && Color.green(gray) == Color.blue(gray));
    }

    /**
     * Builds a ClockElement of the given size holding one face from PNG files, the colour file as
     * resourcePath and a gray one as fallbackPath unless grayColour is 0; the ClockState lets
     * refreshing draws read the time.
     */
    private ClockElement fileElement(int width, int height, int colour, int grayColour) throws Exception {
        BitmapConfig config = new BitmapConfig();
        config.resourcePath = writePng(colour);
        if (grayColour != 0) config.fallbackPath = writePng(grayColour);
        ClockFaceElement face = new ClockFaceElement(context, config);
        // The 1 by 1 art drawn at (150, 20) covers exactly the pixel the tests read.
        face.setPosition(150, 20);
        ClockElement clock = new ClockElement(width, height);
        clock.add(face);
        clock.setState(new ClockState());
        return clock;
    }

    private String writePng(int colour) throws Exception {
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(new int[] {colour}, 1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void elementsGivenByFilePathShowThoseFiles() throws Exception {
        ClockElement clock = fileElement(160, 40, Color.GREEN, Color.GRAY);
        assertPixel(Color.GREEN, clock.createBitmapForMode(ColorMode.COLOR, true), 150, 20);
        assertPixel(Color.GRAY, clock.createBitmapForMode(ColorMode.GRAY_SCALE_MODE, true), 150, 20);
        // Without a gray-scale file the colour one stands in.
        assertPixel(Color.GREEN, fileElement(160, 40, Color.GREEN, 0).createBitmapForMode(ColorMode.GRAY_SCALE_MODE, true), 150, 20);
    }

    @Test
    public void severalElementsAreLayeredInTheOrderGiven() throws Exception {
        List face = faceElements();
        // The file element comes second and is 320 square but transparent except at (150, 20), so
        // its green covers the face there, while the first element's sub hand at (160, 210) still
        // shows.
        renderer.setElements(Arrays.asList(face.get(0), fileElement(320, 320, Color.GREEN, 0)));
        Bitmap frame = renderer.render(new WatchFaceData(), 320, 320);
        assertPixel(Color.GREEN, frame, 150, 20);
        assertPixel(SUB_HAND, frame, 160, 210);
    }

}
