/*
 * Shows one ExtraAttribute inside a FrameLayout in one of four modes: plain text, a tappable
 * image, an HTML body, or a button labelled with the attribute's name. Callers pass the attribute
 * to setExtraAttribute, which stores it and re-renders by switching the visibility of each child
 * view and rebinding the click listeners. Taps go to an OnActionListener set through
 * setOnActionListener. Every handler checks that listener for null, so taps made before a listener
 * is set are ignored. Handlers read the stored attribute when the tap happens, so they report the
 * most recent attribute given to the view.
 */
package me.melnedor.base.views.extra_attribute;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrezo.core.domain.poko.catalog.ExtraAttribute;

import me.melnedor.base.R;
import me.melnedor.base.common.ImageUtils;
import me.melnedor.base.views.html_textview.HtmlTextView;

public class ExtraAttributeView extends FrameLayout {

    private TextView title;
    private TextView description;
    private TextView showButton;
    private RelativeLayout imageRelativeLayout;
    private ImageView image;
    private ImageView zoom;
    /**
     * May be null. Each click handler checks it before calling, so it can be set before or after
     * setExtraAttribute.
     */
    private OnActionListener onActionlistener;
    private HtmlTextView descriptionHtml;
    /**
     * The last attribute passed to setExtraAttribute. Click handlers read this field at tap time
     * instead of capturing the render parameter.
     */
    private ExtraAttribute extraAttribute;

    /**
     * Has one callback per tappable attribute type. The switch in renderExtraAttribute picks which
     * callback the button triggers.
     */
    public interface OnActionListener {
        void onImageExtraAttrClick(ExtraAttribute extraAttribute);
        void onHTMLExtraAttrClick(ExtraAttribute extraAttribute);
        void onGiftCardExtraAttrClick(ExtraAttribute extraAttribute);
        void onGiftCardAdminExtraAttrClick(ExtraAttribute extraAttribute);
        void onUrlExtraAttrClick(ExtraAttribute extraAttribute);
        void onFormExtraAttrClick(ExtraAttribute extraAttribute);
        void onAddressExtraAttrClick(ExtraAttribute extraAttribute);
        void onCampaignExtraAttrClick(ExtraAttribute extraAttribute);
    }

    /**
     * Every constructor calls init, so the child views exist however the view is created, whether
     * from code or from XML.
     */
    public ExtraAttributeView(Context context) {
        super(context);
        init();
    }

    public ExtraAttributeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExtraAttributeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates row_extra_attribute and attaches it to this view, then caches the children that
     * rendering toggles.
     */
    private void init() {
        View view = inflate(this.getContext(), R.layout.row_extra_attribute, this);

        this.title = (TextView) view.findViewById(R.id.attr_title);
        this.description = (TextView) view.findViewById(R.id.attr_description);
        this.showButton = (TextView) view.findViewById(R.id.show_button);
        this.imageRelativeLayout = (RelativeLayout) view.findViewById(R.id.imageRl);
        this.image = (ImageView) view.findViewById(R.id.attr_image);
        this.zoom = (ImageView) view.findViewById(R.id.zoom);
        this.descriptionHtml = (HtmlTextView) view.findViewById(R.id.description_attr_html);
    }

