package me.melnedor.base.views.extra_attribute;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.catalog.ExtraAttribute;

import java.util.List;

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

    public void setModel(List<? extends ExtraAttribute> extraAttributes, CoreWrapper coreWrapper) {
        removeAllViews();
        if (extraAttributes == null || extraAttributes.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        for (ExtraAttribute extraAttribute : extraAttributes) {
            ExtraAttributeView view = new ExtraAttributeView(getContext());
            view.setExtraAttribute(extraAttribute, false);
            addView(view);
        }
        setVisibility(VISIBLE);
    }
}
