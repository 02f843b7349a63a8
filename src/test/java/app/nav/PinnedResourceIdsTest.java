package app.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.util.TypedValue;
import org.robolectric.RuntimeEnvironment;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every resource id written as a number in the holder classes names a resource of the type its
 * number carries (the 0x7fTT type byte of the build the code was compiled against).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinnedResourceIdsTest {

    private static final Map<Integer, String> TYPES = Map.of(
            0x07, "dimen", 0x08, "drawable", 0x0b, "id", 0x0c, "integer", 0x0e, "layout",
            0x0f, "menu", 0x12, "plurals", 0x13, "raw", 0x14, "string", 0x15, "style");

    // app.injection.AnimIds is left out: its values (0x7f01....) fall in the attr type, which
    // aapt v1 always numbers 0x01.
    private static final Class<?>[] HOLDERS = {
        app.injection.DrawableIds.class, app.injection.LayoutIds.class, app.injection.StringIds.class,
        app.injection.ViewIds.class, AnimIds.class, ArrayIds.class, BoolIds.class, ColorIds.class,
        IntegerIds.class, PluralIds.class, StringIds.class, StyleIds.class,
        app.campaign2.ResourceIdsPrimary.class, app.campaign2.ResourceIdsSecondary.class,
        app.campaign2.ResourceIdsTertiary.class, app.ui.attrs.ResourceIds.class,
    };

    @Test
    public void eachPinnedIdLoadsAResourceOfItsType() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> holder : HOLDERS) {
            for (Field field : holder.getDeclaredFields()) {
                if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) continue;
                int id = field.getInt(null);
                String type = TYPES.get((id >> 16) & 0xff);
                if ((id >>> 24) != 0x7f || type == null) continue;
                String where = holder.getName() + "." + field.getName();
                assertEquals(where, type, res.getResourceTypeName(id));
                if (type.equals("plurals")) {
                    res.getQuantityString(id, 1);
                } else if (!type.equals("id") && !type.equals("style")) {
                    res.getValue(id, new TypedValue(), true);
                }
                checked++;
            }
        }
        assertTrue("pinned ids checked: " + checked, checked >= 1297);
    }
}
