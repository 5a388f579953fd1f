/*
 * Debug menu fragment laid over the activity content, with buttons to export or share the app
 * database and to open the logger and app-parameter screens. showHiddenMenu adds it under
 * FRAGMENT_TAG on the back stack. onCreate saves the host activity in a static field that
 * dismissHiddenMenu, onBackPressed, replaceFragment and getPreferences then use, and onDestroy
 * clears it. Button clicks all reach onClick, which dispatches on the view id. Export copies the
 * database file with a cp process into a timestamped file on external storage; send runs the
 * export and then offers that file through a share chooser.
 */
package me.melnedor.base.hidden_menu;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.melnedor.base.ActivaPlayer;
import me.melnedor.base.R;
import me.melnedor.base.hidden_menu.logger.Logger;
import me.melnedor.base.hidden_menu.params.AppParams;

/**
 * Menu oculto
 */
public class HiddenMenu extends HiddenMenuFragment implements View.OnClickListener {

    /**
     * The same tag is used when adding the menu and when replacing it with a sub-screen, so
     * several fragments may carry it over time.
     */
    public static final String FRAGMENT_TAG = "HiddenMenuFragmentTag";

	/**
	 * Set in onCreate and cleared in onDestroy. The static helpers and replaceFragment read it, so
	 * they need a HiddenMenu to have been created first, or they throw NullPointerException.
	 */
	private static FragmentActivity activity;
	/**
	 * Filled on first use by getPreferences.
	 */
	private SharedPreferences prefs;

	public HiddenMenu() {

	}

	public static void dismissHiddenMenu() {
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
		// When a Logger or AppParams screen has replaced the menu under this tag, the instanceof
		// test fails and nothing is removed.
		if (fragment != null && fragment instanceof HiddenMenu) {
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.remove(fragment);
			transaction.commit();
		}
	}

	private void exportDatabase(String newDatabaseName) {
		if (isExternalStorageWritable()) {
			// Source is the app's own database file named activadb, resolved through the
			// activity's database path.
			String currentDB = getActivity().getDatabasePath("activadb").getAbsolutePath();

			String ddbbTempFilePath = getDDBBExportPath();
			String newDatabase = ddbbTempFilePath + File.separator + newDatabaseName;

			// The mkdirs result is ignored; if the folder cannot be made, cp exits non-zero and
			// the error toast is shown.
			new File(ddbbTempFilePath).mkdirs();

			// exec(String) splits the command on whitespace, so neither path may contain spaces.
			// The cp process is waited on, so the success toast means cp exited with status 0.
			String ddbbExport = "cp " + currentDB + " " + newDatabase;
			Process process = null;
			try {
				process = Runtime.getRuntime().exec(ddbbExport);
				// waitFor blocks the calling thread until cp finishes; when reached from onClick,
				// that is the UI thread.
				int exitCode = process.waitFor();
				Toast toast = Toast.makeText(getActivity(), exitCode == 0 ? "Base de datos exportada correctamente" : "Error al exportar la base de datos", Toast.LENGTH_SHORT);
				toast.show();
			} catch (Exception e) {
				e.printStackTrace();
				Toast toast = Toast.makeText(getActivity(), "Error al exportar la base de datos", Toast.LENGTH_SHORT);
				toast.show();
			} finally {
				if (process != null) {
					// Runs on success and on failure, so the process handle is released either
					// way.
					process.destroy();
				}
			}
		} else Toast.makeText(getActivity(), "No se encuentra el almacenamiento externo", Toast.LENGTH_SHORT).show();
	}

	private String getDDBBExportPath() {
		// For example, with external storage at /sdcard the export folder is
		// /sdcard/CA_DDBB_export.
		return getExternalStoragePath() + File.separator + "CA_DDBB_export";
	}

	private String getExternalStoragePath() {
		File ext = Environment.getExternalStorageDirectory();
		String strPath = ext.toString();
		return strPath;
	}

	private String getNewDatabaseName() {
		// Year-month-day, underscore, then 24-hour hour-minute-second, so names sort by time. Two
		// exports in the same second get the same name, and cp overwrites the first.
		String timestamp = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(new Date());
		return timestamp + ".db";
	}

	private SharedPreferences getPreferences() {
		if (prefs == null) {
			// Reads the static activity, so it depends on onCreate having run.
			prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		}
		return prefs;
	}

	private boolean isExternalStorageWritable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static void onBackPressed() {
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		// Pops the top back stack entry: from a Logger or AppParams screen this returns to the
		// menu, and from the menu itself it removes the menu.
		fragmentManager.popBackStack();
	}
	
	private void refreshAPs() {
	}

	private void refreshCatalog() {
	}

	private void refreshProtocolInfo() {
	}

	private void refreshUserData() {
	}

