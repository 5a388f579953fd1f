package me.melnedor.base.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import me.melnedor.base.common.SharedPreferencesWrapper;
import me.melnedor.base.common.WifiWrapper;
import me.melnedor.base.databinding.WifiDialogBinding;

/**
 * Asks the user to turn the Wi-Fi on, which makes the location inside the centre more accurate.
 * Its check box keeps the answer, so that the question is not asked again.
 */
public class WifiDialogFragment extends Dialog {
    private final Activity activity;

    public WifiDialogFragment(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WifiDialogBinding binding = WifiDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.wifiDialogEnable.setOnClickListener(v -> {
            remember(binding);
            WifiWrapper.enableWifi(activity);
            dismiss();
        });
        binding.wifiDialogClose.setOnClickListener(v -> {
            remember(binding);
            dismiss();
        });
    }

    private void remember(WifiDialogBinding binding) {
        SharedPreferencesWrapper.setEnableWifiAutomaticallyDontQuestionAgain(activity, binding.rememberAction.isChecked());
    }
}
