/*
 * Drives a robot's charging-base unit from menu actions and keeps its last known status. A
 * background timer asks the client for the unit's status every 2 s, stores the returned byte in a
 * field that the routine thread also reads, and reports it to the listener. Menu items posted as
 * messages reach menuAction on the routine thread. It checks that stored status and either shows
 * an explanatory dialog on the UI thread or sends a home or out command through the client.
 */
package it.valsavik.ambrogiocore.application.controller.routine;

import android.app.Activity;
import android.app.AlertDialog;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.application.model.Robot;
import it.valsavik.ambrogiocore.application.model.RobotMenuItem;
import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.CommBox;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CommunicationBoxRoutine extends Routine
{
    /**
     * Action key under which each polled status byte reaches the listener, as its int value.
     */
    public final static String COMMUNICATION_BOX_STATUS = "cb_status";

    private Timer pollTimer =  new Timer();
    /**
     * Null until a poll returns a status, and while it is null both base actions send their
     * command.
     */
    private Byte status;

    public CommunicationBoxRoutine(Activity activity, Client client, Robot robot, RoutineListener listener)
    {
        super(activity, client, robot, listener);
        // Polling starts at construction, with no delay and then every 2 s, independently of
        // start(); stop() cancels it, and a later start() (which calls stop() first) begins it again.
        pollTimer.schedule(new PollTask(),0,2000);
    }

    @Override
    public void start()
    {
        super.start();
        // On the first start() the timer made in the constructor is still set and is kept, so no
        // second poll begins.
        if(pollTimer == null)
        {
            pollTimer = new Timer();
            pollTimer.schedule(new PollTask(),0,2000);
        }
    }

    @Override
    public void stop()
    {
        // A cancelled Timer cannot be rescheduled, so start() makes a new one.
        super.stop();
        if(pollTimer != null)
        {
            pollTimer.cancel();
            pollTimer =  null;
        }
    }

    @Override
    protected void handleMessage(Message message)
    {
        switch(message.getAction())
        {
            case MESSAGE_MENU_ACTION:
                menuAction((RobotMenuItem)message.getBody());
                break;
        }
    }

    /**
     * Action strings other than these two fall through and do nothing.
     */
    private void menuAction(RobotMenuItem menu)
    {
        switch(menu.getAction())
        {
            case "find_base":
                findBase();
                break;
            case "leave_base":
                leaveBase();
                break;
        }
    }

    private void findBase()
    {
        // Both checks use the status from the last poll, which can be up to 2 s old.
        if(status != null && status.byteValue() == CommBox.STATUS_HOME_SEND)
        {
            showDialog(activity.getResources().getString(R.string.already_searching_home));
        }
        else if(status != null && status.byteValue() == CommBox.STATUS_IN_CHARGE)
        {
            showDialog(activity.getResources().getString(R.string.already_charging));
        }
        else
        {
            client.setService((byte) -103);
            client.command(new CommBox.Home(), 5);
        }
    }

    private void leaveBase()
    {
        // Out-of-base covers both a sent out command and a plain not-charging state; any other
        // status, home and charging included, sends the out command.
        if(status != null && (status.byteValue() == CommBox.STATUS_OUT_SEND || status.byteValue() == CommBox.STATUS_NOT_IN_CHARGE))
        {
            showDialog(activity.getResources().getString(R.string.already_out_of_base));
        }
        else
        {
            client.setService((byte) -103);
            client.command(new CommBox.Out(), 5);
        }
    }

    private void showDialog(final String message)
    {
        // Menu actions run on the routine thread, so the dialog is built and shown on the UI
        // thread.
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                new AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
    }

    private class PollTask extends TimerTask
    {
        @Override
        public void run()
        {
            // Runs on the Timer's own thread; a null reply skips this cycle and keeps the previous
            // status.
            Map<String, Object> dictionary = client.command(new CommBox.Status(), 5);
            if(dictionary!=null)
            {
                byte notconfigured = (Byte) dictionary.get("null");
                // A value of 1 under that key returns before status is touched, so the listener
                // hears nothing this cycle.
                if(notconfigured==1)
                {
                    return;
                }
                status = (Byte) dictionary.get("status");
                notifiListener(COMMUNICATION_BOX_STATUS,status.intValue());
            }
        }
    }
}
