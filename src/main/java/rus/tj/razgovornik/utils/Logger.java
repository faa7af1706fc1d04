/*
 * Sends messages to android.util.Log under one shared tag, each prefixed with the simple class
 * name of the constructor's object; setEnable silences that instance.
 */
package rus.tj.razgovornik.utils;

import android.util.Log;

public class Logger {

    private final String MAIN_TAG = "RAZ";
    private String SEC_TAG;
    private Object o;

    private boolean enabled = true;

    public Logger(Object o) {
        // Passing null throws NullPointerException here; a MainActivity owner gives the prefix
        // "MainActivity: ".
        SEC_TAG = o.getClass().getSimpleName() + ": ";
        this.o = o;
    }

    /* log by level */

    public void v(Object msg) {
        if (enabled) Log.v(MAIN_TAG, SEC_TAG + msg);
    }

    public void d(Object msg) {
        if (enabled) Log.d(MAIN_TAG, SEC_TAG + msg);
    }

    public void i(Object msg) {
        if (enabled) Log.i(MAIN_TAG, SEC_TAG + msg);
    }

    public void w(Object msg) {
        if (enabled) Log.w(MAIN_TAG, SEC_TAG + msg);
    }

    /* log by level (with two objects) */

    public void v(Object obj, Object msg) {
        // Logs a name/value pair, e.g. d("count", 3) gives "Owner: count = 3".
        if (enabled) Log.v(MAIN_TAG, SEC_TAG + obj + " = " + msg);
    }

    public void d(Object obj, Object msg) {
        if (enabled) Log.d(MAIN_TAG, SEC_TAG + obj + " = " + msg);
    }

    public void i(Object obj, Object msg) {
        if (enabled) Log.i(MAIN_TAG, SEC_TAG + obj + " = " + msg);
    }

    public void w(Object obj, Object msg) {
        if (enabled) Log.w(MAIN_TAG, SEC_TAG + obj + " = " + msg);
    }

    public void e(Exception msg) {
        // The exception is passed as the throwable, so Log appends its stack trace to the bare
        // prefix.
        if (enabled) Log.e(MAIN_TAG, SEC_TAG, msg);
    }

    public void setEnable(boolean enable) {
        enabled = enable;
    }
}
