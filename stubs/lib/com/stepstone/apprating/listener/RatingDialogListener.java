// Stand-in for the app-rating library (com.stepstone.apprating), which no registry serves: the
// listener that the host activity of the rating dialog implements.
package com.stepstone.apprating.listener;

public interface RatingDialogListener {
    void onPositiveButtonClicked(int rating, String comment);

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();
}
