/*
 * Shows the home list of proposals with an options menu whose inbox entry depends on the app
 * configuration. When the activity is created, it sets the title, loads proposals through
 * coreWrapper and, if the stored download-catalog flag was set, also runs a presenter refresh. The
 * configuration arrives asynchronously, and each arrival, like each change of the unread-count
 * LiveData, invalidates the options menu. onCreateOptionsMenu then re-runs and picks the menu with
 * a badged inbox item or the one without it. A swipe refresh re-fetches the configuration only
 * once a menu has been built.
 */
package me.melnedor.base.fragments.proposal;

import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import kotlin.Unit;

import me.melnedor.base.R;
import me.melnedor.base.activities.MainActivity;
import me.melnedor.base.activities.viewmodels.MainViewModel;
import me.melnedor.base.common.SharedPreferencesWrapper;
import me.melnedor.base.common.widgets.DrawableKt;
import me.melnedor.base.fragments.inbox.InboxFragment;
import me.melnedor.base.interfaces.FragmentListener;

@AndroidEntryPoint
public class MyProposalsListFragment extends Hilt_MyProposalsListFragment {
    protected static MyProposalsListFragment instance;
    /**
     * Bundle key written by prepareBundle and read back with getString in onActivityCreated.
     */
    private static final String TITLE = "title";

    @Inject
    CoreWrapper coreWrapper;
    /**
     * Stays null until the first getAppConfiguration callback, and while null onCreateOptionsMenu
     * inflates the menu without the inbox.
     */
    private AppConfiguration appConfiguration;
    private MainViewModel viewModel;
    /**
     * Set together with menuInflater in onCreateOptionsMenu, and both being non-null is what lets
     * a swipe refresh reload the configuration.
     */
    private Menu mainMenu;
    private MenuInflater menuInflater;

    /**
     * Sets no arguments, so requireArguments throws in onActivityCreated and the catch falls back
     * to the default home title.
     */
    public static MyProposalsListFragment newInstance() {
        MyProposalsListFragment frag = new MyProposalsListFragment();
        return frag;
    }

    public static Bundle prepareBundle(String title) {
        Bundle args = new Bundle();
        args.putSerializable(TITLE, title);
        return args;
    }

    /**
     * Closes the hosting activity instead of popping a back stack, and returning true marks the
     * press as handled; the host must be a MainActivity or the cast fails.
     */
    @Override
    public boolean backPress() {
        ((MainActivity) requireActivity()).finish();
        return true;
    }

    public void loadProposals() {
        // The first argument is passed as false, and the error callback returns without touching
        // the list.
        coreWrapper.getProposals(false, proposals -> {
            onExtraAttributedLoaded(proposals);
            return Unit.INSTANCE;
        }, error -> {
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers both missing arguments (requireArguments throws) and a missing title entry;
        // either way the title becomes the drawer_home string.
        try{
            if (requireArguments().getString(TITLE) != null)
                super.setTitle(requireArguments().getString(TITLE));
            else
                super.setTitle(R.string.drawer_home);
        } catch (Exception e) {
            super.setTitle(R.string.drawer_home);
        }
        enableOptionsMenu();

        // The previous value is read before it is overwritten with true, so only the stored value
        // decides whether the full refresh below runs.
        boolean downloadCatalog = SharedPreferencesWrapper.getDownloadCatalog(getContext());
        SharedPreferencesWrapper.setDownloadCatalog(getContext(), true);

        if (downloadCatalog) {
            loadProposals();
            // Shows the spinner while the presenter refreshes; swipeRefreshLayout and presenter
            // come from the superclass.
            swipeRefreshLayout.setRefreshing(true);
            presenter.refreshContent();
        } else {
            loadProposals();
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (presenter != null) presenter.refreshContent();
                // Once the menu exists, reload the configuration so the inbox entry is rebuilt
                if (menuInflater != null && mainMenu != null) {
                    coreWrapper.getAppConfiguration(appConfigurationModel -> {
                        appConfiguration = appConfigurationModel;
                        if (isAdded()) {
                            requireActivity().invalidateOptionsMenu();
                            ((MainActivity) requireActivity()).check();
                        }
                        return Unit.INSTANCE;
                    });
                }
            }
        });

        // Scoped to this fragment's own ViewModelStore, so the unread count is not shared with
        // other fragments through this provider.
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
                getDefaultViewModelCreationExtras()).get(MainViewModel.class);
        // Tied to the view lifecycle; each count change rebuilds the menu so the badge is redrawn
        // with the new value.
        viewModel.getInboxProposalsUnreadCount().observe(getViewLifecycleOwner(), count -> {
            if (isAdded()) {
                requireActivity().invalidateOptionsMenu();
            }
        });

        coreWrapper.getAppConfiguration(appConfigurationModel -> {
            appConfiguration = appConfigurationModel;
            // The callback can arrive after the fragment is detached, and requireActivity would
            // throw then.
            if (isAdded()) {
                requireActivity().invalidateOptionsMenu();
            }
            return Unit.INSTANCE;
        });
        ((MainActivity) requireActivity()).check();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        mainMenu = menu;
        menuInflater = inflater;

        // The inbox entry needs the configuration, its proposalInbox module and that module's
        // enabled flag; if any is missing, the plain menu is used.
        if (appConfiguration != null && appConfiguration.modules.proposalInbox != null &&
                appConfiguration.modules.proposalInbox.enabled) {
            inflater.inflate(R.menu.menu_main, menu);
            MenuItem itemCart = menu.findItem(R.id.action_notifications);

            // Assumes the action_notifications icon in menu_main is a LayerDrawable, or the cast
            // throws.
            LayerDrawable iconInbox = (LayerDrawable) itemCart.getIcon();

            // The LiveData value may still be null if the count has not been emitted yet.
            DrawableKt.setBadgeCount(
                    iconInbox, requireContext(), viewModel.getInboxProposalsUnreadCount().getValue());
        } else {
            inflater.inflate(R.menu.menu_main_no_inbox, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_notifications:
                // Returns true even when there is no activity, so the click is always consumed.
                if (getActivity() != null) {
                    InboxFragment inboxFragment = new InboxFragment();
                    ((FragmentListener) getActivity()).launchFragment(inboxFragment, true, false, 0);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
