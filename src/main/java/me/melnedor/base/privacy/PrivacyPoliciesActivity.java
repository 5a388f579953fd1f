/*
 * Shows the privacy policy page in a WebView, using the URL taken from the app configuration.
 * onCreate inflates the layout and finds the WebView. Each onStart sets the title and asks
 * CoreWrapper for the configuration, passing a ConfigErrorDispatcher built with this activity.
 * dispatchAppConfiguration forwards a configuration to applyPolicyUrl. Pressing back clears the
 * from-profile preference flag before the normal back handling.
 */
package me.melnedor.base.privacy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import kotlin.Unit;

import me.melnedor.base.R;
import me.melnedor.base.common.SharedPreferencesWrapper;
import me.melnedor.base.fragments.loyalty.Stamps.ConfigErrorDispatcher;

@AndroidEntryPoint
public class PrivacyPoliciesActivity extends Hilt_PrivacyPoliciesActivity {

    @Inject
    CoreWrapper coreWrapper;

    /**
     * Assigned in onCreate, which runs before onStart requests the configuration that uses it.
     */
    WebView webView;

    // Entry point for the callback handed to CoreWrapper in onStart
    public static Unit dispatchAppConfiguration(PrivacyPoliciesActivity activity, AppConfiguration appConfiguration) {
        return activity.applyPolicyUrl(appConfiguration);
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, PrivacyPoliciesActivity.class);
    }

    private Unit applyPolicyUrl(AppConfiguration appConfiguration) {
        // A null or empty URL leaves the WebView blank and untouched.
        if (appConfiguration.policiesUrl == null || appConfiguration.policiesUrl.isEmpty()) {
            return Unit.INSTANCE;
        }

        // JavaScript is enabled before loadUrl so the policy page runs with scripts.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.loadUrl(appConfiguration.policiesUrl);

        // Once a WebViewClient is set, link navigations stay inside this WebView instead of
        // opening an external browser; the page-finished hook does nothing.
        this.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

        return Unit.INSTANCE;
    }


    @Override
    public void onBackPressed() {
        SharedPreferencesWrapper.setFromProfile(PrivacyPoliciesActivity.this, false);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policies);
        webView = (WebView) findViewById(R.id.webview);
    }

    @Override
    public void onStart() {
        super.onStart();

        setTitle(this.getResources().getString(R.string.top_bar_title));

        this.coreWrapper.getAppConfiguration(
                new ConfigErrorDispatcher(
                        2,
                        this
                )
        );
    }
}
