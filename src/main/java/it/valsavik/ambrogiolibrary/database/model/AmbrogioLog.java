package it.valsavik.ambrogiolibrary.database.model;

import android.view.View;

/**
 * Log entries of a robot as the help sheets show them.
 */
public class AmbrogioLog {

    /**
     * An error of the robot's log; the help sheet shows either its cause or how to solve it.
     */
    public static class ErrorLog {

        private final int code;
        private final boolean hasTracefile;
        private boolean cause = true;

        public ErrorLog(int code, boolean hasTracefile) {
            this.code = code;
            this.hasTracefile = hasTracefile;
        }

        public int getCode() {
            return code;
        }

        public boolean getHasTracefile() {
            return hasTracefile;
        }

        public boolean isCause() {
            return cause;
        }

        public void showCause(View v) {
            cause = true;
        }

        public void showSolving(View v) {
            cause = false;
        }
    }
}
