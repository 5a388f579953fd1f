package me.melnedor.base.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.catalog.Commerce;
import com.zenrezo.core.domain.poko.catalog.ExtraAttribute;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;
import me.melnedor.base.R;
import me.melnedor.base.common.ImageUtils;
import me.melnedor.base.databinding.StayBinding;
import me.melnedor.base.dialogs.DialogWrapper;

/**
 * A stay at a commerce, opened by MainActivity from the stays deep link or the stay QR (mode 0 is
 * the check-in): the commerce from the local catalog (its name, picture and the capacity that its
 * "capacity" extra attribute gives), the number of people, changed with the less and more buttons
 * (at least one), sent as the check-in, and close.
 */
@AndroidEntryPoint
public class StayActivity extends Hilt_StayActivity {
    private static final String COMMERCE_ID = "commerce_id";
    private static final String MODE = "mode";
    private StayBinding binding;
    private int people = 1;

    @Inject
    CoreWrapper coreWrapper;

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
        binding.staySend.setOnClickListener(v -> checkIn());
        showPeople(people);
        coreWrapper.getCommerce(getIntent().getLongExtra(COMMERCE_ID, 0), this::showCommerce);
    }

    private Unit showCommerce(Commerce commerce) {
        binding.stayShopName.setText(commerce.name);
        ImageUtils.setImageFromUrl(binding.stayShopImage, commerce.imageUrl);
        if (commerce.extraAttributes != null) {
            for (ExtraAttribute attribute : commerce.extraAttributes) {
                if (attribute.getCode().equals("capacity")) binding.stayCapacity.setText(attribute.getValue());
            }
        }
        return Unit.INSTANCE;
    }

    // The check-in with the number of people; the screen closes once the server has it
    private void checkIn() {
        DialogWrapper.showLoadingDialog(this);
        coreWrapper.checkInStay(getIntent().getLongExtra(COMMERCE_ID, 0), people, unit -> {
            DialogWrapper.dismissLoadingDialog();
            finish();
            return Unit.INSTANCE;
        }, error -> {
            DialogWrapper.dismissLoadingDialog();
            DialogWrapper.showAlertDialog(this, R.string.stay_shop_error);
            return Unit.INSTANCE;
        });
    }

    private void showPeople(int people) {
        this.people = people;
        binding.stayCount.setText(String.valueOf(people));
    }
}
