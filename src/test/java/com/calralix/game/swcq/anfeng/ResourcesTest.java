/*
 * Checks under Robolectric that the app's packaged resources match its generated R class. Tests
 * read R's nested classes by reflection, take each static field's int id and resolve it through
 * the application's Resources: by name, or by inflating, loading or applying it as a theme. The
 * manifest label, icon and theme and the pay-icon array are checked against fixed values. Each
 * test builds its own inflater, theme or typed array, so tests need no order.
 */
package com.calralix.game.swcq.anfeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * JUnit makes a new instance for every test method, so these are fetched again for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void applicationLoadsWithTheLabelIconAndThemeOfItsManifest() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals("com.calralix.game.swcq.anfeng", app.getPackageName());
        assertEquals(R.string.app_name, info.labelRes);
        assertEquals("swcq", info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.ic_launcher, info.icon);
        assertEquals(R.style.AppTheme, info.theme);
    }

    /** Every field of R, the view ids among them, is the resource of its own type and name. */
    @Test
    public void everyIdIsTheResourceOfItsTypeAndName() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // R fields are static, so getInt(null) reads the id; for R.string.app_name the
                // expected name is "com.calralix.game.swcq.anfeng:string/app_name".
                assertEquals("com.calralix.game.swcq.anfeng:" + type.getSimpleName() + "/" + field.getName(),
                        res.getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(app);
        for (Field field : R.layout.class.getFields()) {
            // A null root inflates without parent layout params; the field name labels any
            // failure.
            assertNotNull(field.getName(), inflater.inflate(field.getInt(null), null));
        }
    }

    @Test
    public void everyStringGivesItsText() throws Exception {
        for (Field field : R.string.class.getFields()) {
            assertFalse(field.getName(), res.getString(field.getInt(null)).isEmpty());
        }
        assertEquals("Phone number or email", res.getString(R.string.anfan_phone_num_or_email));
    }

    /** A colour named anfan_cXXXXXX is the opaque colour #XXXXXX. */
    @Test
    public void everyColourLoads() throws Exception {
        for (Field field : R.color.class.getFields()) {
            int colour = res.getColor(field.getInt(null), null);
            // Only names of exactly anfan_c plus six hex digits are checked; substring(7) drops
            // the seven-character prefix, so anfan_c1a2b3c must be 0xff1a2b3c. Other colours only
            // need to load.
            if (field.getName().matches("anfan_c\\p{XDigit}{6}")) {
                assertEquals(field.getName(), 0xff000000 | Integer.parseInt(field.getName().substring(7), 16), colour);
            }
        }
        assertEquals(0xffffffff, res.getColor(R.color.TextColorWhite, null));
    }

    @Test
    public void everyDrawableLoads() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), res.getDrawable(field.getInt(null), null));
        }
    }

    @Test
    public void everyStyleAppliesAsATheme() throws Exception {
        for (Field field : R.style.class.getFields()) {
            Resources.Theme theme = res.newTheme();
            theme.applyStyle(field.getInt(null), true);
            // Resolving with references followed means each style must supply or inherit a window
            // background.
            assertTrue(field.getName(), theme.resolveAttribute(android.R.attr.windowBackground, new TypedValue(), true));
        }
    }

    @Test
    public void payIconsAreTheSevenPayTypeDrawablesInOrder() {
        int[] expected = {R.drawable.af_paytype_00, R.drawable.af_paytype_01, R.drawable.af_paytype_02,
                R.drawable.af_paytype_03, R.drawable.af_paytype_04, R.drawable.af_paytype_05, R.drawable.af_paytype_06};
        TypedArray icons = res.obtainTypedArray(R.array.anfan_pay_icons);
        assertEquals(expected.length, icons.length());
        for (int i = 0; i < expected.length; i++) {
            // The default 0 makes an entry that is not a resource reference fail.
            assertEquals(expected[i], icons.getResourceId(i, 0));
        }
        // The TypedArray is recycled only after every entry has been read.
        icons.recycle();
    }
}
