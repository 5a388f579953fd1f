// Stand-in for the app-rating library (com.stepstone.apprating), which no registry serves: a
// builder of the rating dialog's texts, with only the members that the app calls. The
// no-argument members are the builder's styling options whose values the app's build folded into
// the library; this stand-in's dialog has no styling, so they keep nothing.
package com.stepstone.apprating;

import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppRatingDialog {
    public final FragmentActivity fragmentActivity;
    public final Data data;

    AppRatingDialog(FragmentActivity fragmentActivity, Data data) {
        this.fragmentActivity = fragmentActivity;
        this.data = data;
    }

    // What the dialog shows: its texts and the label of each star
    public static class Data implements Serializable {
        String positiveText, negativeText, neutralText, title, description;
        ArrayList<String> noteDescriptions = new ArrayList<>();
    }

    public static class Builder {
        private final Data data = new Data();

        public Builder setPositiveButtonText(String text) { data.positiveText = text; return this; }

        public Builder setNegativeButtonText(String text) { data.negativeText = text; return this; }

        public Builder setNeutralButtonText(String text) { data.neutralText = text; return this; }

        public Builder setNoteDescriptions(List<String> labels) { data.noteDescriptions = new ArrayList<>(labels); return this; }

        public Builder setTitle(String title) { data.title = title; return this; }

        public Builder setDescription(String description) { data.description = description; return this; }

        public Builder b() { return this; }
        public Builder c() { return this; }
        public Builder d() { return this; }
        public Builder e() { return this; }
        public Builder f() { return this; }
        public Builder g() { return this; }
        public Builder i() { return this; }
        public Builder j() { return this; }
        public Builder m() { return this; }
        public Builder p() { return this; }
        public Builder r() { return this; }
        public Builder s() { return this; }

        public AppRatingDialog create(FragmentActivity activity) {
            return new AppRatingDialog(activity, data);
        }
    }
}
