/*
 * Exposes the views of the ticket data form, a ScrollView root holding two buttons, amount and
 * code inputs, text views, image views, several LinearLayouts, a RelativeLayout and a
 * LazyDatePicker. inflate builds the root and hands it to bind, which runs eighteen ID lookups in
 * a fixed order and throws on the first one that fails. The ticketsDataSv field is not looked up
 * but taken from the root, so it is the same object that getRoot() returns.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.melnedor.base.common.widgets.LazyDatePicker;

public final class TicketsDataFragmentBinding {
  /**
   * The inflated ScrollView; ticketsDataSv refers to this same instance.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button backImageButton;

  @NonNull
  public final LinearLayout mandatoryLayout;

  @NonNull
  public final Button saveImageButton;

  /**
   * Bound as an ImageView, not a Button, so only ImageView methods are available on it.
   */
  @NonNull
  public final ImageView takeFotoButton;

  @NonNull
  public final EditText ticketAmount;

  @NonNull
  public final EditText ticketCode;

  @NonNull
  public final TextView ticketDataDescription;

  @NonNull
  public final LinearLayout ticketDataLl;

  /**
   * Typed RelativeLayout and found by the ticket_data_sv ID; it is a different view from the
   * ScrollView root.
   */
  @NonNull
  public final RelativeLayout ticketDataSv;

  @NonNull
  public final TextView ticketDataWarning;

  /**
   * LazyDatePicker is a project widget class; the lookup only requires a view of that type under
   * ticket_date_la.
   */
  @NonNull
  public final LazyDatePicker ticketDateLa;

  /**
   * Bound as a TextView, so the view under ticket_done_button must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView ticketDoneButton;

  @NonNull
  public final ImageView ticketDoneImage;

  @NonNull
  public final LinearLayout ticketDoneLl;

  @NonNull
  public final ImageView ticketImage;

  @NonNull
  public final LinearLayout ticketImageLl;

  @NonNull
  public final TextView ticketPromoTitle;

  @NonNull
  public final TextView ticketShop;

  /**
   * Filled from the root itself in bind rather than by ID, so it can never trigger the
   * missing-view error.
   */
  @NonNull
  public final ScrollView ticketsDataSv;

  /**
   * Takes the root and nineteen views in the order bind supplies them; only bind calls this, after
   * all eighteen lookups have succeeded.
   */
  private TicketsDataFragmentBinding(@NonNull ScrollView rootView,
      @NonNull Button backImageButton, @NonNull LinearLayout mandatoryLayout,
      @NonNull Button saveImageButton, @NonNull ImageView takeFotoButton,
      @NonNull EditText ticketAmount, @NonNull EditText ticketCode,
      @NonNull TextView ticketDataDescription, @NonNull LinearLayout ticketDataLl,
      @NonNull RelativeLayout ticketDataSv, @NonNull TextView ticketDataWarning,
      @NonNull LazyDatePicker ticketDateLa, @NonNull TextView ticketDoneButton,
      @NonNull ImageView ticketDoneImage, @NonNull LinearLayout ticketDoneLl,
      @NonNull ImageView ticketImage, @NonNull LinearLayout ticketImageLl,
      @NonNull TextView ticketPromoTitle, @NonNull TextView ticketShop,
      @NonNull ScrollView ticketsDataSv) {
    this.rootView = rootView;
    this.backImageButton = backImageButton;
    this.mandatoryLayout = mandatoryLayout;
    this.saveImageButton = saveImageButton;
    this.takeFotoButton = takeFotoButton;
    this.ticketAmount = ticketAmount;
    this.ticketCode = ticketCode;
    this.ticketDataDescription = ticketDataDescription;
    this.ticketDataLl = ticketDataLl;
    this.ticketDataSv = ticketDataSv;
    this.ticketDataWarning = ticketDataWarning;
    this.ticketDateLa = ticketDateLa;
    this.ticketDoneButton = ticketDoneButton;
    this.ticketDoneImage = ticketDoneImage;
    this.ticketDoneLl = ticketDoneLl;
    this.ticketImage = ticketImage;
    this.ticketImageLl = ticketImageLl;
    this.ticketPromoTitle = ticketPromoTitle;
    this.ticketShop = ticketShop;
    this.ticketsDataSv = ticketsDataSv;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the ScrollView comes back on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the method gets the ScrollView back, not the parent; attaching
    // is done by hand below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.tickets_data_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsDataFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so any break leaves id naming the view that was not
    // found.
    missingId: {
      // Lookups follow ID-name order, back_image_button through ticket_shop; if several views are
      // missing, only the first in this order is reported.
      id = R.id.back_image_button;
      Button backImageButton = ViewBindings.findChildViewById(rootView, id);
      if (backImageButton == null) {
        break missingId;
      }

      id = R.id.mandatory_layout;
      LinearLayout mandatoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryLayout == null) {
        break missingId;
      }

      id = R.id.save_image_button;
      Button saveImageButton = ViewBindings.findChildViewById(rootView, id);
      if (saveImageButton == null) {
        break missingId;
      }

      id = R.id.take_foto_button;
      ImageView takeFotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takeFotoButton == null) {
        break missingId;
      }

      // ticket_amount and ticket_code are bound as EditText, so their lookups fail if the layout
      // uses a plain TextView under those IDs.
      id = R.id.ticket_amount;
      EditText ticketAmount = ViewBindings.findChildViewById(rootView, id);
      if (ticketAmount == null) {
        break missingId;
      }

      id = R.id.ticket_code;
      EditText ticketCode = ViewBindings.findChildViewById(rootView, id);
      if (ticketCode == null) {
        break missingId;
      }

      id = R.id.ticket_data_description;
      TextView ticketDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (ticketDataDescription == null) {
        break missingId;
      }

      id = R.id.ticket_data_ll;
      LinearLayout ticketDataLl = ViewBindings.findChildViewById(rootView, id);
      if (ticketDataLl == null) {
        break missingId;
      }

      // The ID ticket_data_sv is resolved as a RelativeLayout here, separate from the ScrollView
      // that ticketsDataSv holds.
      id = R.id.ticket_data_sv;
      RelativeLayout ticketDataSv = ViewBindings.findChildViewById(rootView, id);
      if (ticketDataSv == null) {
        break missingId;
      }

      id = R.id.ticket_data_warning;
      TextView ticketDataWarning = ViewBindings.findChildViewById(rootView, id);
      if (ticketDataWarning == null) {
        break missingId;
      }

      id = R.id.ticket_date_la;
      LazyDatePicker ticketDateLa = ViewBindings.findChildViewById(rootView, id);
      if (ticketDateLa == null) {
        break missingId;
      }

      id = R.id.ticket_done_button;
      TextView ticketDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketDoneButton == null) {
        break missingId;
      }

      id = R.id.ticket_done_image;
      ImageView ticketDoneImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketDoneImage == null) {
        break missingId;
      }

      id = R.id.ticket_done_ll;
      LinearLayout ticketDoneLl = ViewBindings.findChildViewById(rootView, id);
      if (ticketDoneLl == null) {
        break missingId;
      }

      id = R.id.ticket_image;
      ImageView ticketImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketImage == null) {
        break missingId;
      }

      id = R.id.ticket_image_ll;
      LinearLayout ticketImageLl = ViewBindings.findChildViewById(rootView, id);
      if (ticketImageLl == null) {
        break missingId;
      }

      id = R.id.ticket_promo_title;
      TextView ticketPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketPromoTitle == null) {
        break missingId;
      }

      id = R.id.ticket_shop;
      TextView ticketShop = ViewBindings.findChildViewById(rootView, id);
      if (ticketShop == null) {
        break missingId;
      }

      // The root is reused as ticketsDataSv, so this cast and the one in the constructor call
      // below both require a ScrollView root and throw ClassCastException otherwise.
      ScrollView ticketsDataSv = (ScrollView) rootView;

      // Argument order must match the constructor's parameter order; many adjacent parameters
      // share a type, so a swapped pair would still compile.
      return new TicketsDataFragmentBinding((ScrollView) rootView, backImageButton, mandatoryLayout,
          saveImageButton, takeFotoButton, ticketAmount, ticketCode, ticketDataDescription,
          ticketDataLl, ticketDataSv, ticketDataWarning, ticketDateLa, ticketDoneButton,
          ticketDoneImage, ticketDoneLl, ticketImage, ticketImageLl, ticketPromoTitle, ticketShop,
          ticketsDataSv);
    }
    // Reached only after a break; getResourceName converts id into its package:id/name form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
