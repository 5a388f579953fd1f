package com.pelretia.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

/**
 * Zenrezo object is the starting point to initialize the SDK and to make calls
 */
@SuppressWarnings("unused")
public final class Zenrezo {

    private Zenrezo(){};

    //Flag to block new setUser calls while there is another ongoing request (since the calls are asynchronous)
    public static boolean userRequestInProgress;

    public static Context appContext;
    public static ZenrezoComponents sdkContainer;
    public static ScpResponseHandler sessionInitializer;
    public static SessionManager session;
    public static ModuleRegistry serviceHandler;

    public static void init(Context context, String secret){
        //Initialize Zenrezo object
        //Context is mandatory
        if (context == null) throw new IllegalArgumentException("Context can not be null");
        Zenrezo.appContext = context;
        //Secret is mandatory
        if (secret == null || secret.isEmpty()) throw new IllegalArgumentException("Secret can not be null");

        //Keep the security provider up to date
        try {
            ProviderInstaller.installIfNeeded(appContext);
        } catch (GooglePlayServicesRepairableException e) {
            GoogleApiAvailability.getInstance().showErrorNotification(appContext, e.getConnectionStatusCode());
        } catch (GooglePlayServicesNotAvailableException ignored) {
            //Let SDK continue without up-to-date security provider
        }

        //Rest of initialization
        if (sdkContainer == null) {
            if (ZenrezoComponents.instance == null) {
                ZenrezoComponents.instance = new ZenrezoComponents(context, secret);
            }
            sdkContainer = ZenrezoComponents.instance;
        }

        //Create notification channel from API 26 onwards
        setupNotificationChannel();

        sdkContainer.preferences.sharedPreferences.edit().putString("SECRET", secret).apply();

        sessionInitializer = sdkContainer.scpHandler;
    }

    //Method used to start services (all services managed outside 'Common' module) by passing an instance that implements ZenrezoService interface
    public static void initService(ZenrezoService service, boolean userVerified){
        if (service == null) {
            Log.e("CMN-Zenrezo", "Service instance cannot be null");
            return;
        }
        if (sessionInitializer == null || sessionInitializer.scp == null) {
            //SDK configuration not loaded yet
            return;
        }
        if (!session.isLoggedIn()) {
            //No logged session, services cannot be initialized
            return;
        }

        String userKey = session.getUserKey();
        if (sessionInitializer.scp == null) {
            sessionInitializer.scp = sessionInitializer.preferences.loadScp();
        }
        String scpVersion = sessionInitializer.scp.getVersion();

        //Only services enabled by the configuration can be started
        String identifier = service.getIdentifier();
        Set<String> allowedServices = serviceHandler.moduleKeys;
        if (allowedServices != null && allowedServices.contains(identifier)) {
            HashMap<String, ZenrezoService> services = serviceHandler.services;
            if (services.containsKey(service.getIdentifier())) {
                Log.w("CMN-ServiceHandler", "Service already initialized");
            } else {
                services.put(service.getIdentifier(), service);
            }
            ServiceStore store = serviceHandler.preferences;
            if (store.loadScp() != null) {
                SharedPreferences preferences = store.sharedPreferences;
                EntityModule module = null;
                String moduleJson = preferences.getString(service.getIdentifier(), null);
                if (moduleJson != null && !moduleJson.isEmpty()) {
                    module = store.gson.fromJson(moduleJson, EntityModule.class);
                }
                if (module != null) {
                    String serviceIdentifier = service.getIdentifier();
                    service.getVersion();
                    service.onServiceEnabled(serviceHandler.resolver.buildAuthHeader(userKey, serviceIdentifier, scpVersion),
                            module.getConfig().toString(), userVerified);
                    //Remember the started services as a comma separated list of "identifier:::version"
                    String serviceEntry = service.getIdentifier() + ":::" + service.getVersion();
                    String initializedServices = preferences.getString("initialized_services", "");
                    String updatedServices = initializedServices.isEmpty() ? serviceEntry
                            : Arrays.asList(initializedServices.split(",")).contains(serviceEntry) ? initializedServices
                            : initializedServices + "," + serviceEntry;
                    preferences.edit().putString("initialized_services", updatedServices).commit();
                }
            }
        } else {
            Log.w("CMN-ServiceHandler", "Not a valid service");
            service.onServiceNotAvailable("Not a valid service");
        }
    }

    //Method used to start a ZenrezoUser session (by providing user data) with a callback to notify when it's created
    public static void setUser(@NonNull ZenrezoUser user, ZenrezoListener listener) {
        setUser(user, false, listener);
    }

