/*
 * Shows the text from LogUtils.getLog in a text view when the page is built. Clearing empties only
 * that view, and saving writes whatever the view holds at that moment, so saving after a clear
 * writes an empty file.
 */
package me.melnedor.base.hidden_menu.logger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileWriter;
import java.io.IOException;

import me.melnedor.base.R;
import me.melnedor.base.hidden_menu.HiddenMenuFragment;

/**
 * The hidden menu's logger page: the device log (LogUtils), which can be cleared from view or
 * saved to a file.
 */
public class Logger extends HiddenMenuFragment {

    /**
     * The view's text is both what is shown and what is saved. It is set in onCreateView, so
     * saveToFile depends on that having run first.
     */
    private TextView loggerText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hm_logger, container, false);
        loggerText = view.findViewById(R.id.logger_text);
        loggerText.setText(LogUtils.getLog());
        view.findViewById(R.id.clear_button).setOnClickListener(v -> loggerText.setText(""));
        view.findViewById(R.id.save_to_file).setOnClickListener(v -> saveToFile());
        return view;
    }

    private void saveToFile() {
        // The file name is the current time in milliseconds plus ".log", so two saves in the same
        // millisecond get the same name; the try-with-resources block closes the writer even when
        // the write fails.
        try (FileWriter writer = new FileWriter(LogUtils.getFileLog(System.currentTimeMillis() + ".log"))) {
            writer.write(loggerText.getText().toString());
            Toast.makeText(getActivity(), "Log guardado", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(getActivity(), "Error al guardar el log", Toast.LENGTH_SHORT).show();
        }
    }
}
