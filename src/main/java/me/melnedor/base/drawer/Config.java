/*
 * Keeps one shared instance that holds the current list of menu buttons and the listeners to tell
 * about it. Buttons come either from the app configuration fetched through coreWrapper
 * (loadHeaderList or loadDynamicMenuEntries) or straight from loadMenuFromButtons. Either path
 * clears the same headers list, refills it and hands it to every registered listener. A listener
 * added after a load gets nothing until the next load, because no stored list is replayed to it.
 */
package me.melnedor.base.drawer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.appconfig.AppConfiguration;
import com.zenrezo.core.domain.poko.appconfig.MenuButton;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;

/**
 * Class that loads the menu entries from the app configuration
 * and notifies the registered listeners
 *
 */

public class Config {

    private static final String TAG = "Config";
    private final Context context;

    private LinkedList<MenuButton> headers;
    CoreWrapper coreWrapper;
    private static final int MENU_ON_THE_FLY_START_POSITION = 4;

    public interface MenuConfigListener {
        void onMenuUpdated(List<MenuButton> headers);
    }

    private List<MenuConfigListener> listeners;

    private static Config instance;

    /**
     * The context and coreWrapper of the first call are kept, and arguments given on later calls
     * are ignored.
     */
    public static Config getInstance(Context context, CoreWrapper coreWrapper){
        if(instance == null){
            instance = new Config(context, coreWrapper);
        }
        return instance;
    }

    private Config(Context context, CoreWrapper coreWrapper){
        // This one list object is reused for every load and passed to listeners as is, so a
        // listener that keeps the reference sees it cleared and refilled on the next load.
        this.headers = new LinkedList<>();
        this.context = context;
        this.coreWrapper = coreWrapper;
    }

    private void createHeaderList(List<MenuButton> headerList){
        notifyRefresh(headerList);
    }

    /**
     * StateListDrawable uses the first entry whose states match, so the wildcard entry must stay
     * last or it would hide the activated icon.
     */
    private StateListDrawable createIconDrawable(Drawable originalIcon, Drawable focusedIcon) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[] { android.R.attr.state_activated }, focusedIcon);
        drawable.addState(StateSet.WILD_CARD, originalIcon);
        return drawable;
    }

    /**
     * With no listener ever added this does nothing; otherwise listeners are called in the order
     * they were added.
     */
    private void notifyRefresh(List<MenuButton> list) {
        if (listeners != null) {
            for (MenuConfigListener l : listeners) {
                l.onMenuUpdated(list);
            }
        }
    }

    /**
     * Duplicates are not checked, so a listener added twice is notified twice per load.
     */
    public void addListener(MenuConfigListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * List.remove(Object) takes out only the first matching entry.
     */
    public void removeListener(MenuConfigListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public void loadDynamicMenuEntries() {
        // The lambda returns Unit because the callback is a Kotlin function type, which is why
        // handleMenuEntries returns Unit.INSTANCE.
        coreWrapper.fetchAppConfiguration(appConfiguration -> handleMenuEntries(appConfiguration));
    }

    private Unit handleMenuEntries(AppConfiguration appConfiguration) {
        headers.clear();
        // Unchecked cast: menuButtons is assumed to hold MenuButton items.
        for (MenuButton menuButton : (List<MenuButton>) appConfiguration.menuButtons) {
            headers.add(menuButton);
        }
        createHeaderList(headers);
        return Unit.INSTANCE;
    }


    /**
     * this method inflates the Menu with items
     */
    public void loadHeaderList() {
        loadDynamicMenuEntries();
    }

    public void loadMenuFromButtons(List<MenuButton> menuButtons) {
        headers.clear();
        for (MenuButton menuButton : menuButtons) {
            headers.add(menuButton);
        }
        createHeaderList(headers);
    }

}