    //Method used to start a ZenrezoUser session (by providing user data) with a callback to notify when it's created
    public static synchronized void setUser(@NonNull ZenrezoUser user, boolean hashPassword, ZenrezoListener listener) {
        //User is mandatory
        if (user == null) throw new IllegalArgumentException("User can not be null");
        //Callback to notify when user is set is mandatory
        if (listener == null) throw new IllegalArgumentException("Listener can not be null");
        //If there is an ongoing setUser request, we discard this call
        if (userRequestInProgress) {
            Log.e("CMN-Zenrezo", "There is an ongoing setUser request, ignoring this call");
            return;
        }

        user.setHashPassword(hashPassword);

        //To create a session we need an instance of a session creator (different strategies depending on the session type)
        //If this is a user session...
        if (session == null || session instanceof UserSessionManager) {
            userRequestInProgress = true;

            class SdkListener implements ScpResponseHandler.ScpHandlerListener {
                @Override
                public void onConfigApplied() {
                    class SessionCallback implements SessionManager.SessionListener {
                        @Override
                        public void onSessionChanged() {
                            userRequestInProgress = false;
                            listener.onZenrezoUserSessionInitialized();
                        }

                        @Override
                        public void onSessionError(String message) {
                            userRequestInProgress = false;
                            listener.onZenrezoError(message);
                        }
                    }

                    SessionCallback callback = new SessionCallback();
                    UserSessionManager userSession = (UserSessionManager) session;
                    //Let's start the session, if there isn't one yet
                    if (userSession == null) {
                        userSession = sdkContainer.createSession(user);
                        serviceHandler = sdkContainer.getModuleRegistry();
                        session = userSession;
                    }
                    //An already open session must belong to the same user
                    if (userSession.loggedIn) {
                        String email = user.getEmail();
                        String storedEmail = userSession.userStore.preferences.getString("USER_EMAIL", null);
                        if (storedEmail == null || !storedEmail.equalsIgnoreCase(email)) {
                            callback.onSessionError("A session is already initialized with another user");
                            return;
                        }
                    }
                    //Then we update the user data
                    userSession.user = user;
                    userSession.startPeriodicSync(callback);
                }

                @Override
                public void onConfigError(String message) {
                    userRequestInProgress = false;
                    listener.onZenrezoError(message);
                }
            }

            ScpResponseHandler handler = sessionInitializer;
            SdkListener sdkListener = new SdkListener();
            handler.listener = sdkListener;
            //Use the loaded configuration, the stored one, or request it
            if (handler.scp != null) {
                sdkListener.onConfigApplied();
            } else {
                EntitySCP scp = handler.preferences.loadScp();
                if (scp == null) {
                    handler.scpGetter.fetch(handler, false);
                } else {
                    handler.onScpReceived(scp);
                }
            }
        } else {
            Log.w("CMN-Zenrezo", "SDK already initialized");
        }
    }

