/*
 * Builds the identity strings the client sends to its servers. The first is a user-agent line
 * describing the app, the device, the locale, the screen and the signed-in email. The second is a
 * Base64 id tying a user to one server and module key. The third is a Base64 auth header that
 * packs a token, user agent, device id, version, secret and timestamp in a random order. All three
 * read the public fields, so context, userStore, licenseCache, secret and commonVersion must be
 * set before any call.
 */
package com.pelretia.common;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Base64;

import java.util.Locale;
import java.util.Random;

public final class AuthHeaderBuilder {
    public ServiceStore licenseCache;
    public UserStore userStore;
    public Context context;
    public String secret;
    public String commonVersion;

    public final String buildUserAgent(String did, String version) {
        String OS_Version = Build.VERSION.RELEASE;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // The locale's toString form, for example "en_US".
        String preffLocale = context.getResources().getConfiguration().locale.toString();

        String userID = userStore.preferences.getString("USER_EMAIL", null);
        // Users with no stored email, or an empty one, are reported with this fixed label.
        if (userID == null || userID.isEmpty()) userID = "[not logged user]";

        String screenSize = "undefined";
        // Only the masked size bits are compared, and a size outside the four listed cases leaves
        // screenSize as "undefined".
        switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                screenSize = "xlarge";
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                screenSize = "large";
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                screenSize = "normal";
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                screenSize = "small";
                break;
        }

        // Thresholds are checked from highest to lowest, so each density lands in the first bucket
        // it reaches: 420 dpi gives "xhdpi" (at least 320 but under 480), 213 gives "tvdpi", and
        // 100 gives "unknown".
        int density = context.getResources().getDisplayMetrics().densityDpi;
        String buckets;
        if(density>=480) {
            buckets = "xxhdpi";
        } else if (density >= 320) {
            buckets = "xhdpi";
        } else if (density >= 240) {
            buckets = "hdpi";
        } else if (density >= 210) {
            buckets = "tvdpi";
        } else if (density >= 160) {
            buckets = "mdpi";
        } else if (density >= 120) {
            buckets = "ldpi";
        } else {
            buckets = "unknown";
        }
        Locale currentLocale = Locale.getDefault();
        // With no cached license, the agent starts with "Common" instead of an app name.
        EntitySCP license = licenseCache.loadScp();

        // With a non-null version the second slot holds commonVersion and the version argument
        // goes last, after did; with a null version both slots keep a literal "%s".
        return (license != null ? license.getAppName() : "Common")+
                "/" + (version != null ? commonVersion : "%s") +
                " (Android; Android " + OS_Version +
                "; " + manufacturer + " " + model +
                "; " + preffLocale +
                "; " + screenSize + "; " + buckets +
                "; " + userID + "; " + did + " "+ (version != null ? version : "%s") +")";
    }

    //The user's id for one module on one server
    public final String buildUserId(String userId, String moduleKey, String serverUrl) {
        // Example: server "srv", module "mod" and user "42" give "srv::mod::42" before encoding.
        String id = serverUrl + "::" + moduleKey + "::" + userId;
        return Base64.encodeToString(id.getBytes(), Base64.NO_WRAP);
    }

    public final String buildAuthHeader(String token, String did, String version) {
        // The slots start at -1 because 0 to 5 are all valid picks, and a 0 fill would make the
        // duplicate check reject 0 forever.
        int[] rndNum = new int[6];
        for (int i=0; i<rndNum.length; i++) {
            rndNum[i] = -1;
        }
        //Generate 6 random and different numbers
        int i = 0;
        // Draws are retried until six distinct values from 0 to 5 are kept, which leaves rndNum
        // holding a random permutation of the slot indexes.
        while (i < 6) {
            int randomNum = new Random().nextInt(6);
            boolean duplicated = false;
            for (int j=0; j<rndNum.length; j++) {
                if (rndNum[j] == randomNum) duplicated = true;
            }

            if (!duplicated) {
                rndNum[i] = randomNum;
                i++;
            }
        }

        String[] values = new String[6];
        // Field k is stored at slot rndNum[k], so the order of the six values in the output is
        // shuffled on every call.
        values[rndNum[0]] = token;
        // A null version makes the embedded agent keep its "%s" placeholders.
        values[rndNum[1]] = buildUserAgent(did, null);
        values[rndNum[2]] = did;
        values[rndNum[3]] = version;
        values[rndNum[4]] = secret;
        values[rndNum[5]] = String.valueOf(System.currentTimeMillis());

        //Combining every index with its value
        String concat = rndNum[0]+"::"+rndNum[1]+"::"+rndNum[2]+"::"+rndNum[3]+"::"+rndNum[4]+"::"+rndNum[5]
                +"::"+values[0]+"::"+values[1]+"::"+values[2]+"::"+values[3]+"::"+values[4]+"::"+values[5];

        // The leading six numbers let the receiver undo the shuffle. For example, if rndNum starts
        // with 3, the token is the fourth value after them.
        return Base64.encodeToString(concat.getBytes(), Base64.NO_WRAP);
    }
}
