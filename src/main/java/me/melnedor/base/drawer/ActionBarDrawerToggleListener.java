package me.melnedor.base.drawer;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The action bar's drawer toggle. While the drawer is open the screen's menu items go invisible,
 * so the options menu is rebuilt each time the drawer opens or closes.
 */
public class ActionBarDrawerToggleListener extends ActionBarDrawerToggle {
    private final Activity activity;
    private boolean shouldGoInvisible;

    public ActionBarDrawerToggleListener(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                         int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        shouldGoInvisible = true;
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        shouldGoInvisible = false;
        activity.invalidateOptionsMenu();
    }

    public boolean isShouldGoInvisible() {
        return shouldGoInvisible;
    }
}
