/*
 * A vertical layout that rebuilds its children from a list of extra attributes, one
 * ExtraAttributeView per attribute, in list order. setModel removes the old children first, so
 * each call replaces the list rather than adding to it, and it then sets the layout's visibility
 * by whether anything was added. Each static entry takes the layout and one value and returns
 * Kotlin's Unit, the value of a function with no result, without touching the layout.
 */
package me.melnedor.base.views.extra_attribute;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;
import com.zenrezo.core.domain.poko.campaign.Campaign;
import com.zenrezo.core.domain.poko.catalog.ExtraAttribute;

import java.util.List;

import kotlin.Unit;

/**
 * A proposal's extra attributes, one ExtraAttributeView each, stacked. It is hidden when there
 * are none.
 */
public class ExtraAttributeLayout extends LinearLayout {

    public ExtraAttributeLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExtraAttributeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    // Entries that the shared callback classes name for this layout. The layout is filled by
    // setModel alone and starts no request, so a result handed to them changes nothing.
    public static Unit onResultReceived(ExtraAttributeLayout layout, Unit result) {
        // Returns the shared Unit instance, leaving the layout and the result untouched.
        return Unit.INSTANCE;
    }

    public static Unit onAppConfigurationLoaded(ExtraAttributeLayout layout, AppConfiguration configuration) {
        return Unit.INSTANCE;
    }

    public static Unit onCampaignReceived(ExtraAttributeLayout layout, Campaign campaign) {
        return Unit.INSTANCE;
    }

    public static Unit onUserReceived(ExtraAttributeLayout layout, User user) {
        return Unit.INSTANCE;
    }

    public static Unit onLoadError(ExtraAttributeLayout layout, Throwable error) {
        return Unit.INSTANCE;
    }

    public static Unit onUpdateError(ExtraAttributeLayout layout, Throwable error) {
        return Unit.INSTANCE;
    }

    public static Unit onUpdateCompleted(ExtraAttributeLayout layout, Unit result) {
        return Unit.INSTANCE;
    }

    public static Unit onSubmitCompleted(ExtraAttributeLayout layout, Unit result) {
        return Unit.INSTANCE;
    }

    public static Unit onSubmitError(ExtraAttributeLayout layout, Throwable error) {
        return Unit.INSTANCE;
    }

    public void setModel(List<? extends ExtraAttribute> extraAttributes, CoreWrapper coreWrapper) {
        removeAllViews();
        // Because the children were removed first, a layout that showed attributes before ends up
        // both empty and hidden.
        if (extraAttributes == null || extraAttributes.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        for (ExtraAttribute extraAttribute : extraAttributes) {
            ExtraAttributeView view = new ExtraAttributeView(getContext());
            // Every attribute is given the same false value; what it controls is decided inside
            // ExtraAttributeView.
            view.setExtraAttribute(extraAttribute, false);
            addView(view);
        }
        // Set explicitly because an earlier call with an empty list may have hidden the layout.
        setVisibility(VISIBLE);
    }
}
