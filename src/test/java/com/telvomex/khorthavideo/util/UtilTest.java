/*
 * Robolectric tests for the settings Util stores in SharedPreferences. Each test starts from empty
 * preferences, which the first assertion relies on. The tests cover the user id round trip, the
 * app-open counter that drives the rate dialog, and the YouTube key fallback. They also cover the
 * ad-visibility rule and loading the bundled fonts.
 */
package com.telvomex.khorthavideo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file Util uses, so a test can set keys directly.
     */
    private final SharedPreferences preferences = app.getSharedPreferences(Util.SHARED_PREFS, Context.MODE_PRIVATE);

    @Test
    public void userIdIsSavedAndReadBack() {
        assertEquals("", Util.getUserId(app));
        Util.saveUserId(app, "u42");
        assertEquals("u42", Util.getUserId(app));
    }

    @Test
    public void rateDialogIsDueEveryThirdOpenUntilRated() {
        // Over six opens, the dialog is due only at counts 3 and 6.
        for (int open = 1; open <= 6; open++) {
            Util.updateAppOpenCount(app);
            assertEquals(open, Util.getAppOpenCount(app));
            assertEquals(open % 3 == 0, Util.shouldShowRateDialog(app));
        }
        // Once the app is marked as rated, even count 6, which was due, no longer shows the
        // dialog.
        Util.saveAppRatedToTrue(app);
        assertFalse(Util.shouldShowRateDialog(app));
    }

    @Test
    public void youtubeKeyFallsBackToResourceUntilSaved() {
        // With no saved key, the devname string resource is returned.
        assertEquals(app.getString(com.telvomex.khorthavideo.R.string.devname), Util.getYoutubeApiKey(app));
        Util.saveYoutubeApiKey(app, "key1");
        assertEquals("key1", Util.getYoutubeApiKey(app));
    }

    @Test
    public void adsAreHiddenOnlyWhenTurnedOffOrBothShareCountersAreZero() {
        // With no keys stored, ads show. Setting only one share counter to 0 keeps them showing,
        // but setting both hides them.
        assertTrue(Util.shouldShowAds(app));
        preferences.edit().putInt(Util.VIDEO_SHARE_COUNT, 0).apply();
        assertTrue(Util.shouldShowAds(app));
        preferences.edit().putInt(Util.VIDEO_FB_SHARE_COUNT, 0).apply();
        assertFalse(Util.shouldShowAds(app));
        // clear() runs before the put in the same commit, so only the visibility flag decides the
        // result.
        preferences.edit().clear().putBoolean(Util.ADS_VISIBILITY, false).apply();
        assertFalse(Util.shouldShowAds(app));
    }

    @Test
    public void bundledFontsLoad() {
        // Each font name must resolve to a non-null Typeface.
        for (String font : new String[] {Util.MUKTAVANI_BOLD, Util.MUKTAVANI_MEDIUM, Util.MUKTAVANI_SEMIBOLD}) {
            assertNotNull(Util.getTypeface(app, font));
        }
    }
}
