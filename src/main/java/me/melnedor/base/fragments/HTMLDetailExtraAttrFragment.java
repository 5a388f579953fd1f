/*
 * Inflates the HTML extra-attribute layout and fills it from two string arguments:
 * extra_attr_name, used as both the heading and the screen title, and extra_attr_value, rendered
 * as HTML.
 */
package me.melnedor.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.melnedor.base.R;
import me.melnedor.base.views.html_textview.HtmlTextView;

/**
 * An HTML extra attribute of a proposal or commerce, shown whole: its name over its HTML value.
 */
public class HTMLDetailExtraAttrFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.extra_attr_html_detail, container, false);
        // requireArguments throws if the fragment was created without arguments.
        String name = requireArguments().getString("extra_attr_name");
        ((TextView) view.findViewById(R.id.name_attr_html)).setText(name);
        ((HtmlTextView) view.findViewById(R.id.description_attr_html))
                .setHtmlFromString(requireArguments().getString("extra_attr_value"), false);
        setTitle(name);
        return view;
    }
}
