/*
 * Holds the server constants plus static helpers over one private SharedPreferences file named by
 * SHARED_PREFS. Each helper opens that file afresh and either reads a key with a default or writes
 * it through an editor with apply, which queues the disk write while later reads in the process
 * see the new value at once. The app-open counter drives shouldShowRateDialog. The ad and rating
 * checks combine stored values with string resources.
 */
package com.telvomex.khorthavideo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.telvomex.khorthavideo.R;

public class Util {

    // Do Not Change Url or Db name without CheckUp
    public static final String BASE_URL = "http://api.example/appapi/";
    /**
     * DB_NAME must stay a compile-time constant, because ApiService concatenates it into its
     * annotation paths.
     */
    public static final String DB_NAME = "spt_khortha_videos";
    public static final String BASE_URL_FOR_AD = "http://api.example/adstack/";

    public static final String SHARED_PREFS = "sharedPrefs";

    /**
     * Preference keys, each read and written only through the helpers below, which also fix each
     * key's default.
     */
    public static final String USER_ID = "userid";
    public static final String IS_APP_RATED = "isAppRated";
    public static final String APP_OPEN_COUNT = "appOpencount";
    public static final String YOUTUBE_API_KEY = "youtubeApi";
    public static final String ADS_VISIBILITY = "adsVisibility";

    /**
     * Font file names that getTypeface resolves under the fonts folder of the assets.
     */
    public static final String MUKTAVANI_BOLD = "MuktaVaani-Bold.ttf";
    public static final String MUKTAVANI_MEDIUM = "MuktaVaani-Medium.ttf";
    public static final String MUKTAVANI_SEMIBOLD = "MuktaVaani-SemiBold.ttf";
    public static final String VIDEO_SHARE_COUNT = "videoShare";
    public static final String VIDEO_FB_SHARE_COUNT = "videoFbShare";

    /**
     * Builds a new Typeface from assets on every call, so callers wanting reuse must keep the
     * result; a missing file makes createFromAsset throw.
     */
    public static Typeface getTypeface(Context context, String name) {
        String path = "fonts/" + name;
        return Typeface.createFromAsset(context.getAssets(), path);
    }

    public static void saveUserId(Context context,String userId){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(USER_ID,userId);
        editor.apply();
    }

    public static String getUserId(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREFS,Context.MODE_PRIVATE);
        // Returns an empty string when no id has been stored yet.
        return preferences.getString(USER_ID,"");
    }

    public static int getAppOpenCount(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREFS,Context.MODE_PRIVATE);
        return preferences.getInt(APP_OPEN_COUNT,1);
    }

    public static void updateAppOpenCount(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREFS,Context.MODE_PRIVATE);
        // Readers assume 1 when nothing is stored, but this update starts from 0. The first call
        // therefore writes 1, after which both views agree, and each later call adds one.
        int previousCount = preferences.getInt(APP_OPEN_COUNT,0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(APP_OPEN_COUNT,previousCount+1);
        editor.apply();
    }

    public static String getYoutubeApiKey(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREFS,Context.MODE_PRIVATE);
        // When no key has been saved, the devname string resource is returned instead.
        return preferences.getString(YOUTUBE_API_KEY,context.getResources().getString(R.string.devname));
    }

    public static void saveYoutubeApiKey(Context context,String key){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(YOUTUBE_API_KEY,key);
        editor.apply();
    }

    public static boolean shouldShowAds(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREFS,Context.MODE_PRIVATE);
        boolean isVisible = preferences.getBoolean(ADS_VISIBILITY,true);
        // Shares turn ads off only when both counters are exactly zero; with the defaults 10 and
        // 1, or with 0 and 1, shouldBeZero stays 1.
        int videoShareCount = preferences.getInt(VIDEO_SHARE_COUNT,10);
        int videoFbShareCount = preferences.getInt(VIDEO_FB_SHARE_COUNT,1);
        int shouldBeZero = 1;
        if (videoShareCount == 0 && videoFbShareCount == 0){
            shouldBeZero = 0;
        }
        // All three must hold for ads to show: the stored flag, share counts not both zero, and
        // the ADS_VISIBILITY resource equal to YES.
        return isVisible && shouldBeZero != 0 && context.getString(R.string.ADS_VISIBILITY).equals("YES");
    }

    public static boolean shouldShowRateDialog(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREFS,Context.MODE_PRIVATE);
        boolean isRated = preferences.getBoolean(IS_APP_RATED,false);
        if (isRated){
            return false;
        } else {
            int appOpenCount = preferences.getInt(APP_OPEN_COUNT,1);
            // The dialog is due on every third open count, such as 3, 6 or 9; with no stored count
            // the default 1 gives false.
            return appOpenCount % 3 == 0;
        }
    }

    public static void saveAppRatedToTrue(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SHARED_PREFS,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Once set, shouldShowRateDialog always returns false, and no helper here clears the flag.
        editor.putBoolean(IS_APP_RATED,true);
        editor.apply();
    }

}
