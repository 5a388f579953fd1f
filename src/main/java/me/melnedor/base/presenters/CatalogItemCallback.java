/*
 * Adapts a one-argument function call into ProposalsPresenter.showStoreCommerce. It casts the
 * incoming value to Commerce and passes along the presenter and flag captured at construction.
 */
package me.melnedor.base.presenters;

import com.zenrezo.core.domain.poko.catalog.Commerce;

import kotlin.jvm.functions.Function1;

public final class CatalogItemCallback implements Function1 {
    public final ProposalsPresenter presenter;
    public final boolean flag;
    public CatalogItemCallback(ProposalsPresenter presenter, boolean flag) { this.presenter = presenter; this.flag = flag; }

    @Override
    public final Object invoke(Object value) {
        return ProposalsPresenter.showStoreCommerce(presenter, flag, (Commerce) value);
    }
}
