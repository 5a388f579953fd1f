/*
 * Reads the device log through the logcat command and saves text to files under external storage.
 * getLog runs the command built by getCommand as a child process and gathers its output. logToFIle
 * reads a file's old text with readFileAsString, then rewrites the file at the path from
 * getFileLog with the new text appended.
 */
package me.melnedor.base.hidden_menu.logger;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class LogUtils {

    /**
     * Each tag gets its own -s tag:level filter, and null tags give *:level for all tags. For
     * example, dumpAndExit true, level E and tags A, B give logcat -d -v time -s A:E -s B:E.
     */
    public static String getCommand(boolean dumpAndExit, String level, String... tags){
        String command;
        command = "logcat";
        command+= dumpAndExit ? " -d" : "";
        command+= " -v time";
        if (tags != null) {
            for (int i = 0; i < tags.length; i++) {
                command += " -s " + tags[i] + ":" + level;
            }
        }else{
            command += " *:"+level;
        }
        return command;
    }

    /**
     * Creates the ca_logs folder if it is missing, without checking the result, and returns a File
     * inside it that may not exist yet.
     */
    public static File getFileLog(String name){
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ca_logs");
        dir.mkdirs();
        return new File(dir,name);
    }

    /**
     * Reading stops only at end of stream, so with dumpAndExit false this waits for as long as
     * logcat runs. On IOException the text gathered so far, possibly empty, is returned.
     */
    public static String getLog(boolean dumpAndExit, String level, String... tags){
        String command= getCommand(dumpAndExit, level, tags);

        BufferedReader reader = null;
        Process process = null;
        StringBuilder log= new StringBuilder();

        try {
            process = Runtime.getRuntime().exec(command);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            log= new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                log.append(line).append("\n");
            }
        } catch (IOException e) {
        } finally {
            if (reader != null) try { reader.close(); } catch (IOException e) {}
            if (process != null) process.destroy();
        }
        return new String (log.toString());
    }

    public static String getLog(){
        // Passing null as the varargs array makes tags null, so this dumps all tags at verbose
        // level.
        return getLog(true, "V", null);
    }

    /**
     * A missing or unreadable file counts as empty, and the content is added after three newlines.
     * The result is the file's absolute path, or null if writing fails.
     */
    public static String logToFIle(String name, String content){
        File fileLog = getFileLog(name);
        String fileString;
        try {
            fileString = readFileAsString(fileLog.getAbsolutePath());
        } catch (IOException ex) {
            Log.w("Logger", "Can't read previous logs in file "+fileLog.getAbsolutePath(), ex);
            fileString = "";
        }
        fileString += "\n\n\n" + content;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileLog);
            OutputStreamWriter ows = new OutputStreamWriter(out);
            ows.write(fileString);
            ows.flush();
            ows.close();
        }catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) try { out.close(); } catch (IOException e) {}
        }
        return fileLog.getAbsolutePath();
    }

    private static String readFileAsString(String filePath) throws java.io.IOException{
        StringBuffer fileData = new StringBuffer();
        BufferedReader reader = new BufferedReader(new FileReader(filePath));
        char[] buf = new char[1024];
        int numRead=0;
        while((numRead=reader.read(buf)) != -1){
            fileData.append(String.valueOf(buf, 0, numRead));
        }
        reader.close();
        return fileData.toString();
    }
}