	private void replaceFragment(Fragment fragment) {
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// The four animations are, in order, enter, exit, pop enter and pop exit, so back plays
		// the left-to-right pair.
		transaction.setCustomAnimations(R.anim.hidden_menu_in_right_to_left, R.anim.hidden_menu_out_right_to_left, R.anim.hidden_menu_in_left_to_right, R.anim.hidden_menu_out_left_to_right);
		// Replace removes every fragment in the content container, the menu included;
		// addToBackStack lets back restore them.
		transaction.replace(android.R.id.content, fragment, FRAGMENT_TAG);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	private void sendDatabase() {
		String newDatabaseName = getNewDatabaseName();
		String ddbbTempFilePath = getDDBBExportPath();
		// Rebuilt from the same name that exportDatabase receives, so the attachment points at the
		// file it writes. The share chooser opens whatever the export result was.
		String newDatabase = ddbbTempFilePath + File.separator + newDatabaseName;
		exportDatabase(newDatabaseName);
        String subject = "Exportación base de datos " + ActivaPlayer.getAppPackageName();
        Intent mailer = new Intent();
        mailer.setAction(Intent.ACTION_SEND);
        // The text line carries the package name, while the subject line is fixed.
        mailer.putExtra(Intent.EXTRA_TEXT, subject);
        mailer.putExtra(Intent.EXTRA_SUBJECT, "EXPORT Base de datos");
        Uri uri = Uri.fromFile(new File(newDatabase));
        mailer.putExtra(Intent.EXTRA_STREAM, uri);
        mailer.setType("application/octet-stream");
        startActivity(Intent.createChooser(mailer, "Cómo enviar..."));
	}

	public static void showHiddenMenu(Activity act) {
		// The cast requires a FragmentActivity; any other Activity throws ClassCastException.
		FragmentManager fragmentManager = ((FragmentActivity) act).getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.setCustomAnimations(R.anim.open_next, R.anim.close_main, R.anim.open_main, R.anim.close_next);
		// Add keeps the current screen underneath, and addToBackStack lets back remove the menu
		// again.
		transaction.add(android.R.id.content, new HiddenMenu(), FRAGMENT_TAG);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	private void updateAppConfig() {

	}

	private void uploadFeedback() {
	}

	private void uploadTracking() {
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.bt_update_config:
			updateAppConfig();
			break;
		case R.id.export_bbdd:
			exportDatabase(getNewDatabaseName());
			break;
		case R.id.open_app_params:
			replaceFragment(new AppParams());
			break;
		case R.id.open_logger:
			replaceFragment(new Logger());
			break;
		case R.id.refresh_aps:
			refreshAPs();
			break;
		case R.id.refresh_catalog:
			refreshCatalog();
			break;
		case R.id.refresh_protocol_info:
			refreshProtocolInfo();
			break;
		case R.id.refresh_user_data:
			refreshUserData();
			break;
		case R.id.send_bbdd:
			sendDatabase();
			break;
		case R.id.upload_feedback:
			uploadFeedback();
			break;
		case R.id.upload_tracking:
			uploadTracking();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every creation overwrites the static field, so the static helpers use the activity of
		// the most recently created menu.
		activity = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.hidden_menu, container, false);

        Button bt_refresh_catalog = (Button) view.findViewById(R.id.refresh_catalog);
        Button bt_refresh_messages = (Button) view.findViewById(R.id.refresh_messages);
        Button bt_refresh_protocol_info = (Button) view.findViewById(R.id.refresh_protocol_info);
        Button bt_refresh_aps = (Button) view.findViewById(R.id.refresh_aps);
        Button bt_refresh_user_data = (Button) view.findViewById(R.id.refresh_user_data);
        Button bt_upload_feedback = (Button) view.findViewById(R.id.upload_feedback);
        Button bt_upload_session = (Button) view.findViewById(R.id.upload_tracking);
        Button bt_open_logger = (Button) view.findViewById(R.id.open_logger);
        Button bt_open_app_params = (Button) view.findViewById(R.id.open_app_params);
        Button bt_export_bbdd = (Button) view.findViewById(R.id.export_bbdd);
        Button bt_send_bbdd = (Button) view.findViewById(R.id.send_bbdd);
        Button bt_update_config = (Button) view.findViewById(R.id.bt_update_config);

        bt_refresh_catalog.setOnClickListener(this);
        bt_refresh_messages.setOnClickListener(this);
        bt_refresh_protocol_info.setOnClickListener(this);
        bt_refresh_aps.setOnClickListener(this);
        bt_refresh_user_data.setOnClickListener(this);
        bt_upload_feedback.setOnClickListener(this);
        bt_upload_session.setOnClickListener(this);
        bt_open_logger.setOnClickListener(this);
        bt_open_app_params.setOnClickListener(this);
        bt_export_bbdd.setOnClickListener(this);
        bt_send_bbdd.setOnClickListener(this);
        bt_update_config.setOnClickListener(this);

        // These two stay hidden but keep their click listeners.
        bt_refresh_aps.setVisibility(View.GONE);
        bt_upload_session.setVisibility(View.GONE);

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cleared only if it still holds this fragment's activity, so a newer menu created
		// meanwhile in another activity keeps its reference.
		if (activity == getActivity()) {
			activity = null;
		}
	}

}
