/*
 * Builds and holds the shared SDK objects. The constructor opens the COMMON_DATA preferences,
 * shares one Gson and one ServiceStore, and creates the UserStore and request executor. It derives
 * Base64 app credentials and the version name for an AuthHeaderBuilder, and builds an OkHttp
 * client whose header interceptor uses them. From that client it makes the license API, the SCP
 * fetcher and its response handler. createSession later builds per-session interactors on a client
 * aimed at the stored config's server, and getModuleRegistry builds the registry once, on first
 * use.
 */
package com.pelretia.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ZenrezoComponents {

    public static Gson gson;
    public static ZenrezoComponents instance;

    public final ServiceStore preferences;
    public final ApiHolder apiHolder;
    public final RequestExecutor executor;
    public final UserStore userStore;
    public final OkHttpClient httpClient;
    public final unnamed.ContextHolder sessionFactory;
    public final ScpResponseHandler scpHandler;
    public final AuthHeaderBuilder resolver;
    public final unnamed.ContextHolder mapsHolder;

    public final Context context;
    public ModuleRegistry registry;


    public UserSessionManager createSession(ZenrezoUser user) {
        RequestExecutor executor = this.executor;
        // Needs a stored SCP: the user API client points at that config's server URL, while the
        // license API uses the URL resource.
        RetrofitClient client = new RetrofitClient(this.preferences.loadScp().getServerUrl(), this.httpClient, mapsHolder);

        // All four interactors share the executor and client; only the login one is given the
        // UserStore, since its run reads it directly.
        UserLoginInteractor login = new UserLoginInteractor(executor);
        login.api = client;
        login.userStore = this.userStore;

        UserSetInteractor create = new UserSetInteractor(executor);
        create.api = client;

        PasswordChangeInteractor changePassword = new PasswordChangeInteractor(executor);
        changePassword.api = client;

        UserIdInteractor getId = new UserIdInteractor(executor);
        getId.api = client;

        unnamed.ContextHolder factory = sessionFactory;
        UserStore userStore = this.userStore;
        UserSessionManager session = new UserSessionManager(factory, userStore);
        session.loginInteractor = login;
        session.setInteractor = create;
        session.passwordChangeInteractor = changePassword;
        session.userIdInteractor = getId;
        // user may be null; ScpChangeHandler passes null and fills the user in afterwards.
        session.user = user;
        return session;
    }


    public ZenrezoComponents(Context context, String dataSecret) {
        // Zenrezo SharedPreferences
        this.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("COMMON_DATA", Context.MODE_PRIVATE);
        // The static Gson and ServiceStore are created on the first construction and reused by
        // later ones.
        if (gson == null) {
            gson = new Gson();
        }
        Gson gson = ZenrezoComponents.gson;
        if (ServiceStore.instance == null) {
            ServiceStore.instance = new ServiceStore(sharedPreferences, gson);
        }
        preferences = ServiceStore.instance;

        // User and Session
        if (gson == null) {
            ZenrezoComponents.gson = new Gson();
        }
        {
            Gson userGson = ZenrezoComponents.gson;
            UserStore userStore = new UserStore();
            userStore.preferences = sharedPreferences;
            userStore.gson = userGson;
            this.userStore = userStore;
        }
        // Request Executor
        executor = new RequestExecutor();

        // Encoded app credentials
        String identifier = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(), 0);
            identifier = pInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("CMN-Provider", e.getMessage());
        }
        // Credentials are packageName:dataSecret in Base64 without line breaks, so package a.b
        // with secret s gives the encoding of "a.b:s". If the lookup failed the name is empty and
        // the text starts with the colon.
        StringBuilder sb = new StringBuilder();
        String appCredentials = sb.append(identifier).append(":").append(dataSecret).toString();
        appCredentials = Base64.encodeToString(appCredentials.getBytes(), Base64.NO_WRAP);

        try {
            PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // identifier now holds the version name, or null if the lookup fails, and becomes the
            // header builder's commonVersion.
            identifier = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            identifier = null;
        }

        {
            UserStore userStore = this.userStore;
            ServiceStore licenseCache = this.preferences;

            AuthHeaderBuilder resolver = new AuthHeaderBuilder();
            resolver.context = context;
            resolver.commonVersion = identifier;
            resolver.secret = appCredentials;
            resolver.userStore = userStore;
            resolver.licenseCache = licenseCache;
            this.resolver = resolver;

            // Retrofit
            ClientConfig config = new ClientConfig();
            // The same encoded credentials go both to the header builder and to the interceptor
            // config.
            config.credentials = appCredentials;
            config.headerBuilder = this.resolver;
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HeaderInterceptor headerInterceptor = new HeaderInterceptor(config);
            builder.addInterceptor(headerInterceptor);
            HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
            // Level NONE keeps the logging interceptor from writing any request or response.
            HttpLoggingInterceptor.Level basic = HttpLoggingInterceptor.Level.NONE;
            logger.setLevel(basic);
            builder.addInterceptor(logger);
            OkHttpClient client = builder.build();
            httpClient = client;

            String serverUrl = context.getString(StringResources.SERVER_URL);
            ApiHolder holder = new ApiHolder();
            Retrofit.Builder retrofit = new Retrofit.Builder()
                    .baseUrl(serverUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client);
            // The created service goes into the static ApiHolder.api, which ScpFetchInteractor.run
            // reads, and not onto the holder instance.
            ApiHolder.api = retrofit.build().create(LicenseService.class);
            apiHolder = holder;

            unnamed.ContextHolder holder1 = new unnamed.ContextHolder(context);
            mapsHolder = holder1;

            // SCP Getter
            RequestExecutor executor = this.executor;
            ServiceStore preferences = this.preferences;
            // ScpFetchInteractor compares this resource value against a difference in
            // milliseconds.
            int refreshIntervalMs = context.getResources().getInteger(IntegerResources.license_interval_refresh);
            ApiHolder apiHolder = this.apiHolder;
            ScpFetchInteractor scpGetter = new ScpFetchInteractor(preferences, refreshIntervalMs, apiHolder, executor);

            ScpResponseHandler handler = new ScpResponseHandler();
            handler.scpGetter = scpGetter;
            handler.preferences = preferences;
            scpHandler = handler;

            unnamed.ContextHolder sessionHelper = new unnamed.ContextHolder(context);
            sessionFactory = sessionHelper;
        }
    }

    /**
     * Built once, on the first call; moduleKeys stays null when no SCP is stored. keySet is a view
     * of the map getModuleMap returned, so removing a key in applyModules also removes that entry
     * from the map.
     */
    public ModuleRegistry getModuleRegistry() {
        if (registry == null) {
            HashMap<String, ZenrezoService> services = new HashMap<>();

            ModuleRegistry registry = new ModuleRegistry();
            registry.services = services;
            ServiceStore preferences = this.preferences;
            registry.preferences = preferences;
            AuthHeaderBuilder resolver = this.resolver;
            registry.resolver = resolver;

            if (preferences.loadScp() != null) {
                registry.moduleKeys = preferences.loadScp().getModuleMap().keySet();
            }

            this.registry = registry;
        }

        return this.registry;
    }

}
