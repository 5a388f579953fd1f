/*
 * Injects InboxAdapter, a bindable linear layout view, through a Hilt view component. Each
 * constructor calls inject right after its parent constructor returns, so injected fields are set
 * before any subclass constructor body runs. The component manager is created on first use and
 * kept.
 */
package me.melnedor.base.fragments.inbox;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.nlopez.smartadapters.views.BindableLinearLayout;

/**
 * The type parameter is passed straight through to BindableLinearLayout.
 */
public abstract class Hilt_InboxAdapter<T> extends BindableLinearLayout<T> implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;
    /**
     * Keeps injection to one pass per view instance.
     */
    private boolean injected;


    public Hilt_InboxAdapter(Context context) {
        super(context);
        inject();
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((InboxAdapter_GeneratedInjector) generatedComponent())
                    .injectInboxAdapter((InboxAdapter) UnsafeCasts.unsafeCast(this));
        }
    }

    public final ViewComponentManager componentManager() {
        if (this.componentManager == null) {
            // Created without a lock; the first caller is normally inject, during construction.
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    public Hilt_InboxAdapter(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inject();
    }

    public Hilt_InboxAdapter(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21.
     */
    @TargetApi(21)
    public Hilt_InboxAdapter(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        inject();
    }
}
