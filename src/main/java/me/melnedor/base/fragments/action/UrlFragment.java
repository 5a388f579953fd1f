/*
 * Hosts a WebView that shows either a remote page or inline HTML, chosen by the arguments built in
 * prepareBundle. onCreateView reads those arguments and configures the WebView, then
 * checkPermissions asks for camera and/or storage access. A grant opens the page through openWeb,
 * openUrl or startUrlForGymkhana; a denial returns to home and shows the proposals list. Page
 * links, file uploads and PDF downloads go through the WebView clients installed in openUrl, the
 * image-picker launcher registered in onCreate, and the presenter, which reports back through the
 * UrlView callbacks. The shared state between these steps is the mutable fields, above all
 * webView, presenter and mFilePathCallback.
 */
package me.melnedor.base.fragments.action;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import kotlin.Unit;

import me.melnedor.base.R;
import me.melnedor.base.activities.MainActivity;
import me.melnedor.base.common.FilesKt;
import me.melnedor.base.common.PermissionManager;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.drawer.Config;
import me.melnedor.base.fragments.proposal.MyProposalsListFragment;
import me.melnedor.base.interfaces.FragmentListener;
import me.melnedor.base.interfaces.UrlView;
import me.melnedor.base.presenters.UrlPresenter;

/**
 * Fragment that acts as the UrlView for UrlPresenter; Hilt injects coreWrapper before onCreate,
 * and getPresenter passes it to the presenter.
 */
@AndroidEntryPoint
public class UrlFragment extends Hilt_UrlFragment implements UrlView {

    /**
     * Argument keys: prepareBundle writes them and onCreateView reads them back, so both sides
     * must use these same constants.
     */
    private static final String EXTERNAL_STORAGE_PERMISSIONS = "external_storage_permissions";
    private static final String CAMERA_PERMISSIONS = "camera_permissions";
    private static final String TYPE = "type";
    private static final String GYMKHANA = "gymkhana";
    private static final int FILECHOOSER_RESULTCODE = 1;
    public static final int INPUT_FILE_REQUEST_CODE = 100;
    private static final String SENTRY = "sentry";
    /**
     * The file-chooser callback the WebView is waiting on. buildIntent stores it and
     * handleActivityResult answers and clears it, so at most one request is pending at a time.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private ValueCallback<Uri> mUploadMessage;
    private Uri mCapturedImageURI = null;
    private String mCameraPhotoPath;

    private static final String URL = "url";
    private static final String NAME = "name";
    private String url;
    private String name;
    private String type;
    /**
     * Last link ending in "pdf" that the page opened; showErrorDialog retries with it before
     * falling back to url.
     */
    private String pdfUrl;
    private UrlPresenter presenter;

    private static final String HTML_TEXT = "html_text";
    private String htmlText;

    private WebView webView;
    private WebSettings webSettings;
    /**
     * Filled from the arguments in onCreateView; checkPermissions picks its branch from the pair
     * of flags.
     */
    private boolean needsCameraPermission;
    private boolean needsExternalStoragePermission;

    /**
     * When true, onPageFinished in openUrl injects the Sentry browser script into each finished
     * page.
     */
    private boolean needsSentry;
    private ActivityResultLauncher<Intent> imagePickerLauncher;
    Config config;

    @Inject
    CoreWrapper coreWrapper;

    /**
     * Creates the presenter lazily on first call and reuses it afterwards; it needs the injected
     * coreWrapper, so it must not run before injection.
     */
    private UrlPresenter getPresenter() {
        if (presenter == null) {
            presenter = new UrlPresenter(this, coreWrapper);
        }
        return presenter;
    }

