/*
 * Screen where a user registers a child with name, last name, date of birth, gender, kinship and
 * free-text notes. Date, gender and kinship are chosen through a date picker and option dialogs,
 * and each choice is kept in a field. On submit the trimmed texts and chosen values go to
 * ChildRegisterPresenter, which validates them and calls back through ChildRegisterView to set or
 * clear field errors, show loading and show the result dialogs. Only the first error reported in a
 * submit takes focus, tracked by showingError.
 */
package me.melnedor.base.play_center;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrezo.core.CoreWrapper;

import dagger.hilt.android.AndroidEntryPoint;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

import me.melnedor.base.R;
import me.melnedor.base.common.ImageUtils;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.fragments.DatePickerFragment;
import me.melnedor.base.interfaces.DateSelectedListener;

@AndroidEntryPoint
public class ChildRegisterActivity
  extends Hilt_ChildRegisterActivity
  implements ChildRegisterView, DateSelectedListener {

  private ChildRegisterPresenter presenter;
  private EditText nameEditText;
  private EditText lastNameEditText;
  private TextView dateOfBirthEditText;
  private TextView genderEditText;
  private TextView kinshipEditText;
  private EditText additionalInfoEditText;
  private Button addChildButton;
  /**
   * True once a field in the current submit has taken focus for its error; reset before each
   * submit.
   */
  private boolean showingError;
  private Calendar chosenDateOfBirth;
  /**
   * Index into the gender options list (0 no answer, 1 boy, 2 girl), or -1 when unset.
   */
  private int chosenGender;
  /**
   * Index into the kinship options list (0 child, 1 nibling, 2 grandchild, 3 other), or -1 when
   * unset.
   */
  private int chosenKinship;

  @Inject
  CoreWrapper coreWrapper;

  public static Intent getCallingIntent(Context context) {
    return new Intent(context, ChildRegisterActivity.class);
  }

  private void hideErrorOnTextView(TextView textView) {
    textView.setError(null);
  }

  /**
   * Trimming means input of only spaces reaches the presenter as an empty string and is reported
   * as missing.
   */
  private void onAddChildClick() {
    this.showingError = false;

    String name = this.nameEditText.getText().toString().trim();
    String lastName = this.lastNameEditText.getText().toString().trim();
    String additionalInfo = this.additionalInfoEditText.getText().toString().trim();

    this.presenter.registerNewChild(name,lastName,this.chosenDateOfBirth,this.chosenGender,this.chosenKinship,additionalInfo);
  }

  /**
   * For example, if name and last name are both empty, the name field takes focus first because
   * the presenter validates it first. The last name gets its error text without taking focus.
   */
  private void setErrorOnTextView(TextView textView, String errorText) {
    textView.setError(errorText);
    if (!this.showingError) {
      textView.requestFocus();
      this.showingError = true;
    }

  }

  private void showOptionPickerDialog(
    int title,
    String[] items,
    DialogInterface.OnClickListener listener) {
    DialogWrapper.showOptionsPickerDialog(this, title, items, listener);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.child_register_view);
    this.nameEditText = findViewById(R.id.child_register_view_name);
    this.lastNameEditText = findViewById(R.id.child_register_view_last_name);
    this.dateOfBirthEditText = findViewById(R.id.child_register_view_date_of_birth);
    // Index 2 of getCompoundDrawables is the right-hand drawable, the picker arrow tinted here and
    // for the two fields below.
    Drawable dateDrawable = this.dateOfBirthEditText.getCompoundDrawables()[2];
    ImageUtils.setDefaultColorFilter(this, dateDrawable, R.color.child_register_view_picker_arrow);

    this.genderEditText = findViewById(R.id.child_register_view_gender);
    Drawable genderDrawable = this.genderEditText.getCompoundDrawables()[2];
    ImageUtils.setDefaultColorFilter(this, genderDrawable, R.color.child_register_view_picker_arrow);

    this.kinshipEditText = findViewById(R.id.child_register_view_kinship);
    Drawable kinshipDrawable = this.kinshipEditText.getCompoundDrawables()[2];
    ImageUtils.setDefaultColorFilter(this, kinshipDrawable, R.color.child_register_view_picker_arrow);
    this.additionalInfoEditText = findViewById(R.id.child_register_view_additional_info);
    this.addChildButton = findViewById(R.id.child_register_view_add_child);

    // null and -1 mean nothing chosen, and the presenter reports them as missing
    this.chosenDateOfBirth = null;
    this.chosenGender = -1;
    this.chosenKinship = -1;
  }

  @Override
  public void onStart() {
    super.onStart();

    // A fresh presenter is built on each start, after Hilt has injected coreWrapper during
    // onCreate.
    this.presenter = new ChildRegisterPresenter(this,this.coreWrapper);
    this.showingError = false;

    this.dateOfBirthEditText.setOnClickListener( new View.OnClickListener(){
      @Override
      public void onClick(View v) {
        (chosenDateOfBirth == null ? DatePickerFragment.newInstance()
            : DatePickerFragment.newInstance(chosenDateOfBirth))
          .show(getSupportFragmentManager(), "me.melnedor.base.fragments.DatePickerFragment");
      }
    });

    this.genderEditText.setOnClickListener( new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String[] options = new String[] {
          getResources().getString(R.string.child_gender_no_answer),
          getResources().getString(R.string.child_gender_boy),
          getResources().getString(R.string.child_gender_girl),
        };

        showOptionPickerDialog(
          R.string.child_register_view_select_gender,
          options,
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // The tapped index is stored as is; the presenter's switch maps 0, 1 and 2 to no
              // answer, male and female. Reordering these options requires changing that switch
              // too.
              chosenGender = which;
              genderEditText.setText(options[which]);
              hideGenderError();
            }
          });
      }
    });

    this.kinshipEditText.setOnClickListener( new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String[] options = new String[] {
          getResources().getString(R.string.child_kinship_child),
          getResources().getString(R.string.child_kinship_nibling),
          getResources().getString(R.string.child_kinship_grandchild),
          getResources().getString(R.string.child_kinship_other),
        };

        showOptionPickerDialog(
          R.string.child_register_view_select_kinship,
          options,
          new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // Index order must match the presenter's kinship switch: child, nibling, grandchild,
              // other.
              chosenKinship = which;
              kinshipEditText.setText(options[which]);
              hideKinshipError();
            }
          });
      }
    });

    this.addChildButton.setOnClickListener( new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onAddChildClick();
      }
    });
  }

  @Override
  public void hideDateOfBirthError() {
    this.hideErrorOnTextView(this.dateOfBirthEditText);
  }

  @Override
  public void hideGenderError() {
    this.hideErrorOnTextView(this.genderEditText);
  }

  @Override
  public void hideKinshipError() {
    this.hideErrorOnTextView(this.kinshipEditText);
  }

  @Override
  public void hideLastNameError() {
    this.hideErrorOnTextView(this.lastNameEditText);
  }

  @Override
  public void hideLoadingDialog() {
    DialogWrapper.dismissLoadingDialog();
  }

  @Override
  public void hideNameError() {
    this.hideErrorOnTextView(this.nameEditText);
  }

  @Override
  public void showDateOfBirthError() {
    // The date, gender and kinship fields all share the generic required text, while the name
    // fields use their own messages.
    this.setErrorOnTextView(this.dateOfBirthEditText, this.getString(R.string.no_error_text_required));
  }

  @Override
  public void showErrorDialog() {
    DialogWrapper.showAlertDialog(this, R.string.child_register_view_register_error, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // do nothing
      }
    });
  }

  @Override
  public void showGenderError() {
    this.setErrorOnTextView(this.genderEditText, this.getString(R.string.no_error_text_required));
  }

  @Override
  public void showKinshipError() {
    this.setErrorOnTextView(this.kinshipEditText, this.getString(R.string.no_error_text_required));
  }

  @Override
  public void showLastNameError() {
    this.setErrorOnTextView(this.lastNameEditText, this.getString(R.string.child_register_view_last_name_error));
  }

  @Override
  public void showLoadingDialog() {
    DialogWrapper.showLoadingDialog(this);
  }

  @Override
  public void showNameError() {
    this.setErrorOnTextView(this.nameEditText, this.getString(R.string.child_register_view_name_error));
  }

  @Override
  public void showSuccessDialog() {
    DialogWrapper.showAlertDialog(this, R.string.child_register_view_register_success, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Only the success dialog closes the screen; the error dialog leaves the form filled for
        // another try.
        finish();
      }
    });
  }

  @Override
  public void dateSelected(Calendar date) {
    this.chosenDateOfBirth = date;
    // Shown in the device locale's medium style, while the full Calendar is kept for registration.
    DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
    this.dateOfBirthEditText.setText(format.format(date.getTime()));
    this.hideDateOfBirthError();
  }
}
