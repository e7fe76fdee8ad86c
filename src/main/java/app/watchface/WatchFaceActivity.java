/*
 * Shows one watch face full screen. onCreate builds the first configured entry's element set by
 * reflection at a square size, and keeps its elements and a renderer. While the activity is
 * resumed, a main-looper runnable hands those elements to the renderer, shows the frame it returns
 * and re-posts itself one second later. onResume starts that loop and onPause removes it.
 */
package app.watchface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import java.util.List;

import net.talvezo.aw.watchface.config.model.WatchFaceData;
import net.talvezo.clock.face.render.type.WatchFaceType;
import net.talvezo.clock.render.AbstractElementSet;
import net.talvezo.clock.render.WatchFaceRenderer;

/**
 * Starts the configured watch face and draws a new frame every second while resumed.
 */
public class WatchFaceActivity extends Activity {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final WatchFaceData watchFace = new WatchFaceData();

    private WatchFaceRenderer renderer;

    private List elements;

    private ImageView faceView;

    private int size;

    /**
     * Needs renderer, elements, faceView and size from onCreate, which always runs before onResume
     * posts this runnable.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            renderer.setElements(elements);
            faceView.setImageBitmap(renderer.render(watchFace, size, size));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WatchFaceConfig config = new WatchFaceConfig();
        WatchFaceType type = config.findType((String) config.entries.get(0));
        AbstractElementSet elementSet;
        try {
            // The type's class needs a no-argument constructor; a reflective failure is rethrown
            // unchecked, since onCreate cannot declare checked exceptions.
            elementSet = (AbstractElementSet) type.renderer.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The smaller side is used, so a 320 by 470 display gives a 320 by 320 frame.
        size = Math.min(metrics.widthPixels, metrics.heightPixels);
        elementSet.setContext(this);
        elementSet.setSize(size, size, false);
        elements = elementSet.getElements();
        renderer = new WatchFaceRenderer(this);
        faceView = new ImageView(this);
        setContentView(faceView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(tick);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(tick);
    }

}
