/*
 * Steps through the three texts in TEXTS. The index in step is the only state. show sets it, swaps
 * the text, shows the one picture that belongs to the step and hides the prev button on the first
 * step.
 */
package me.melnedor.base.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import me.melnedor.base.R;
import me.melnedor.base.databinding.TutorialFragmentBinding;

/**
 * The app's tutorial: a few steps, each with its picture and text, gone through with next and
 * previous; skip, or next on the last step, closes it.
 */
public class TutorialActivity extends AppCompatActivity {
    private static final int[] TEXTS = {R.string.tutorial_step_menu, R.string.tutorial_step_proposals, R.string.tutorial_step_location};
    private TutorialFragmentBinding binding;
    private int step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TutorialFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.skipButton.setOnClickListener(v -> finish());
        // prev is INVISIBLE on step 0 and an invisible view gets no clicks, so this never asks for
        // index -1.
        binding.prevButton.setOnClickListener(v -> show(step - 1));
        binding.nextButton.setOnClickListener(v -> {
            // On the last index (2 for three texts) next closes the screen instead, so show never
            // gets an index past the array.
            if (step == TEXTS.length - 1)
                finish();
            else
                show(step + 1);
        });
        show(0);
    }

    private void show(int step) {
        this.step = step;
        binding.tutorialText.setText(TEXTS[step]);
        binding.tutorialHand.setVisibility(step == 0 ? View.VISIBLE : View.GONE);
        binding.tutorialArrow.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        binding.tutorialMobile.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the button's space, so the other buttons do not shift
        // on step 0.
        binding.prevButton.setVisibility(step == 0 ? View.INVISIBLE : View.VISIBLE);
    }
}
