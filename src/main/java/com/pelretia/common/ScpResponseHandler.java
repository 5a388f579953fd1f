/*
 * Callback that stores each received SCP, keeps it in scp and runs applyModule on every module it
 * lists, whatever each call returns. It then tells the optional listener the config is applied,
 * and errors are forwarded to the listener if one is set.
 */
package com.pelretia.common;

public final class ScpResponseHandler implements ScpFetchInteractor.ScpGetCallback {

    public interface ScpHandlerListener {
        void onConfigApplied();
        void onConfigError(String error);
    }

    public ScpFetchInteractor scpGetter;
    public ServiceStore preferences;
    public EntitySCP scp;
    public ScpHandlerListener listener;

    @Override
    public void onScpReceived(EntitySCP scp) {
        this.scp = scp;

        ServiceStore preferences = this.preferences;
        preferences.storeScp(scp);

        EntityModule[] modules = scp.getModules();
        for (EntityModule module : modules) {
            preferences.applyModule(module);
        }

        if (listener != null) {
            listener.onConfigApplied();
        }
    }

    @Override
    public void onScpError(String error) {
        if (listener != null) {
            listener.onConfigError(error);
        }
    }

}
