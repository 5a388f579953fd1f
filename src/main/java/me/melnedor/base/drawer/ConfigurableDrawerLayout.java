/*
 * Drawer layout whose drawer shows a grid of menu buttons supplied by the shared Config. After the
 * layout is inflated, init must be called: it finds the child views, makes the drawer as wide as
 * the screen, registers with Config, starts the menu load and builds the item click listener. Each
 * menu update from Config lands in onMenuUpdated, which creates the grid adapter the first time
 * and swaps the data afterwards; the first update after init selects position 0. A scroll listener
 * shows the footer icon and version text only while the last grid item is visible, and leaving the
 * window unregisters from Config.
 */
package me.melnedor.base.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.appconfig.MenuButton;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import javax.inject.Inject;

import me.melnedor.base.ActivaPlayer;
import me.melnedor.base.R;

/**
 *
 * Class includes drawer with the menu to navigate through the different sections.
 *
 */
@AndroidEntryPoint
public class ConfigurableDrawerLayout extends DrawerLayout implements Config.MenuConfigListener {

    private View container;
    private GridView mDrawerList;
    private Config config;
    private ImageView footerIcon;
    private DrawerExpandableListener listener;
    private TextView version;
    private User user;
    private GridAdapter adapter;
    /**
     * True from init until the first menu update; while set, scrolling does not touch the footer,
     * and the next update makes the initial selection.
     */
    private boolean initing;
    private List<MenuButton> headers;

    @Inject CoreWrapper coreWrapper;
    private Context context;

    public ConfigurableDrawerLayout(Context context) {
        super(context);
        this.context = context;
    }

    public ConfigurableDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ConfigurableDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    // Item ids are not mapped to positions, so no position is ever found
    private int getPositionByItemID(int itemID) {
        if (headers != null && !headers.isEmpty()) {
            for (MenuButton button : headers) {
            }
        }
        return -1;
    }

    public View getDrawer() {
        return container;
    }

    public void init(final OnSelectItemListener listener, CoreWrapper coreWrapper) {
        initing = true;
        // These ids must exist in the inflated layout, since the results are used without null
        // checks.
        container = (View) findViewById(R.id.left_drawer);

        mDrawerList = (GridView)findViewById(R.id.grid);
        footerIcon = findViewById(R.id.menu_footer_icon);
        footerIcon.setVisibility(View.GONE);
        version = findViewById(R.id.tv_version);
        version.setVisibility(View.GONE);
        // The drawer gets the full display width in pixels; the cast needs container to be a
        // direct child of this DrawerLayout.
        int width = getResources().getDisplayMetrics().widthPixels;
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) container.getLayoutParams();
        params.width = width ;
        container.setLayoutParams(params);

        config = Config.getInstance(context, coreWrapper);
        // Config is shared, so each call to init registers this view once more; a view that leaves
        // its window is taken off.
        config.addListener(this);
        // Registering before loading means the result of this load reaches onMenuUpdated.
        config.loadHeaderList();
        this.listener = new DrawerExpandableListener(mDrawerList, listener, coreWrapper, getContext());
        if(version!=null){
            version.setVisibility(View.GONE);
            try {
                // On any exception the text is left unchanged and the error is only logged.
                String text = ActivaPlayer.getAppVersionName()    + " - " + ActivaPlayer.getAppVersionCode();
                if(text!=null)
                    version.setText(text);
            } catch (Exception e) {
                Log.e("ConfigurableDrawerLayout", "Error setting version", e);
            }
        }

        mDrawerList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Intentionally empty
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // adapter stays null until the first menu update, so scrolling before that is
                // ignored.
                if (adapter != null && version != null) {
                    if (!initing) {
                        int size = adapter.getCount();
                        if (size == 0) {
                            return;
                        }

                        int lastVisible = mDrawerList.getLastVisiblePosition();
                        // getLastVisiblePosition can return -1 when nothing is shown, and a stale
                        // position may exceed the current count; both are skipped.
                        if (lastVisible < 0 || lastVisible >= size) {
                            return;
                        }

                        // Footer and version are only shown once the last item is visible
                        MenuButton targetLast = adapter.getItem(lastVisible);
                        // Example: with 10 items, lastVisible 9 compares item 9 with itself and
                        // shows the footer; lastVisible 6 compares item 6 with item 9 and hides
                        // it. Items are compared with equals, so an item equal to the last one
                        // also counts.
                        MenuButton targetLastInList = adapter.getItem(size - 1);
                        if (targetLast != null && targetLastInList != null) {
                            boolean visibility = targetLast.equals(targetLastInList);
                            footerIcon.setVisibility( visibility ? View.VISIBLE : View.GONE);
                            version.setVisibility(visibility ? View.VISIBLE : View.GONE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onMenuUpdated(List<MenuButton> headers) {
        // This is Config's shared list, so its contents change whenever Config loads again.
        this.headers = headers;
        // The first update creates the adapter and attaches the click listener; later updates only
        // push the new list and redraw.
        if(adapter==null){
            adapter = new GridAdapter(context,this.headers);
            mDrawerList.setAdapter(adapter);
            mDrawerList.setOnItemClickListener(listener);
        }else{
            adapter.setHeaders(headers);
            adapter.notifyDataSetChanged();
        }
        if(initing) {
            // Only the first update after init resets the selection, so later reloads keep
            // whatever is selected.
            listener.setLastPositionSelected(0); //First position
            listener.refreshSelect();
            initing = false;
        }
    }

    /**
     * Method to refresh the selected item in the drawer
     * @param resID id of the item to select
     */
    public void refreshSelectedItem(int resID){
        // The position is passed on unchecked, including -1 when no match is found.
        int position = getPositionByItemID(resID);
        listener.setLastPositionSelected(position);
        listener.refreshSelect();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Config is a long-lived singleton, so without this it would keep a reference to the
        // detached view and keep calling onMenuUpdated on it.
        super.onDetachedFromWindow();
        if (config != null)
            config.removeListener(this);
    }
}
