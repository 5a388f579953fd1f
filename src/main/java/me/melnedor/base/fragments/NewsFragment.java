/*
 * Shows news proposals in one of three modes chosen from a spinner. A NewsPresenter, created in
 * onCreate, drives the screen: the fragment forwards activity creation and spinner selections by
 * position. The presenter calls back to fill the spinner and to request the list fragment for a
 * NewsMode. That list is a child fragment held under one tag in the proposals_fragment container;
 * it is added the first time and replaced after that.
 */
package me.melnedor.base.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.melnedor.base.R;
import me.melnedor.base.common.ImageUtils;
import me.melnedor.base.fragments.proposal.EventProposalsListFragment;
import me.melnedor.base.fragments.proposal.FeatureAndEventProposalsListFragment;
import me.melnedor.base.fragments.proposal.FeaturedProposalsFragment;
import me.melnedor.base.interfaces.NewsView;
import me.melnedor.base.presenters.NewsPresenter;

public class NewsFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, NewsView {

    private static final String TITLE = "title";
    private static final String PROPOSALS_FRAGMENT_TAG = "proposals_fragment";

    private Spinner modeSpinner;
    private NewsPresenter presenter;

    /**
     * Each mode maps to its list fragment, built with false; a mode outside the three cases gives
     * null.
     */
    private Fragment getFragmentByMode(NewsPresenter.NewsMode mode) {
        switch (mode) {
            case EVENTS:
                return EventProposalsListFragment.newInstance(false);
            case FEATURED_PROPOSALS:
                return FeaturedProposalsFragment.newInstance(false);
            case FEATURED_AND_EVENTS:
                return FeatureAndEventProposalsListFragment.newInstance(false);
        }
        return null;
    }

    private void launchFragment(Fragment fragment) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // The animations apply in order to enter, exit, pop-enter and pop-exit.
        ft.setCustomAnimations(R.anim.open_next, R.anim.close_main, R.anim.open_main, R.anim.close_next);

        //If the proposals fragment already exists, we replace it, if not, we add it
        if (manager.findFragmentByTag(PROPOSALS_FRAGMENT_TAG) != null) {
            ft.replace(R.id.proposals_fragment, fragment, PROPOSALS_FRAGMENT_TAG);
        } else {
            ft.add(R.id.proposals_fragment, fragment, PROPOSALS_FRAGMENT_TAG);
        }
        // commit schedules the transaction instead of running it immediately.
        ft.commit();
    }

    public static Bundle prepareBundle(String title) {
        Bundle bundle = new Bundle();

        bundle.putSerializable(TITLE, title);

        return bundle;
    }

    @Override
    public Context getContext() {
        // Every getContext call on this fragment, including calls made through NewsView, returns
        // the host activity, or null when the fragment is detached.
        return getActivity();
    }

    @Override
    public void launchProposalsFragmentWithMode(NewsPresenter.NewsMode mode) {
        launchFragment(getFragmentByMode(mode));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter exists here because onCreate runs before onActivityCreated.
        presenter.onActivityCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(requireArguments().getString(TITLE));
        presenter = new NewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.news, container, false);

        modeSpinner = (Spinner) rootView.findViewById(R.id.mode_spinner);
        // A Spinner reports its initial selection once an adapter is set, so the presenter
        // receives position 0 without any user action.
        modeSpinner.setOnItemSelectedListener(this);

        ImageView modeSpinnerArrow = (ImageView) rootView.findViewById(R.id.mode_spinner_arrow);
        ImageUtils.setDefaultColorFilter(modeSpinnerArrow, R.color.font_news_mode_separator);

        return rootView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position index into the array from populateModeSpinner is all the presenter
        // receives.
        presenter.onModeSelected(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void populateModeSpinner(String[] modeArray) {
        CustomAdapter customAdapter = new CustomAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, modeArray);
        modeSpinner.setAdapter(customAdapter);
    }

    /**
     * Uses the news_mode_row layout for both the closed spinner and its drop-down, and keeps the
     * mode array so it can read labels by position.
     */
    public class CustomAdapter extends ArrayAdapter<String> {

        private String[] objects;

        public CustomAdapter(Context context, int resource, String[] array) {
            super(context, resource, array);
            objects = array;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused; only a null convertView inflates a new row.
            if (convertView == null)
                convertView = View.inflate(getContext(), R.layout.news_mode_row, null);
            // The label view comes from a ViewHolder read from the row's tag or built from the
            // row.
            ViewHolder rowHolder = (ViewHolder) convertView.getTag();
            if (rowHolder == null) {
                rowHolder = new ViewHolder(convertView);
            }
            rowHolder.text.setText(objects[position]);
            return convertView;
        }

        public class ViewHolder {
            TextView text;

            public ViewHolder(View v) {
                text = (TextView) v.findViewById(R.id.text);
            }
        }
    }
}
