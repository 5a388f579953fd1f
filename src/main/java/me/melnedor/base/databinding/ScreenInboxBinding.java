/*
 * Gives typed access to the views of the screen_inbox layout and holds the InboxViewModel that a
 * concrete subclass binds to them. Callers get an instance from one of the static inflate or bind
 * methods, which all reach ViewDataBinding with R.layout.screen_inbox. They then pass a view model
 * through setVm, and getVm reads back the mVm field.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.melnedor.base.R;
import me.melnedor.base.fragments.inbox.InboxViewModel;
import me.melnedor.base.views.NoContentView;

public abstract class ScreenInboxBinding extends ViewDataBinding {
  @NonNull
  public final NoContentView noContent;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final RecyclerView viewInboxRecycler;

  @NonNull
  public final ImageView zoomedImage;

  /**
   * Stays null until a subclass assigns it, and getVm returns it unchanged.
   */
  protected InboxViewModel mVm;

  public ScreenInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoContentView noContent, TextView searchText, RecyclerView viewInboxRecycler,
      ImageView zoomedImage) {
    // The base class receives the local field count, which is the number of observable sources the
    // concrete binding will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.noContent = noContent;
    this.searchText = searchText;
    this.viewInboxRecycler = viewInboxRecycler;
    this.zoomedImage = zoomedImage;
  }

  public abstract void setVm(@Nullable InboxViewModel vm);

  @Nullable
  public InboxViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ScreenInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ScreenInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // The null argument selects the two-argument overload taking Object, which inflates with no
    // parent and without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static ScreenInboxBinding bind(@NonNull View view) {
    // Resolves to bind(View, Object) with no component.
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ScreenInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and root and attachToRoot are passed through
    // unchanged before the result is cast to this abstract type.
    return (ScreenInboxBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_inbox, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ScreenInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as the four-argument form, but root is null and attachToRoot is false.
    return (ScreenInboxBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_inbox, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ScreenInboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for an already inflated view,
    // and the result is cast to this type.
    return (ScreenInboxBinding)bind(component, view, R.layout.screen_inbox);
  }
}
