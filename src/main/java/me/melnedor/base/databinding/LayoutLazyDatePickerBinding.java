/*
 * Gives typed access to the lazy date picker layout, whose RelativeLayout root holds twenty views
 * fetched by id: nine plain Views, an EditText, a LinearLayout and nine TextViews. The inflate
 * overloads load the layout and hand the root to bind. bind looks up each view in a fixed order
 * and either builds an instance holding all of them or throws on the first one that is absent. The
 * fields are final, so a binding stays tied to the view tree it was bound from.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class LayoutLazyDatePickerBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as View and fetched without a cast in bind, so the layout may use any view class for
   * this id.
   */
  @NonNull
  public final View btnLazyDatePickerOnFocus;

  @NonNull
  public final EditText editLazyDatePickerReal;

  @NonNull
  public final LinearLayout layoutLazyDatePicker;

  /**
   * bind casts textLazyDate1 to textLazyDate8 to TextView; a layout element of another class with
   * the same id causes a ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final TextView textLazyDate1;

  @NonNull
  public final TextView textLazyDate2;

  @NonNull
  public final TextView textLazyDate3;

  @NonNull
  public final TextView textLazyDate4;

  @NonNull
  public final TextView textLazyDate5;

  @NonNull
  public final TextView textLazyDate6;

  @NonNull
  public final TextView textLazyDate7;

  @NonNull
  public final TextView textLazyDate8;

  @NonNull
  public final TextView textLazyDatePickerDate;

  /**
   * Like btnLazyDatePickerOnFocus, viewLazyDate1 to viewLazyDate8 are taken as plain View with no
   * cast.
   */
  @NonNull
  public final View viewLazyDate1;

  @NonNull
  public final View viewLazyDate2;

  @NonNull
  public final View viewLazyDate3;

  @NonNull
  public final View viewLazyDate4;

  @NonNull
  public final View viewLazyDate5;

  @NonNull
  public final View viewLazyDate6;

  @NonNull
  public final View viewLazyDate7;

  @NonNull
  public final View viewLazyDate8;

  /**
   * Private, so bind is the only way to build an instance, and every field has been checked
   * non-null before it gets here.
   */
  private LayoutLazyDatePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull View btnLazyDatePickerOnFocus, @NonNull EditText editLazyDatePickerReal,
      @NonNull LinearLayout layoutLazyDatePicker, @NonNull TextView textLazyDate1,
      @NonNull TextView textLazyDate2, @NonNull TextView textLazyDate3,
      @NonNull TextView textLazyDate4, @NonNull TextView textLazyDate5,
      @NonNull TextView textLazyDate6, @NonNull TextView textLazyDate7,
      @NonNull TextView textLazyDate8, @NonNull TextView textLazyDatePickerDate,
      @NonNull View viewLazyDate1, @NonNull View viewLazyDate2, @NonNull View viewLazyDate3,
      @NonNull View viewLazyDate4, @NonNull View viewLazyDate5, @NonNull View viewLazyDate6,
      @NonNull View viewLazyDate7, @NonNull View viewLazyDate8) {
    this.rootView = rootView;
    this.btnLazyDatePickerOnFocus = btnLazyDatePickerOnFocus;
    this.editLazyDatePickerReal = editLazyDatePickerReal;
    this.layoutLazyDatePicker = layoutLazyDatePicker;
    this.textLazyDate1 = textLazyDate1;
    this.textLazyDate2 = textLazyDate2;
    this.textLazyDate3 = textLazyDate3;
    this.textLazyDate4 = textLazyDate4;
    this.textLazyDate5 = textLazyDate5;
    this.textLazyDate6 = textLazyDate6;
    this.textLazyDate7 = textLazyDate7;
    this.textLazyDate8 = textLazyDate8;
    this.textLazyDatePickerDate = textLazyDatePickerDate;
    this.viewLazyDate1 = viewLazyDate1;
    this.viewLazyDate2 = viewLazyDate2;
    this.viewLazyDate3 = viewLazyDate3;
    this.viewLazyDate4 = viewLazyDate4;
    this.viewLazyDate5 = viewLazyDate5;
    this.viewLazyDate6 = viewLazyDate6;
    this.viewLazyDate7 = viewLazyDate7;
    this.viewLazyDate8 = viewLazyDate8;
  }

  /**
   * Returns the same root view object that bind received.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLazyDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLazyDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and attached by hand below, so the returned
    // root is the inflated RelativeLayout rather than the parent; parent is still passed so its
    // layout params apply. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.layout_lazy_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLazyDatePickerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block on null, which skips the constructor and falls
    // through to the throw below. Lookups stop at the first miss, so if both text_lazy_date_3 and
    // view_lazy_date_1 are absent, only text_lazy_date_3 is reported.
    missingId: {
      id = R.id.btn_lazy_date_picker_on_focus;
      View btnLazyDatePickerOnFocus = ViewBindings.findChildViewById(rootView, R.id.btn_lazy_date_picker_on_focus);
      if (btnLazyDatePickerOnFocus == null) {
        break missingId;
      }

      id = R.id.edit_lazy_date_picker_real;
      // A null result passes through the cast without error and is caught by the check just after
      // it.
      EditText editLazyDatePickerReal = (EditText) ViewBindings.findChildViewById(rootView, R.id.edit_lazy_date_picker_real);
      if (editLazyDatePickerReal == null) {
        break missingId;
      }

      id = R.id.layout_lazy_date_picker;
      LinearLayout layoutLazyDatePicker = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_lazy_date_picker);
      if (layoutLazyDatePicker == null) {
        break missingId;
      }

      id = R.id.text_lazy_date_1;
      TextView textLazyDate1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_lazy_date_1);
      if (textLazyDate1 == null) {
        break missingId;
      }

      id = R.id.text_lazy_date_2;
      TextView textLazyDate2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_lazy_date_2);
      if (textLazyDate2 == null) {
        break missingId;
      }

      id = R.id.text_lazy_date_3;
      TextView textLazyDate3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_lazy_date_3);
      if (textLazyDate3 == null) {
        break missingId;
      }

      id = R.id.text_lazy_date_4;
      TextView textLazyDate4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_lazy_date_4);
      if (textLazyDate4 == null) {
        break missingId;
      }

      id = R.id.text_lazy_date_5;
      TextView textLazyDate5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_lazy_date_5);
      if (textLazyDate5 == null) {
        break missingId;
      }

      id = R.id.text_lazy_date_6;
      TextView textLazyDate6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_lazy_date_6);
      if (textLazyDate6 == null) {
        break missingId;
      }

      id = R.id.text_lazy_date_7;
      TextView textLazyDate7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_lazy_date_7);
      if (textLazyDate7 == null) {
        break missingId;
      }

      id = R.id.text_lazy_date_8;
      TextView textLazyDate8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_lazy_date_8);
      if (textLazyDate8 == null) {
        break missingId;
      }

      id = R.id.text_lazy_date_picker_date;
      TextView textLazyDatePickerDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_lazy_date_picker_date);
      if (textLazyDatePickerDate == null) {
        break missingId;
      }

      id = R.id.view_lazy_date_1;
      View viewLazyDate1 = ViewBindings.findChildViewById(rootView, R.id.view_lazy_date_1);
      if (viewLazyDate1 == null) {
        break missingId;
      }

      id = R.id.view_lazy_date_2;
      View viewLazyDate2 = ViewBindings.findChildViewById(rootView, R.id.view_lazy_date_2);
      if (viewLazyDate2 == null) {
        break missingId;
      }

      id = R.id.view_lazy_date_3;
      View viewLazyDate3 = ViewBindings.findChildViewById(rootView, R.id.view_lazy_date_3);
      if (viewLazyDate3 == null) {
        break missingId;
      }

      id = R.id.view_lazy_date_4;
      View viewLazyDate4 = ViewBindings.findChildViewById(rootView, R.id.view_lazy_date_4);
      if (viewLazyDate4 == null) {
        break missingId;
      }

      id = R.id.view_lazy_date_5;
      View viewLazyDate5 = ViewBindings.findChildViewById(rootView, R.id.view_lazy_date_5);
      if (viewLazyDate5 == null) {
        break missingId;
      }

      id = R.id.view_lazy_date_6;
      View viewLazyDate6 = ViewBindings.findChildViewById(rootView, R.id.view_lazy_date_6);
      if (viewLazyDate6 == null) {
        break missingId;
      }

      id = R.id.view_lazy_date_7;
      View viewLazyDate7 = ViewBindings.findChildViewById(rootView, R.id.view_lazy_date_7);
      if (viewLazyDate7 == null) {
        break missingId;
      }

      id = R.id.view_lazy_date_8;
      View viewLazyDate8 = ViewBindings.findChildViewById(rootView, R.id.view_lazy_date_8);
      if (viewLazyDate8 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a root of another
      // class fails here with ClassCastException even when all ids exist.
      return new LayoutLazyDatePickerBinding((RelativeLayout) rootView, btnLazyDatePickerOnFocus,
          editLazyDatePickerReal, layoutLazyDatePicker, textLazyDate1, textLazyDate2, textLazyDate3,
          textLazyDate4, textLazyDate5, textLazyDate6, textLazyDate7, textLazyDate8,
          textLazyDatePickerDate, viewLazyDate1, viewLazyDate2, viewLazyDate3, viewLazyDate4,
          viewLazyDate5, viewLazyDate6, viewLazyDate7, viewLazyDate8);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so a missing
    // view_lazy_date_8 yields a message ending in id/view_lazy_date_8.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view is reported by throwing; a null binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
