/*
 * Gives typed access to the views of the screen_ranking layout, namely the no-content view, the
 * ranking RecyclerView and the search EditText, and carries the RankingViewModel used by a
 * concrete subclass. Every static factory routes through ViewDataBinding with
 * R.layout.screen_ranking. After obtaining an instance, callers supply the view model through
 * setVm and can read it back with getVm.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.melnedor.base.R;
import me.melnedor.base.fragments.proposal.ranking.RankingViewModel;
import me.melnedor.base.views.NoContentView;

public abstract class ScreenRankingBinding extends ViewDataBinding {
  @NonNull
  public final NoContentView noContent;

  @NonNull
  public final RecyclerView rankingRecycler;

  @NonNull
  public final EditText searchText;

  /**
   * Null until a subclass assigns it, and getVm returns exactly this field.
   */
  protected RankingViewModel mVm;

  public ScreenRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoContentView noContent, RecyclerView rankingRecycler, EditText searchText) {
    // Passes the local field count on unchanged so the base class can size its tracking of
    // observed sources.
    super(_bindingComponent, _root, _localFieldCount);
    this.noContent = noContent;
    this.rankingRecycler = rankingRecycler;
    this.searchText = searchText;
  }

  public abstract void setVm(@Nullable RankingViewModel vm);

  @Nullable
  public RankingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ScreenRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component to the deprecated four-argument inflate.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ScreenRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null picks inflate(LayoutInflater, Object), which inflates with no parent and with
    // attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  public static ScreenRankingBinding bind(@NonNull View view) {
    // Forwards to bind(View, Object) with a null component.
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ScreenRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.screen_ranking fixes the layout, and the cast relies on ViewDataBinding returning
    // the binding created for it.
    return (ScreenRankingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_ranking, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ScreenRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must add the root view itself.
    return (ScreenRankingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_ranking, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ScreenRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from this layout, and the layout id tells ViewDataBinding which
    // binding to build.
    return (ScreenRankingBinding)bind(component, view, R.layout.screen_ranking);
  }
}
