package me.melnedor.base.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import me.melnedor.base.R;
import me.melnedor.base.databinding.DialogFeedbackBinding;

/**
 * Thanks the user for a like (attempt true) or a dislike of a proposal; its button closes it and
 * then runs the listener, when there is one.
 */
public class FeedbackDialog extends Dialog {
    private final boolean attempt;
    private View.OnClickListener acceptButtonListener;

    public FeedbackDialog(Context context, boolean attempt) {
        super(context);
        this.attempt = attempt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogFeedbackBinding binding = DialogFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.feedbackImage.setImageResource(attempt ? R.drawable.ic_like_new : R.drawable.ic_dislike_new);
        binding.feedbackText.setText(attempt ? R.string.feedback_dialog_like : R.string.feedback_dialog_dislike);
        binding.acceptButton.setOnClickListener(v -> {
            dismiss();
            if (acceptButtonListener != null)
                acceptButtonListener.onClick(v);
        });
    }

    public void setAcceptButtonListener(View.OnClickListener acceptButtonListener) {
        this.acceptButtonListener = acceptButtonListener;
    }
}
