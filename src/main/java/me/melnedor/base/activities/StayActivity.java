package me.melnedor.base.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import me.melnedor.base.databinding.StayBinding;

/**
 * A stay at a commerce, opened by MainActivity from the stays deep link or the stay QR (mode 0 is
 * the check-in): the number of people, changed with the less and more buttons (at least one), and
 * close.
 */
public class StayActivity extends AppCompatActivity {
    private static final String COMMERCE_ID = "commerce_id";
    private static final String MODE = "mode";
    private StayBinding binding;
    private int people = 1;

    public static Intent getCallingIntent(Context context, long commerceId, int mode) {
        return new Intent(context, StayActivity.class).putExtra(COMMERCE_ID, commerceId).putExtra(MODE, mode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.stayLess.setOnClickListener(v -> showPeople(Math.max(1, people - 1)));
        binding.stayMore.setOnClickListener(v -> showPeople(people + 1));
        binding.stayClose.setOnClickListener(v -> finish());
        showPeople(people);
    }

    private void showPeople(int people) {
        this.people = people;
        binding.stayCount.setText(String.valueOf(people));
    }
}
