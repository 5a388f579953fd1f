/*
 * Inflates a container layout, adds an ImageView that fills it, and loads the image from the
 * extra_attr_value argument through ImageUtils; extra_attr_name becomes the screen title.
 */
package me.melnedor.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import me.melnedor.base.R;
import me.melnedor.base.common.ImageUtils;

/**
 * An image extra attribute of a proposal or commerce, shown whole: the image its value addresses.
 */
public class ImageDetailExtraAttrFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The image view is built in code rather than in the layout, so this root must be a
        // ViewGroup for the cast and the addView below to work.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.extra_attr_image_detail, container, false);
        ImageView image = new ImageView(inflater.getContext());
        view.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageUtils.setImageFromUrl(image, requireArguments().getString("extra_attr_value"));
        setTitle(requireArguments().getString("extra_attr_name"));
        return view;
    }
}