    /**
     * Each type branch sets the visibility of all four content views, so a reused view does not
     * keep showing parts from an earlier type. The title is shown for every type except ADDRESS.
     */
    private void renderExtraAttribute(ExtraAttribute extraAttribute, boolean shouldShowHTMLAsText) {
        this.title.setText(extraAttribute.getName());
        this.title.setVisibility(VISIBLE);

        String value = extraAttribute.getValue();
        // The name is used both as the title and as the button text for button-style types.
        String label = extraAttribute.getName();

        if (extraAttribute.getType() == ExtraAttribute.ExtraAttributeType.STRING) {
            this.description.setText(value);
            this.description.setVisibility(VISIBLE);
            this.showButton.setVisibility(GONE);
            this.imageRelativeLayout.setVisibility(GONE);
            this.descriptionHtml.setVisibility(GONE);

        } else if (extraAttribute.getType() == ExtraAttribute.ExtraAttributeType.IMAGE) {
            this.description.setVisibility(GONE);
            this.showButton.setVisibility(GONE);
            this.imageRelativeLayout.setVisibility(VISIBLE);

            // For IMAGE the tap target is the image container, because the button is hidden in
            // this branch.
            this.imageRelativeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onActionlistener != null) {
                        onActionlistener.onImageExtraAttrClick(ExtraAttributeView.this.extraAttribute);
                    }
                }
            });

            ImageUtils.setImageFromUrl(this.image, value, false, null);
            this.descriptionHtml.setVisibility(GONE);

        } else if (extraAttribute.getType() == ExtraAttribute.ExtraAttributeType.HTML) {
            this.description.setVisibility(GONE);
            this.showButton.setVisibility(GONE);
            this.imageRelativeLayout.setVisibility(GONE);
            this.descriptionHtml.setVisibility(VISIBLE);

            // For HTML types the raw value is parsed and displayed by the HtmlTextView.
            this.descriptionHtml.setHtmlFromString(value, false);

        } else if (extraAttribute.getType() == ExtraAttribute.ExtraAttributeType.ADDRESS) {
            // ADDRESS clears and hides the title and shows the name on the button instead. For
            // example, an ADDRESS attribute named "Store" renders only a button reading "Store".
            this.title.setText(null);
            this.title.setVisibility(GONE);
            this.description.setText(null);
            this.description.setVisibility(GONE);
            this.showButton.setText(label);
            this.showButton.setVisibility(VISIBLE);
            this.imageRelativeLayout.setVisibility(GONE);
            this.descriptionHtml.setVisibility(GONE);
        } else if (extraAttribute.getType() == ExtraAttribute.ExtraAttributeType.GIFTCARD) {
            this.description.setVisibility(GONE);
            this.showButton.setVisibility(VISIBLE);
            this.showButton.setText(label);
            this.imageRelativeLayout.setVisibility(GONE);
            this.descriptionHtml.setVisibility(GONE);
            this.descriptionHtml.setHtmlFromString(value, false);
        } else if (extraAttribute.getType() == ExtraAttribute.ExtraAttributeType.GIFTCARDADMIN) {
            this.description.setVisibility(GONE);
            this.showButton.setVisibility(VISIBLE);
            this.showButton.setText(label);
            this.imageRelativeLayout.setVisibility(GONE);
            this.descriptionHtml.setVisibility(GONE);
            this.descriptionHtml.setHtmlFromString(value, false);
        } else {
            this.description.setText(null);
            this.description.setVisibility(GONE);
            this.showButton.setVisibility(VISIBLE);
            this.imageRelativeLayout.setVisibility(GONE);
            this.descriptionHtml.setVisibility(GONE);
        }

        // These checks run after the if-chain and change only the button text. The visibility set
        // above stays as it is.
        if (extraAttribute.getType() == ExtraAttribute.ExtraAttributeType.URL) {
            this.showButton.setText(label);
        }

        if (extraAttribute.getType() == ExtraAttribute.ExtraAttributeType.FORM) {
            this.showButton.setText(label);
        }

        if (extraAttribute.getType() == ExtraAttribute.ExtraAttributeType.CAMPAIGN) {
            this.showButton.setText(label);
        }

        // Rebinds the button's listener on every render so that its callback matches the current
        // type. The default case clears the listener so a reused view cannot fire the previous
        // type's callback.
        switch (extraAttribute.getType()) {
            // The button is hidden for IMAGE, so image taps normally arrive through
            // imageRelativeLayout. This binding only matters if the button is shown some other
            // way.
            case IMAGE:
                this.showButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onActionlistener != null) {
                            onActionlistener.onImageExtraAttrClick(ExtraAttributeView.this.extraAttribute);
                        }
                    }
                });
                break;

            case GIFTCARD:
                this.showButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onActionlistener != null) {
                            onActionlistener.onGiftCardExtraAttrClick(ExtraAttributeView.this.extraAttribute);
                        }
                    }
                });
                break;

            case GIFTCARDADMIN:
                this.showButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onActionlistener != null) {
                            onActionlistener.onGiftCardAdminExtraAttrClick(ExtraAttributeView.this.extraAttribute);
                        }
                    }
                });
                break;

            case URL:
                this.showButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onActionlistener != null) {
                            onActionlistener.onUrlExtraAttrClick(ExtraAttributeView.this.extraAttribute);
                        }
                    }
                });
                break;
            case FORM:
                this.showButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onActionlistener != null) {
                            onActionlistener.onFormExtraAttrClick(ExtraAttributeView.this.extraAttribute);
                        }
                    }
                });
                break;
            case ADDRESS:
                this.showButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onActionlistener != null) {
                            onActionlistener.onAddressExtraAttrClick(ExtraAttributeView.this.extraAttribute);
                        }
                    }
                });
                break;
            case CAMPAIGN:
                this.showButton.setOnClickListener(view -> {
                    // Copies the listener to a local variable so that the reference that is
                    // null-checked is the same one that gets called.
                    OnActionListener listener = this.onActionlistener;
                    if (listener != null) {
                        listener.onCampaignExtraAttrClick(this.extraAttribute);
                    }
                });
                break;
            default:
                this.showButton.setOnClickListener(null);
                break;
        }
    }

    /**
     * The field is assigned before rendering, so the handlers created during render resolve to
     * this attribute. useNativeHTMLParser is forwarded as shouldShowHTMLAsText.
     */
    public void setExtraAttribute(ExtraAttribute extraAttribute, boolean useNativeHTMLParser) {
        this.extraAttribute = extraAttribute;
        this.renderExtraAttribute(extraAttribute, useNativeHTMLParser);
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionlistener = onActionListener;
    }
}
