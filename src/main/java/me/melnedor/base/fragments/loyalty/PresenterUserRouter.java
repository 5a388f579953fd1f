/*
 * Turns a LoginPresenter or a UrlPresenter into a Kotlin Function1. invoke reads kind and passes
 * its argument, cast to the matching type, to that presenter's static handler.
 */
package me.melnedor.base.fragments.loyalty;

import com.zenrezo.core.domain.poko.User;

import kotlin.jvm.functions.Function1;
import me.melnedor.base.presenters.LoginPresenter;
import me.melnedor.base.presenters.UrlPresenter;

/**
 * Kind 1 sends a content download failure to LoginPresenter.onApplicationContentFailed; any
 * other kind sends the server's User to UrlPresenter.onUserLoaded.
 */
public final class PresenterUserRouter implements Function1 {
    public final int kind;
    /**
     * Its type is tied to kind: LoginPresenter for 1, UrlPresenter for anything else.
     */
    public final Object presenter;

    public PresenterUserRouter(int kind, Object presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                return LoginPresenter.onApplicationContentFailed((LoginPresenter) this.presenter, (Throwable) obj);
            default:
                // Kind 2, for example, reaches this branch and casts obj to User.
                return UrlPresenter.onUserLoaded((UrlPresenter) this.presenter, (User) obj);
        }
    }
}
