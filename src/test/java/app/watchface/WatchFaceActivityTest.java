/*
 * Starts WatchFaceActivity under Robolectric, takes the bitmap from the ImageView set as content,
 * and checks it with WatchFaceRendererTest's colour-frame points at 320 and, under 280 qualifiers,
 * at 280, saving each frame as PNG. One more looper second must show a different bitmap object,
 * which shows that the tick re-renders. A last test checks the config's entry order and type
 * lookups.
 */
package app.watchface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: also leaves the frames it shows in target/watchface-320.png and target/watchface-280.png.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchFaceActivityTest {

    @Test
    public void startShowsTheFaceAndDrawsANewFrameEachSecond() throws Exception {
        WatchFaceActivity activity = Robolectric.buildActivity(WatchFaceActivity.class).setup().get();
        Bitmap frame = shownFrame(activity, "target/watchface-320.png");
        WatchFaceRendererTest.assertColourFrame(frame, 320);

        // Runs the tick that onResume's post re-queued; assertNotSame compares identity, so it
        // passes only if the frame shown is a new bitmap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotSame(frame, shownFrame(activity, null));
    }

    @Test
    @Config(qualifiers = "w280dp-h280dp")
    public void startOnA280ScreenShowsThe280Art() throws Exception {
        WatchFaceActivity activity = Robolectric.buildActivity(WatchFaceActivity.class).setup().get();
        Bitmap frame = shownFrame(activity, "target/watchface-280.png");
        WatchFaceRendererTest.assertColourFrame(frame, 280);
        // Inside the 280 face circle, outside where the 320 one would stand.
        WatchFaceRendererTest.assertPixel(WatchFaceRendererTest.FACE, frame, 42, 42);
    }

    @Test
    public void entriesStartWithTheSecondKeyAndBothKeysFindTheType() {
        WatchFaceConfig config = new WatchFaceConfig();
        // Key "2" comes first, so it is the face the activity starts; it maps to
        // app.watchface.WatchFaceRenderer.
        assertEquals("2", config.entries.get(0));
        assertEquals("1", config.entries.get(1));
        assertSame(WatchFaceConfig.ma38Type, config.findType("1"));
        assertSame(WatchFaceRenderer.class, config.findType("2").renderer);
        // findType must give null for the zero value's key, unlike the two entry keys.
        assertNull(config.findType(config.getZeroValue()));
    }

    private static Bitmap shownFrame(WatchFaceActivity activity, String png) throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Expects the content's first child to be the ImageView from setContentView, holding a
        // BitmapDrawable.
        Bitmap frame = ((BitmapDrawable) ((ImageView) content.getChildAt(0)).getDrawable()).getBitmap();
        if (png != null) {
            try (FileOutputStream out = new FileOutputStream(png)) {
                frame.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return frame;
    }

}
