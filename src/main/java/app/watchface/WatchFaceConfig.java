/*
 * Configuration for the MA38 watch face. It declares one WatchFaceType bound to WatchFaceRenderer
 * and supplies the ConfigBase options, defaults and key values. Both keys "1" and "2" resolve to
 * that same type.
 */
package app.watchface;

import net.talvezo.clock.face.render.type.WatchFaceType;
import net.talvezo.config.ConfigBase;

public class WatchFaceConfig extends ConfigBase {

    public final static WatchFaceType ma38Type = new WatchFaceType("WatchFace MA38", WatchFaceRenderer.class,
            true, false, false);

    @Override
    public WatchFaceType findType(String key) {
        if ("1".equals(key)) {
            return ma38Type;
        }
        if ("2".equals(key)) {
            return ma38Type;
        }
        // Any other key, including "0" from getZeroValue and a null key, finds no type.
        return null;
    }

    @Override
    public String[] getOptions() {
        return new String[]{"AUTO"};
    }

    @Override
    public String[] getDefaults() {
        return new String[]{"0"};
    }

    @Override
    public String getZeroValue() {
        return "0";
    }

    @Override
    public String getOneValue() {
        return "1";
    }

    @Override
    public String getTwoValue() {
        return "2";
    }

    public WatchFaceConfig() {
        addEntry(secondEntry);
        addEntry(firstEntry);
    }

}
