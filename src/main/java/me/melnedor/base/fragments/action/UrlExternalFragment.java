/*
 * doAction puts the URL stored by prepareBundle into an ACTION_VIEW intent and starts it from the
 * given activity rather than from the fragment.
 */
package me.melnedor.base.fragments.action;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zenrezo.core.CoreWrapper;

import me.melnedor.base.navigation.NavigableFragment;

/**
 * A drawer entry whose web page opens in the device's browser rather than inside the app.
 */
public class UrlExternalFragment extends ActionFragment implements NavigableFragment {

    public static final String URL = "url";

    public static Bundle prepareBundle(String url) {
        Bundle result = new Bundle();
        result.putString(URL, url);
        return result;
    }

    @Override
    public void doAction(Activity activity, CoreWrapper core) {
        // If there are no arguments or no URL under the key, nothing is launched and no error is
        // shown.
        String url = getArguments() != null ? getArguments().getString(URL) : null;
        if (url != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
