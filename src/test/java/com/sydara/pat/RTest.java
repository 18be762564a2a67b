/*
 * Runs under Robolectric to check the app's packaged resources: manifest attributes and metadata,
 * the window flags of three themes, parsing of an ad attribute set, and the names and values of a
 * numbered string series. All tests share one application context, and window() changes its theme
 * as a side effect.
 */
package com.sydara.pat;

import static org.junit.Assert.*;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void manifest() throws Exception {
        var app = context.getPackageManager().getApplicationInfo("com.sydara.pat", 128);
        // Label, icon, banner and theme ids are compared as one array, so a mismatch reports its
        // position.
        assertArrayEquals(new int[] {R.string.app_name, R.drawable.app_icon, R.drawable.app_banner, R.style.UnityThemeSelector}, new int[] {app.labelRes, app.icon, app.banner, app.theme});
        assertEquals(context.getResources().getInteger(R.integer.google_play_services_version), app.metaData.getInt("com.google.android.gms.version"));
    }

    /**
     * Applies the theme to the shared context, then reports its translucent and fullscreen flags
     * as two booleans, each false when unset, for example "false true".
     */
    String window(int theme) {
        context.setTheme(theme);
        var a = context.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent, android.R.attr.windowFullscreen});
        return a.getBoolean(0, false) + " " + a.getBoolean(1, false);
    }

    @Test
    public void themes() {
        assertEquals("false true", window(R.style.UnityThemeSelector));
        assertEquals("true true", window(R.style.UnityThemeSelector_Translucent));
        assertEquals("true false", window(R.style.Theme_IAPTheme));
    }

    @Test
    public void adsAttrs() {
        // Only adUnitId is supplied, so adSize must read back as unset.
        var a = context.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
        assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
        assertFalse(a.hasValue(R.styleable.AdsAttrs_adSize));
    }

    @Test
    public void strings() {
        assertTrue(context.getString(R.string.common_google_play_services_unknown_issue).contains("unknown issue"));
        int n = 0;
        for (int id : new int[] {R.string.s1, R.string.s2, R.string.s3, R.string.s4, R.string.s5, R.string.s6, R.string.s7}) {
            // The pre-increment makes the first expected name "s1", so the ids must stay in
            // numeric order.
            assertEquals("s" + ++n, context.getResources().getResourceEntryName(id));
            assertEquals("", context.getString(id));
        }
    }
}
