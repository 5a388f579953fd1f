package me.melnedor.base.interfaces;

import java.util.Calendar;

/**
 * Receives the date picked in a date picker.
 */
public interface DateSelectedListener {

  void dateSelected(Calendar calendar);
}
