/*
 * Wraps the host MainActivity so screens can show dialogs and errors and swap fragments. A swap
 * waits for the alpha_duration resource delay, optionally clears the whole back stack, then
 * replaces the fragment in main_container under the tag "activeFragment". That tag is what
 * getChildFragmentManager looks up later. showCurrentFragment works only after setCurrentFragment
 * has stored a fragment.
 */
package me.melnedor.base.navigation;

import android.app.Activity;
import android.os.Handler;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenrezo.core.CoreWrapper;

import java.util.ArrayList;

import javax.inject.Inject;

import me.melnedor.base.R;
import me.melnedor.base.activities.MainActivity;
import me.melnedor.base.fragments.proposal.MyProposalsListFragment;

public class Navigator {
  private MainActivity activity;
  private NavigableFragment currentFragment;

  @Inject
  CoreWrapper coreWrapper;

  public Navigator(MainActivity activity) {
    super();
    this.activity = activity;
  }

  /**
   * Relies on a fragment having been committed through launchFragment, because the tag
   * "activeFragment" is set only in launchFragmentWithTransactions.
   */
  public FragmentManager getChildFragmentManager() {
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    Fragment fragment = fragmentManager.findFragmentByTag("activeFragment");

    return fragment.getChildFragmentManager();
  }

  public Activity getHostActivity() {
    return activity;
  }

  public void hideLoadingDialog() {
    activity.hideLoadingDialog();
  }

  public void launchFragment(Fragment fragment) {
    /*Clear all fragments from the back stack*/
    launchFragment(fragment, !(fragment instanceof MyProposalsListFragment),true);
  }

  public void setCurrentFragment(NavigableFragment fragment) {
    currentFragment = fragment;
  }

  public void showClientError() {
    activity.onClientError();
  }

  public void showCurrentFragment() {
    // Passes this navigator and the injected core wrapper to whatever fragment setCurrentFragment
    // last stored.
    currentFragment.show(this, coreWrapper);
  }

  public void showLoadingDialog() {
    activity.showLoadingDialog();
  }

  public void showServerError() {
    activity.onServerError();
  }

  public void launchFragment(
          final Fragment fragment, final boolean addToBackStack, final boolean popCurrent) {
    // The Handler is bound to the calling thread's looper. The swap runs after alpha_duration
    // milliseconds, so a fragment launched again within that window is queued behind the earlier
    // one.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        launchFragmentWithTransactions(fragment, addToBackStack,popCurrent);
      }
    }, this.activity.getResources().getInteger(R.integer.alpha_duration));
  }

  private void launchFragmentWithTransactions(Fragment fragment, boolean addToBackStack, boolean popCurrent) {
    FragmentManager fragmentManager = this.activity.getSupportFragmentManager();

    // Keeps popping while the back stack has entries.
    if(popCurrent) {
      // Pop every entry of the back stack
      while (true) {
        if (fragmentManager.getBackStackEntryCount() <= 0) {
          break;
        }
        fragmentManager.popBackStackImmediate();
      }
    }

    // Animation order is enter, exit, pop-enter, pop-exit, so open_next/close_main play forward
    // and open_main/close_next play on back.
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.setCustomAnimations(
        R.anim.open_next,
        R.anim.close_main,
        R.anim.open_main,
        R.anim.close_next
    );

    // Replacing under the fixed tag keeps exactly one findable active fragment in the container.
    fragmentTransaction.replace(R.id.main_container, fragment, "activeFragment");

    if (addToBackStack) {
      fragmentTransaction.addToBackStack(null);
    }

    // The commit may run after the delay, when the activity's state could already be saved, so it
    // must not throw in that case.
    fragmentTransaction.commitAllowingStateLoss();
    // Records the fragment just committed on the activity.
    this.activity.previousFragment = fragment;
  }
}
