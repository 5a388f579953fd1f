/*
 * A vertical layout that inflates widget_campaign_import into itself and keeps its two text views,
 * one set by setName and one by setBalance.
 */
package me.melnedor.base.views.campaign_balance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.melnedor.base.R;

/**
 * One balance of a campaign (spent or remaining): its name over its amount (the
 * widget_campaign_import layout).
 */
public class CampaignBalanceView extends LinearLayout {

    private TextView name;
    private TextView balance;

    public CampaignBalanceView(Context context) {
        this(context, null);
    }

    public CampaignBalanceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CampaignBalanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // With this view as root the inflated layout is attached and this view is returned, so the
        // lookups below search its children.
        View view = inflate(context, R.layout.widget_campaign_import, this);
        name = (TextView) view.findViewById(R.id.type_text);
        balance = (TextView) view.findViewById(R.id.balance);
    }

    public void setName(String name) {
        this.name.setText(name);
    }

    public void setBalance(float balance) {
        // Two decimals in the device's locale, so 3.5 shows as "3.50", or as "3,50" where a comma
        // is the decimal mark.
        this.balance.setText(String.format(java.util.Locale.getDefault(), "%.2f", balance));
    }
}
