// Stand-in for the app-rating library (com.stepstone.apprating), which no registry serves: the
// dialog fragment that shows the builder's data ("data" argument) as stars, a comment and three
// buttons, and answers the host activity's RatingDialogListener.
package com.stepstone.apprating;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.stepstone.apprating.listener.RatingDialogListener;

/**
 * Builds an AlertDialog from the "data" argument: a star bar with one star per note description
 * (at least one) that shows the chosen star's note, and a comment field; its buttons call the host
 * activity, which must implement RatingDialogListener.
 */
public class AppRatingDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppRatingDialog.Data data = (AppRatingDialog.Data) requireArguments().getSerializable("data");
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView description = new TextView(requireContext());
        description.setText(data.description);
        RatingBar stars = new RatingBar(requireContext());
        stars.setNumStars(Math.max(1, data.noteDescriptions.size()));
        stars.setStepSize(1);
        TextView note = new TextView(requireContext());
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            int index = (int) rating - 1;
            note.setText(index >= 0 && index < data.noteDescriptions.size() ? data.noteDescriptions.get(index) : "");
        });
        EditText comment = new EditText(requireContext());
        content.addView(description);
        content.addView(stars);
        content.addView(note);
        content.addView(comment);
        RatingDialogListener listener = (RatingDialogListener) requireActivity();
        return new AlertDialog.Builder(requireContext())
                .setTitle(data.title)
                .setView(content)
                .setPositiveButton(data.positiveText, (dialog, which) ->
                        listener.onPositiveButtonClicked((int) stars.getRating(), comment.getText().toString()))
                .setNegativeButton(data.negativeText, (dialog, which) -> listener.onNegativeButtonClicked())
                .setNeutralButton(data.neutralText, (dialog, which) -> listener.onNeutralButtonClicked())
                .create();
    }
}
