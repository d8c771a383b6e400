/*
 * Base for background routines that each own a worker thread draining a message queue. Callers may
 * post action/body pairs with postMessage at any time, even before start(). start() launches the
 * thread that hands each queued message to the subclass's handleMessage in arrival order. stop()
 * only clears the flag, so the loop ends after its current message. Subclasses report results back
 * through notifiListener.
 */
package it.valsavik.ambrogiocore.application.controller.routine;

import android.app.Activity;

import it.valsavik.ambrogiocore.application.model.Robot;
import it.valsavik.ambrogiocore.library.communication.Client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class Routine
{
    protected static final String TAG = "ROUTINE";

    public static final String MESSAGE_MENU_ACTION = "menu";

    public interface RoutineListener
    {
        /**
         * The routine passes itself as source, so one listener can tell several routines apart.
         */
        public void handleResult(Routine source, String action, Object object);
    }

    protected class Message
    {
        private final String action;
        private final Object body;

        public Message(String action, Object body)
        {
            this.action = action;
            this.body = body;
        }

        public String getAction()
        {
            return action;
        }

        public Object getBody()
        {
            return body;
        }
    }

    protected Activity activity;
    protected Client client;
    protected Robot robot;
    protected RoutineListener listener;
    private volatile Thread thread;
    // Posted from the UI thread and read on the routine's: a concurrent queue and a volatile flag,
    // or the routine's loop never sees a message or its stop.
    private Queue<Message> messages = new ConcurrentLinkedQueue<Routine.Message>();
    private volatile boolean running;

    public Routine(Activity activity, Client client, Robot robot, RoutineListener listener)
    {
        this.activity = activity;
        this.client = client;
        this.robot = robot;
        this.listener = listener;
    }

    public void start()
    {
        // stop() is virtual, so a restart also runs any subclass cleanup, such as cancelling a
        // poll timer.
        if(thread!=null)
            stop();

        running = true;
        thread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // The flag is set before the thread begins, and a loop ends once a newer thread
                // has replaced it.
                while(running && thread == Thread.currentThread())
                {
                    // Messages are handled one at a time on this thread, in the order they were
                    // posted.
                    if(messages.size()>0)
                        handleMessage(messages.poll());
                }
            }
        });
        thread.start();
    }

    public void stop()
    {
        // Neither interrupts the thread nor clears the queue; messages left there are handled
        // after the next start().
        running = false;
    }

    public void postMessage(String action, Object body)
    {
        messages.add(new Message(action, body));
    }

    protected abstract void handleMessage(Message message);

    protected void notifiListener(String action, Object object)
    {
        // Runs on whichever thread produced the result, so listeners may be called off the UI
        // thread, as from a timer.
        if(listener!=null)
            listener.handleResult(this, action, object);
    }
}
