/*
 * Backs a UrlView with two jobs: downloading PDFs and refreshing the user's tally state. Static
 * entry points let callback objects that hold this presenter reach its private steps. The tally
 * step stores a form flag taken from the configuration and then asks for the user. The user step
 * downloads the configuration again and only then tells the view the tally is complete.
 */
package me.melnedor.base.presenters;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;

import java.net.MalformedURLException;
import java.net.URL;

import kotlin.Unit;

import me.melnedor.base.common.PdfDownload;
import me.melnedor.base.common.SharedPreferencesWrapper;
import me.melnedor.base.fragments.loyalty.PresenterCampaignRouter;
import me.melnedor.base.fragments.loyalty.PresenterUserRouter;
import me.melnedor.base.interfaces.UrlView;

public class UrlPresenter {

    private UrlView view;
    private CoreWrapper coreWrapper;

    public UrlPresenter(UrlView view, CoreWrapper coreWrapper) {
        this.view = view;
        this.coreWrapper = coreWrapper;
    }

    public static Unit onUserLoaded(UrlPresenter presenter, User user) {
        return presenter.updateUserFromServer(user);
    }

    /**
     * Lets the anonymous download callback reach the view through the enclosing presenter.
     */
    public static UrlView getView(UrlPresenter presenter) {
        return presenter.view;
    }

    private Unit updateUserFromServer(User user) {
        // The view is told only inside the configuration callback; the second argument is null, so
        // no other handler is given.
        coreWrapper.downloadAppConfiguration(configuration -> {
            view.userTallyCompleted(user);
            Log.e("ContentValues", "updateUserTally: " + user.toString() );
            return Unit.INSTANCE;
        }, null);
        return Unit.INSTANCE;
    }

    public static Unit onTallyConfigLoaded(UrlPresenter presenter, AppConfiguration config) {
        return presenter.applyTallyConfig(config);
    }

    private Unit applyTallyConfig(AppConfiguration config) {
        // The form flag is stored only when the module is enabled and has a non-empty URL. The
        // user is refreshed in every case.
        if (config.modules.tally.enabled && config.modules.tally.url != null && !config.modules.tally.url.isEmpty()) {
            URL url;
            try {
                // A malformed URL is rethrown unchecked, which exits the method before the user
                // request below.
                url = new URL(config.modules.tally.url);
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            }

            // Only the URL's path is passed, with false, so a URL whose path is /forms/abc stores
            // under /forms/abc.
            SharedPreferencesWrapper.saveShowTallyForm(view.getActivityContext(), url.getPath(), false);
        }

        // Passes true, and the null third argument means no separate handler is given.
        coreWrapper.getUser(true, new PresenterUserRouter(2, this), null);
        return Unit.INSTANCE;
    }

    public void downloadPDF(Activity activity, String url) {
        view.showLoader();

        // Q is API level 29, so this branch covers API 30 and later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            PdfDownload.createInstance(activity).downloadPdfToPublicDownloads(url, new PdfDownload.PdfDownloadCallback() {
                @Override
                public void onSucess() {
                    getView(UrlPresenter.this).hideLoader();
                    getView(UrlPresenter.this).showSuccessDialog();
                }

                @Override
                public void onError() {
                    getView(UrlPresenter.this).hideLoader();
                    getView(UrlPresenter.this).showErrorDialog();
                }
            });
        } else {
            // Older versions skip the download: the loader is hidden at once and the view opens
            // the URL itself.
            view.hideLoader();
            view.openPdf(url);
        }
    }

    public void updateUserTally() {
        coreWrapper.loadAppConfiguration(new PresenterCampaignRouter(2, this));
    }
}
