/*
 * Gives typed access to the views of the screen_user_data_register layout and holds the
 * UserDataRegisterViewModel that a concrete subclass binds to them. The views include a terms
 * checkbox with its text, the continueButton and laterButton, a LazyDatePicker, a
 * PageIndicatorView and the gender and visit-type pickers. All static factories resolve to
 * ViewDataBinding calls with R.layout.screen_user_data_register. The view model is then supplied
 * through setViewModel and read back through getViewModel.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rd.PageIndicatorView;

import me.melnedor.base.R;
import me.melnedor.base.common.widgets.LazyDatePicker;
import me.melnedor.base.fragments.userDataRegister.UserDataRegisterViewModel;

public abstract class ScreenUserDataRegisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkTermsText;

  @NonNull
  public final CheckBox checkboxTerms;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final LazyDatePicker datePicker;

  @NonNull
  public final PageIndicatorView dotsIndicator;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final TextView genderPicker;

  @NonNull
  public final TextView laterButton;

  @NonNull
  public final RelativeLayout registerContent;

  @NonNull
  public final LinearLayout userDataConstraint;

  @NonNull
  public final LinearLayout userDataContainer;

  @NonNull
  public final LinearLayout userDataInfoConstraint;

  @NonNull
  public final ImageView userDataInfoImage;

  @NonNull
  public final TextView userDataInfoSubtitle;

  @NonNull
  public final TextView userDataInfoTitle;

  @NonNull
  public final TextView visitTypePicker;

  /**
   * Here the variable is named viewModel rather than vm as in the other screen bindings, so the
   * accessors are setViewModel and getViewModel. The field stays null until a subclass assigns it.
   */
  protected UserDataRegisterViewModel mViewModel;

  public ScreenUserDataRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView checkTermsText, CheckBox checkboxTerms, Button continueButton,
      LazyDatePicker datePicker, PageIndicatorView dotsIndicator, EditText editText1,
      TextView genderPicker, TextView laterButton, RelativeLayout registerContent,
      LinearLayout userDataConstraint, LinearLayout userDataContainer,
      LinearLayout userDataInfoConstraint, ImageView userDataInfoImage,
      TextView userDataInfoSubtitle, TextView userDataInfoTitle, TextView visitTypePicker) {
    // The base class gets the local field count, and each view argument is then stored once in its
    // final field, in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkTermsText = checkTermsText;
    this.checkboxTerms = checkboxTerms;
    this.continueButton = continueButton;
    this.datePicker = datePicker;
    this.dotsIndicator = dotsIndicator;
    this.editText1 = editText1;
    this.genderPicker = genderPicker;
    this.laterButton = laterButton;
    this.registerContent = registerContent;
    this.userDataConstraint = userDataConstraint;
    this.userDataContainer = userDataContainer;
    this.userDataInfoConstraint = userDataInfoConstraint;
    this.userDataInfoImage = userDataInfoImage;
    this.userDataInfoSubtitle = userDataInfoSubtitle;
    this.userDataInfoTitle = userDataInfoTitle;
    this.visitTypePicker = visitTypePicker;
  }

  /**
   * Abstract: the concrete binding decides how the view model reaches the views, while
   * getViewModel only reads mViewModel.
   */
  public abstract void setViewModel(@Nullable UserDataRegisterViewModel viewModel);

  @Nullable
  public UserDataRegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ScreenUserDataRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ScreenUserDataRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // The null argument picks inflate(LayoutInflater, Object), which inflates with no parent and
    // does not attach.
    return inflate(inflater, null);
  }

  @NonNull
  public static ScreenUserDataRegisterBinding bind(@NonNull View view) {
    // Resolves to bind(View, Object) with a null component.
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ScreenUserDataRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id and the attach choice straight to ViewDataBinding.inflateInternal, and
    // casts the result to this abstract type.
    return (ScreenUserDataRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_user_data_register, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ScreenUserDataRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation, but with no parent and attachToRoot false, so the caller places the root
    // view.
    return (ScreenUserDataRegisterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.screen_user_data_register, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ScreenUserDataRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind uses the layout id to create the binding for an existing view, and
    // the cast expects a binding of this type.
    return (ScreenUserDataRegisterBinding)bind(component, view, R.layout.screen_user_data_register);
  }
}