    //Method used to start a ZenrezoUser session with an existing token, with a callback to notify when it's created
    public static synchronized void setToken(@NonNull String token, @NonNull String externalCustomToken, ZenrezoListener listener) {
        //Token and email are mandatory
        if (token == null || token.isEmpty()) throw new IllegalArgumentException("Token can not be null");
        if (externalCustomToken == null || externalCustomToken.isEmpty()) throw new IllegalArgumentException("Email can not be null");
        //Callback to notify when user is set is mandatory
        if (listener == null) throw new IllegalArgumentException("Listener can not be null");
        //If there is an ongoing setUser request, we discard this call
        if (userRequestInProgress) {
            Log.e("CMN-Zenrezo", "There is an ongoing setUser request, ignoring this call");
            return;
        }

        //To create a session we need an instance of a session creator (different strategies depending on the session type)
        //If this is an email session...
        if (session == null || session instanceof EmailSessionManager) {
            userRequestInProgress = true;

            class SdkListener implements ScpResponseHandler.ScpHandlerListener {
                @Override
                public void onConfigApplied() {
                    class SessionCallback implements SessionManager.SessionListener {
                        @Override
                        public void onSessionChanged() {
                            userRequestInProgress = false;
                            listener.onZenrezoUserSessionInitialized();
                        }

                        @Override
                        public void onSessionError(String message) {
                            userRequestInProgress = false;
                            listener.onZenrezoError(message);
                        }
                    }

                    SessionCallback callback = new SessionCallback();
                    SessionManager emailSession = (EmailSessionManager) session;
                    //Let's start the session, if there isn't one yet
                    if (emailSession == null) {
                        EmailSessionManager newSession = new EmailSessionManager(sdkContainer.sessionFactory, sdkContainer.userStore);
                        newSession.pendingEmail = token;
                        newSession.email = externalCustomToken;
                        serviceHandler = sdkContainer.getModuleRegistry();
                        session = newSession;
                        //Stored user data belongs to a previous user session
                        sdkContainer.userStore.preferences.edit().remove("USER_DATA").remove("USER_EMAIL").remove("LAST_LOGIN_DONE")
                                .apply();
                        emailSession = newSession;
                    }
                    //NOTE: no need to update other user data if session already exists
                    emailSession.startPeriodicSync(callback);
                }

                @Override
                public void onConfigError(String message) {
                    userRequestInProgress = false;
                    listener.onZenrezoError(message);
                }
            }

            ScpResponseHandler handler = sessionInitializer;
            SdkListener sdkListener = new SdkListener();
            handler.listener = sdkListener;
            //Use the loaded configuration, the stored one, or request it
            if (handler.scp != null) {
                sdkListener.onConfigApplied();
            } else {
                EntitySCP scp = handler.preferences.loadScp();
                if (scp == null) {
                    handler.scpGetter.fetch(handler, false);
                } else {
                    handler.onScpReceived(scp);
                }
            }
        } else {
            Log.w("CMN-Zenrezo", "SDK already initialized");
        }
    }

    //Method for a user to request a password change (it also verifies that user is logged)
    public static void changeUserPassword(@NonNull String newPassword, PasswordChangeListener listener) {
        //SDK is initialized with a session type
        if (session != null && session.isLoggedIn() && session instanceof UserSessionManager) {
            UserSessionManager userSession = (UserSessionManager) session;
            userSession.passwordChangeListener = listener;
            String token = userSession.user.getToken();
            PasswordChangeInteractor request = userSession.passwordChangeInteractor;
            request.password = newPassword;
            request.email = token;
            request.session = userSession;
            ((RequestExecutor) request.executor).execute(request);
        }
    }

    //Method for a user session to request his unique id
    public static void getUserId(UserIdCallback callback) {
        String message = "";
        //Null callback...
        if (callback == null) return;
        //SDK not initialized session...
        if (session == null || !session.isLoggedIn()) message = "SDK not initialized";
        //SDK session initialized but it's not a user
        else if (!(session instanceof UserSessionManager)) message = "The session is not initialized with a user";
        //SDK and user session initialized, but user is not logged
        else if (!((UserSessionManager)session).loggedIn || ((UserSessionManager)session).user.getToken() == null) {
            message = "User is not logged. Can't get user ID";
            Log.w("CMN-HandlerNeuromobUser", message);
        }
        //If user ID was already acquired, we return it right away. If not, we have to make a request to server to get it
        else if (((UserSessionManager)session).user.getUserId() != null) callback.onUserId(((UserSessionManager)session).user.getUserId());
        else {
            UserSessionManager userSession = (UserSessionManager) session;
            userSession.userIdCallback = callback;
            String token = userSession.user.getToken();
            UserIdInteractor request = userSession.userIdInteractor;
            request.identifier = token;
            request.session = userSession;
            ((RequestExecutor) request.executor).execute(request);
        }

        //If there is an error we notify by callback
        if (!message.isEmpty()) callback.onUserIdError(message);
    }

    //Method for a user to close his session completely (service handlers, etc.)
    public static void closeUserSession() {
        if (session != null) session.clearSession();
        sessionInitializer.scp = null;
        sessionInitializer.listener = null;
        if (serviceHandler != null) {
            HashMap<String, ZenrezoService> services = serviceHandler.services;
            for (ZenrezoService service : services.values()) {
                service.onUserSessionClosed();
            }
            services.clear();
            serviceHandler.preferences.sharedPreferences.edit().remove("initialized_services").apply();
        }
        session = null;
        serviceHandler = null;
    }

    private static void setupNotificationChannel() {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            CharSequence name = appContext.getString(StringResources.notifications_channel_name);
            String description = appContext.getString(StringResources.notifications_channel_description);
            NotificationChannel channel = NotificationChannelFactory.create(name.toString());
            channel.setDescription(description);
            NotificationManager notificationManager=(NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static String getSdkVersion() {
        return "4.1.0";
    }

    public static Context getContext() {
        return appContext;
    }
}
