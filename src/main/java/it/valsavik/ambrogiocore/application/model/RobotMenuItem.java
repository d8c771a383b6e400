/*
 * Maps a robot action name to the string resources used to show it: one for its icon text and one
 * for its label. Both lookups compare the action exactly and case-sensitively against the
 * constants below, and any other name, including the "error" placeholder RobotResource uses for
 * null entries, yields the platform's unknownName string.
 */
package it.valsavik.ambrogiocore.application.model;

import it.valsavik.ambrogiocore.R;

public class RobotMenuItem {

    public static final String ACTION_SETUP = "setup";
    public static final String ACTION_DRIVE = "drive";
    public static final String ACTION_UPDATE = "update";
    public static final String ACTION_READ = "read";
    public static final String ACTION_LEAVE_BASE = "leave_base";
    public static final String ACTION_FIND_BASE = "find_base";
    /**
     * A null action would make both switch statements throw NullPointerException, since switching
     * on a String calls hashCode.
     */
    private String action;

    public RobotMenuItem(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    /**
     * Returns a string resource id rather than a drawable id.
     */
    public int getResourceIcon() {
        switch (action) {
            case RobotMenuItem.ACTION_DRIVE: return R.string.fa_gamepad;
            case RobotMenuItem.ACTION_SETUP: return R.string.fa_cogs;
            case RobotMenuItem.ACTION_UPDATE: return R.string.fa_download;
            case RobotMenuItem.ACTION_READ: return R.string.fa_book;
            case RobotMenuItem.ACTION_LEAVE_BASE: return R.string.fa_sign_out;
            case RobotMenuItem.ACTION_FIND_BASE: return R.string.fa_sign_in;
            default: return android.R.string.unknownName;
        }
    }

    public int getResourceName() {
        switch (action) {
            case RobotMenuItem.ACTION_DRIVE: return R.string.action_drive;
            case RobotMenuItem.ACTION_SETUP: return R.string.action_setup;
            case RobotMenuItem.ACTION_UPDATE: return R.string.action_update;
            case RobotMenuItem.ACTION_READ: return R.string.action_read;
            case RobotMenuItem.ACTION_LEAVE_BASE: return R.string.action_leave_base;
            case RobotMenuItem.ACTION_FIND_BASE: return R.string.action_find_base;
            default: return android.R.string.unknownName;
        }
    }
}