    /**
     * Builds the argument Bundle this fragment expects. Null strings are stored as-is, and openWeb
     * then skips an empty url or htmlText.
     */
    public static Bundle prepareBundle(String url, String name, String htmlText, String type, boolean needsCameraPermission, boolean needsExternalStoragePermission, boolean needsSentry) {
        Bundle result = new Bundle();
        result.putString(URL, url);
        result.putString(NAME, name);
        result.putString(HTML_TEXT, htmlText);
        result.putString(TYPE, type);
        result.putBoolean(CAMERA_PERMISSIONS, needsCameraPermission);
        result.putBoolean(EXTERNAL_STORAGE_PERMISSIONS, needsExternalStoragePermission);
        result.putBoolean(SENTRY, needsSentry);
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because androidx only allows result launchers to be registered
        // before the fragment is started. buildIntent launches it later, and every result goes to
        // handleActivityResult.
        imagePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    handleActivityResult(result);
                }
        );
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must come from prepareBundle; a missing boolean key reads as false, which
        // leads to the branch that needs no permission.
        presenter = getPresenter();
        url = getArguments().getString(URL);
        name = getArguments().getString(NAME);
        type = getArguments().getString(TYPE);
        htmlText = getArguments().getString(HTML_TEXT);
        needsCameraPermission = getArguments().getBoolean(CAMERA_PERMISSIONS);
        needsExternalStoragePermission = getArguments().getBoolean(EXTERNAL_STORAGE_PERMISSIONS);
        needsSentry = getArguments().getBoolean(SENTRY);

        setTitle(name);
        final View view = layoutInflater.inflate(R.layout.activitty_web_view,
                container, false);
        webView = view.findViewById(R.id.activitywebview);

        webSettings = webView.getSettings();
        // File, content and universal file-URL access are turned on here, and caching is off, so
        // each load fetches the page again.
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setUseWideViewPort(true); // Adjusts the view to fit within the WebView
        webSettings.setDomStorageEnabled(true); // Enables storage APIs
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Runs after the WebView and its settings are ready, because a grant may load a page into
        // webView right away.
        checkPermissions();

        // Resize the layout when the keyboard is shown
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        requireActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
            }
        });

        return view;
    }

    /**
     * Requests the permissions the page needs before loading it.
     */
    private void checkPermissions() {
        // Four cases by flag pair. Both set: combined request. Camera only: camera request.
        // Storage only: storage request. Neither: the page opens at once.
        if (needsCameraPermission && needsExternalStoragePermission) {
            PermissionManager.INSTANCE.checkCameraAndExtStoragePermissions(getActivity(), () -> {
                        // Only the combined-permission branch can reach the gymkhana path; the
                        // other branches always use openWeb or FragmentRunnable.
                        if(type != null && type.equals(GYMKHANA)) {
                            startUrlForGymkhana(url);
                        } else {
                            openWeb();
                        }
                        return Unit.INSTANCE;
                    }, () -> {
                        navigateToHomeAndLaunch();
                        return Unit.INSTANCE;
                    }
            );
        } else if (needsCameraPermission && !needsExternalStoragePermission) {
            // A camera denial goes to openWebAgainFallback, which, despite its name, navigates to
            // home and the proposals list.
            PermissionManager.INSTANCE.checkCameraPermissions(getActivity(), new FragmentRunnable(this, 0), this::openWebAgainFallback);
        } else if (!needsCameraPermission && needsExternalStoragePermission) {
            PermissionManager.INSTANCE.checkExternalStoragePermissions(getActivity(), new FragmentRunnable(this, 0), this::navigateToHomeAndLaunchExternal);
        } else {
            openWeb();
        }
    }

    private void openWebAgain() {
        openWeb();
    }

    // Entry point for FragmentRunnable (kind 0)
    public static void invokeOpenWebAgain(UrlFragment fragment) {
        fragment.openWebAgain();
    }

    /**
     * Called when the user denies the permissions: goes back home and shows the proposals list.
     */
    private void openWebAgainFallback() {
        // Requires the hosting activity to implement FragmentListener; otherwise the cast throws.
        MainActivity.navigateToHome();
        MyProposalsListFragment proposalsListFragment = MyProposalsListFragment.newInstance();
        ((FragmentListener) getActivityContext()).launchFragment(proposalsListFragment, false, true, 0);
    }

    /**
     * Denial handler for the combined camera-and-storage request.
     */
    private void navigateToHomeAndLaunch() {
        MainActivity.navigateToHome();
        MyProposalsListFragment proposalsListFragment = MyProposalsListFragment.newInstance();
        ((FragmentListener) getActivityContext()).launchFragment(proposalsListFragment, false, true, 0);
    }

    /**
     * Denial handler for the storage-only request; it does the same as the camera and combined
     * handlers.
     */
    private void navigateToHomeAndLaunchExternal() {
        MainActivity.navigateToHome();
        MyProposalsListFragment proposalsListFragment = MyProposalsListFragment.newInstance();
        ((FragmentListener) getActivityContext()).launchFragment(proposalsListFragment, false, true, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's processing while the fragment is not in the foreground, and
        // onResume restarts it; both assume onCreateView has set webView.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * Installs a chrome client for permission prompts and file uploads, and a view client for
     * loader dismissal, monitoring injection and link routing, then loads stringUrl.
     */
    public void openUrl(WebView webView, String stringUrl) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Grants page permission requests, such as camera or microphone, only when the
                // requesting origin's host equals the host of stringUrl. A frame on host b inside
                // a page on host a is denied, and so is a URL with no host.
                String pageHost = Uri.parse(stringUrl).getHost();
                if (request.getOrigin() != null && pageHost != null && pageHost.equals(request.getOrigin().getHost())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {

                // Returning true takes ownership of filePathCallback, so it must receive exactly
                // one value; on denial it gets null so the page can open its chooser again.
                PermissionManager.INSTANCE.checkCameraAndExtStoragePermissions(requireActivity(), () -> {
                    buildIntent(filePathCallback);
                    return Unit.INSTANCE;
                }, () -> {
                    filePathCallback.onReceiveValue(null);
                    return Unit.INSTANCE;
                });

                return true;
            }

            private boolean buildIntent(ValueCallback<Uri[]> filePathCallback) {
                // Cancels an earlier pending request with null before storing the new one, so the
                // earlier page callback is not left waiting.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }

                mFilePathCallback = filePathCallback;

                // The chooser lists apps that pick an existing image; the camera capture intent is
                // added as an extra initial choice.
                Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
                fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
                fileIntent.setType("image/*");

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, fileIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");

                ArrayList<Intent> extraIntents = new ArrayList<>();
                extraIntents.add(takePictureIntent);

                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents.toArray(new Intent[0]));

                imagePickerLauncher.launch(chooserIntent);
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    // The loader was shown by openWeb or shouldOverrideUrlLoading; the isFinishing
                    // check and catch stop a closing activity from breaking page completion.
                    if (!requireActivity().isFinishing()) {
                        DialogWrapper.dismissLoadingDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (needsSentry) {
                    WebView.setWebContentsDebuggingEnabled(true);

                    // Escapes the URL so it can sit inside a JavaScript regular expression
                    // literal.
                    String pageUrl = escapeUrl(url);
                    String appName = "Android-" + requireActivity().getString(R.string.app_name);
                    String javascript = "(function() {" +
                            "  console.log('Iniciando la inyección de Sentry');" +
                            "  var script = document.createElement('script');" +
                            "  script.src = 'https://browser.sentry-cdn.com/8.20.0/bundle.tracing.min.js';" +
                            "  script.integrity = 'sha384-izNOxx9cwrvCyJjcPDvYn7rn8mjHLH5r1caW/6eXvt6ASA6co6dgMomL/90dTsWX';" +
                            "  script.crossOrigin = 'anonymous';" +
                            "  script.onload = function() {" +
                            "    console.log('Script de Sentry cargado');" +
                            "    Sentry.init({" +
                            "      dsn: 'https://SENTRY_PUBLIC_KEY@SENTRY_ORG.ingest.us.sentry.io/SENTRY_PROJECT_ID'," +
                            "      release: '" + appName + "'," +
                            "      integrations: [" +
                            "        Sentry.browserTracingIntegration()," +
                            "        Sentry.replayIntegration()" +
                            "      ]," +
                            "      tracesSampleRate: 1.0," +
                            "      tracePropagationTargets: ['localhost', /" + pageUrl + "/]," +
                            "      replaysSessionSampleRate: 0.1," +
                            "      replaysOnErrorSampleRate: 1.0," +
                            "      profilesSampleRate: 1.0" +
                            "    });" +
                            "    console.log('Sentry inicializado');" +
                            "   };" +
                            "  document.head.appendChild(script);" +
                            "  console.log('Script de Sentry añadido al DOM');" +
                            "})();";

                    // The script returns nothing, so the result callback is left empty.
                    webView.evaluateJavascript(javascript, value -> {
                    });
                }
            }

            private String escapeUrl(String url) {
                return url.replaceAll("/", "\\\\/").replaceAll("\\.", "\\\\.");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String callUrl = request.getUrl().toString();

                // A link containing the tally URL is never loaded. It starts updateUserTally, and
                // userTallyCompleted later dismisses the loader shown here.
                if (callUrl.contains(getResources().getString(R.string.url_tally))) {
                    webView.stopLoading();
                    DialogWrapper.showLoadingDialog(getActivity());
                    presenter.updateUserTally();
                    return true;
                }

                // Matches any URL whose text ends in "pdf", query included. The presenter
                // downloads it, and returning false lets the WebView also try to load it.
                if (callUrl.endsWith("pdf")) {
                    pdfUrl = callUrl;
                    presenter.downloadPDF(getActivity(), callUrl);
                    return false;
                } else if (!callUrl.startsWith("https://") && !callUrl.startsWith("http://")) {
                    try {
                        Intent nativeAppIntent = Intent.parseUri(callUrl, Intent.URI_INTENT_SCHEME);
                        nativeAppIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                        nativeAppIntent.setComponent(null);
                        nativeAppIntent.setSelector(null);
                        if (nativeAppIntent.resolveActivity(requireContext().getPackageManager()) != null) {
                            startActivity(nativeAppIntent);
                            return true;
                        } else {
                            // With no app to handle the link, an http(s) browser_fallback_url
                            // extra is loaded in the WebView instead; any other case is swallowed
                            // by returning true.
                            String fallbackUrl = nativeAppIntent.getStringExtra("browser_fallback_url");
                            if (fallbackUrl != null
                                    && (fallbackUrl.startsWith("https://") || fallbackUrl.startsWith("http://"))) {
                                view.loadUrl(fallbackUrl);
                                return true;
                            }
                        }
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    // Plain http(s) links stay inside the WebView.
                    return false;
                }
            }
        });

        webView.loadUrl(stringUrl);
    }

    /**
     * Loads the page before the chrome client is set and installs no view client. This path
     * therefore has no loader, no link routing, no file chooser and no monitoring script; it only
     * checks page permissions by host.
     */
    public void startUrlForGymkhana(String stringUrl) {
        webView.loadUrl(stringUrl);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                String pageHost = Uri.parse(stringUrl).getHost();
                if (request.getOrigin() != null && pageHost != null && pageHost.equals(request.getOrigin().getHost())) {
                    request.grant(request.getResources());
                } else {
                    request.deny();
                }
            }
        });
    }

    @Override
    public void onServerError() {
        DialogWrapper.showAlertDialog(getActivity(), R.string.error_dialog_title, R.string.unexpected_error);
    }

    @Override
    public void onClientError() {
        DialogWrapper.showAlertDialog(getActivity(), R.string.error_dialog_title, R.string.client_error);
    }

    @Override
    public void onDniAlreadyTakenError() {
        DialogWrapper.showAlertDialog(getActivity(), R.string.info_dialog_title, R.string.dni_duplicated_error);
    }

    @Override
    public boolean backPress() {
        MainActivity.navigateToHome();
        return super.backPress();
    }

    @Override
    public void showLoader() {
        DialogWrapper.showLoadingDialog(getActivity());
    }

    @Override
    public void hideLoader() {
        DialogWrapper.dismissLoadingDialog();
    }

    @Override
    public void showSuccessDialog() {
        DialogWrapper.showAlertDialog(getActivity(), R.string.pdf_download_sucess, (dialogInterface, id) -> {
        });
    }

    @Override
    public void showErrorDialog() {
        // Pressing the dialog button retries the failed download by showing the document in the
        // online viewer instead.
        DialogWrapper.showAlertDialog(getActivity(), R.string.pdf_download_error, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int id) {
                openPdf(pdfUrl != null ? pdfUrl : url);
            }
        });
    }

    @Override
    public void openPdf(String urlToOpen) {
        // Uri.encode escapes the target, so its own '&' and '?' stay inside the viewer's url
        // parameter. For example, "a?x=1&y=2" becomes "a%3Fx%3D1%26y%3D2".
        String urlToOpenUsingGDoc = "https://docs.google.com/viewer?embedded=true&url=" + Uri.encode(urlToOpen);
        DialogWrapper.showLoadingDialog(getActivity());

        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);

        // Replaces the view client from openUrl, so after this call, tally links, intent links and
        // monitoring injection are no longer handled; the loader is dismissed on both success and
        // error.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                DialogWrapper.dismissLoadingDialog();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                DialogWrapper.dismissLoadingDialog();
            }
        });

        webView.loadUrl(urlToOpenUsingGDoc);
    }

    @Override
    public void userTallyCompleted(User userWithUpdatedTally) {
        // The updated user is not used; the app configuration is fetched again and handled in
        // handleUserTallyCompleted.
        coreWrapper.fetchAppConfiguration(this::handleUserTallyCompleted, null);
    }

    private Unit handleUserTallyCompleted(AppConfiguration appConfiguration) {
        // Rebuilds the dynamic menu, dismisses the loader from the tally click, and closes this
        // fragment by popping the back stack; the cast requires MainActivity as host.
        config = Config.getInstance(getActivityContext(), coreWrapper);
        config.loadDynamicMenuEntries();
        DialogWrapper.dismissLoadingDialog();
        getActivity().getSupportFragmentManager().popBackStack();
        ((MainActivity)getActivity()).refreshSelectedItem(0);
        return Unit.INSTANCE;
    }

    /**
     * A result with a data URI comes from the picker. Without a URI, the extras "data" bitmap is
     * the camera thumbnail, which is turned into a URI first. A cancelled result gives the page
     * null.
     */
    private void handleActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null && data.getData() != null) {
                Uri selectedImageUri = data.getData();
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(new Uri[]{selectedImageUri});
                    mFilePathCallback = null;
                }
            } else if (data != null && data.getExtras() != null) {
                Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                Uri tempUri = FilesKt.bitmapToUri(requireContext(), imageBitmap);
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(new Uri[]{tempUri});
                    mFilePathCallback = null;
                }
            }
        } else {
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
        }
    }

    private void openWeb() {
        // A non-empty url wins over htmlText; if both are empty, nothing is loaded.
        if (url != null && !url.isEmpty()) {
            DialogWrapper.showLoadingDialog(requireActivity());
            // The same "pdf" suffix rule as link routing: a direct PDF goes to the presenter's
            // download and never to the WebView.
            if (url.endsWith("pdf")) {
                presenter.downloadPDF(getActivity(), url);
            } else {
                openUrl(webView, url);
            }
        } else if (htmlText != null && !htmlText.isEmpty()) {
            // Inline HTML is drawn at device width. It is encoded as base64 so that '#' and '%' in
            // the markup are not read as URL syntax by loadData.
            webSettings.setUseWideViewPort(false);
            String strB64 = Base64.encodeToString(htmlText.getBytes(), Base64.NO_PADDING);
            String mimeType = "text/html";
            String encoding = "base64";
            this.webView.loadData(strB64, mimeType, encoding);
        }
    }

    private File createImageFile() throws IOException {
        // Name is "JPEG_", the local time as yyyyMMdd_HHmmss, then "_"; createTempFile appends a
        // unique part and ".jpg" in the public Pictures directory.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);

        return imageFile;
    }
}
