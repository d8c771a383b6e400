/*
 * Screen that drives a connected robot by tilting the phone, with pause and charge buttons.
 * Accelerometer readings are scaled, smoothed and pushed to the joystick view, and the joystick's
 * percentage callback fills a ten-slot ring of turn or stop keys. After authentication a Timer
 * ticks every 100 ms and hands either a pending one-shot key or the next ring slot to SendThread,
 * which sends any non-stop key as a Remote keypress every 50 ms. startActivityForResult hands in
 * the client and robot through static fields, and onResume and onPause start and stop the thread,
 * timer and sensor listener together.
 */
package it.valsavik.ambrogiocore.application.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.application.model.Robot;
import it.valsavik.ambrogiocore.application.utility.AuthUtility;
import it.valsavik.ambrogiocore.application.utility.RemoteResourcesManager;
import it.valsavik.ambrogiocore.application.view.drive.JoystickLayout;
import it.valsavik.ambrogiocore.library.base.controller.BaseConnectedActivity;
import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Remote;
import it.valsavik.ambrogiocore.library.utility.Utils;

import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

public class DriveActivity extends BaseConnectedActivity implements JoystickLayout.JoystickDelegate, AuthUtility.AuthDelegate, SensorEventListener {
  private static final String TAG = "DRIVE";

  /**
   * REQUEST_CODE is the code startActivityForResult passes; the two result codes are set when
   * authentication is cancelled or an update is requested, and RESULT_OK is set once onCreate has
   * its client and robot.
   */
  public static final int REQUEST_CODE = 334;
  public static final int RESULT_NOT_AUTHENTICATED = 101;
  public static final int RESULT_UPDATE_REQUESTED = 102;

  // Key codes sent to the robot
  private static final byte KEY_STOP = 45;
  private static final byte KEY_PAUSE = 80;
  private static final byte KEY_CHARGE = 72;
  private static final byte KEY_STOP_CHARGING = 33;
  private static final byte KEY_RIGHT = 82;
  private static final byte KEY_LEFT = 76;

  // Remote control service
  private static final byte SERVICE_REMOTE = (byte) -125;

  /**
   * Hand-off slots written by startActivityForResult and cleared in onCreate, so each value is
   * consumed by the next onCreate and not seen again.
   */
  private static Client client_arg = null;
  private static Robot robot_arg = null;
  private Robot robot;
  private SendThread sendThread;

  private Timer periodicTimer = null;
  /**
   * Timer period in ms; with DIRECTIONS_COUNT slots the ring is walked once every 10 × 100 = 1000
   * ms.
   */
  private static final long PERIOD = 100;
  private static final int DIRECTIONS_COUNT = 10;

  /**
   * Ring of keys sent one per timer tick, and the index of the next slot to send.
   */
  private byte[] directions;
  private int directionsIndex;
  /**
   * key is the resting key (KEY_STOP, set in initJoystick); keyBuffer holds a pending one-shot key
   * and is reset to key once sent.
   */
  private byte key, keyBuffer;
  private JoystickLayout joystick;

  private ByteBuffer id;

  private SensorManager sensorManager;

  /**
   * Smoothed tilt value fed to the joystick; FILTERED_VALUE_NOT_INITIALIZED (100) lies outside the
   * -1..1 bounds the readings are ranged to, so it marks that no reading has arrived yet, and
   * FILTERED_VALUE_SAMPLE sets the filter weights.
   */
  private float filteredY;
  private static final int FILTERED_VALUE_NOT_INITIALIZED = 100;
  private static final int FILTERED_VALUE_SAMPLE = 3;

  public DriveActivity() {
  }

  /**
   * The client and robot go through static fields rather than the Intent; the caller gets
   * REQUEST_CODE back in onActivityResult.
   */
  public static void startActivityForResult(Activity sourceActivity, Client client, Robot robot) {
    Intent intent = new Intent(sourceActivity, DriveActivity.class);
    client_arg = client;
    robot_arg = robot;
    sourceActivity.startActivityForResult(intent, REQUEST_CODE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_drive);
    client = client_arg;
    client_arg = null;
    robot = robot_arg;
    robot_arg = null;
    // Missing hand-off objects, for example when the activity is recreated without a new call to
    // startActivityForResult, end the screen as cancelled.
    if (client == null || robot == null) {
      setResult(Activity.RESULT_CANCELED);
      finish();
      return;
    }

    setResult(Activity.RESULT_OK);
    // Resets the filter so the first sensor reading is taken as it is.
    filteredY = FILTERED_VALUE_NOT_INITIALIZED;
    initJoystick();
  }

  @Override
  public View onCreateView(String name, Context context, AttributeSet attrs) {
    return super.onCreateView(name, context, attrs);
  }

  private void initJoystick() {
    joystick = (JoystickLayout) findViewById(R.id.ac_joystick);

    key = KEY_STOP;
    keyBuffer = key;

    // All ten slots start as stop, so nothing is sent until the joystick reports a tilt.
    directions = new byte[DIRECTIONS_COUNT];
    for(int i=0; i<DIRECTIONS_COUNT; i++)
      directions[i] = KEY_STOP;
    joystick.setDelegate(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A new SendThread is made on each resume because onPause ends the previous one and a Thread
    // can be started only once; it sends nothing until its key leaves KEY_STOP.
    sendThread = new SendThread();
    sendThread.start();
    // Switches the client to the remote-control service before any keypress is sent.
    client.setService(SERVICE_REMOTE);

    try {
      RemoteResourcesManager rrm = RemoteResourcesManager.getInstance(this);

      // For robots that need pairing, the timer starts only from the authenticated callback; for
      // others it starts at once.
      if (rrm.getRobotsResource().getRobotByProgramID((byte) robot.programid).needsAuthentication())
        authenticate();
      else
        authenticated();
    } // In teoria questa eccezione non verrà mai lanciata, in quanto solamente
    // un robot compatibile può raggiungere questa scena.
    // Se e quando accadrà, la scena dovrà essere chiusa per evitare
    // crashes/blocchi/comunicazioni errate.
    catch (NullPointerException e) {
      setResult(Activity.RESULT_CANCELED);
      finish();
    }
    // Abbiamo bisogno di sapere se il robot è ancora alimentato del tutto.
    // Se sta ancora caricando dobbiamo inviare il comando di arresto della
    // carica.
    keyBuffer = KEY_STOP_CHARGING;

    // Sensor updates arrive until onPause unregisters the listener.
    sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // cancel only clears the running flag, so the thread exits after its current 50 ms sleep.
    sendThread.cancel();
    sendThread = null;
    // Dropping the timer lets authenticated() schedule a new one on the next resume, since it
    // schedules only when periodicTimer is null.
    if(periodicTimer != null) {
      periodicTimer.cancel();
      periodicTimer.purge();
      periodicTimer = null;
    }
    sensorManager.unregisterListener(this);
  }

  private void authenticate() {
    // Pairing starts 200 ms later on the main thread; AuthUtility reports back through the three
    // AuthDelegate methods below.
    new Handler().postDelayed(
      new Runnable() {
        @Override
        public void run() {
          AuthUtility.instance().pair(DriveActivity.this, client, DriveActivity.this);
        }
      }, 200
    );
  }

  /**
   * Runs on the Timer thread every PERIOD ms. A pending pause, charge or stop-charging key is sent
   * once and cleared; otherwise the current ring slot is sent and the index advances, so with
   * stride 3 (slots 0, 3, 6, 9 set) four of every ten ticks carry a turn key.
   */
  private void periodicSend() {
    if (sendThread != null) {
      if(keyBuffer == KEY_PAUSE ||
          keyBuffer == KEY_CHARGE ||
          keyBuffer == KEY_STOP_CHARGING) {

        sendThread.sendKeypress(keyBuffer);
        // Resetta il buffer per evitare che il pauseCharging venga inviato due volte.
        keyBuffer = key;
      } else {
        // Invia sempre il primo elemento dell'array di direzioni in queue
        sendThread.sendKeypress(directions[directionsIndex]);
        // Sposta di un elemento il puntatore iterativo sull'array (circolare)
        directionsIndex = (directionsIndex + 1) % DIRECTIONS_COUNT;
      }
    }
  }

  @Override
  public void authenticated() {
    // The null check keeps repeated authenticated calls from stacking a second timer; the first
    // tick comes after one PERIOD.
    if (periodicTimer == null) {
      periodicTimer = new Timer();
      periodicTimer.schedule(new PeriodicTask(), PERIOD, PERIOD);
    }
  }

  @Override
  public void authenticationCancelled() {
    // Both failure callbacks close the screen with their own result code for the caller.
    setResult(RESULT_NOT_AUTHENTICATED);
    finish();
  }

  @Override
  public void authenticationUpdateRequested() {
    setResult(RESULT_UPDATE_REQUESTED);
    finish();
  }

  @Override
  public void joystickDirection(char dir) {
  }

  /**
   * repetitions is the number of whole tenths off centre, and DIRECTIONS_COUNT / repetitions
   * passed through Utils.range becomes the stride. E.g. 0.35 → 3 tenths → 10/3 = 3 → slots 0, 3,
   * 6, 9. A value below 0.1 in magnitude leaves every slot at KEY_STOP.
   */
  @Override
  public void joystickDirectionPercentage(float percentage) {
    // Imposta di default la direzione di arresto
    for (int i = 0; i < DIRECTIONS_COUNT; i++)
      directions[i] = KEY_STOP;

    double percentageStep = 0.1;
    int repetitions = 0;

    // Counts tenths off centre, truncated toward zero by the int cast: -0.57 gives -5.7, then 5.
    double range = percentage / percentageStep;
    try {
      repetitions = (int) Math.abs(range);
      if (repetitions != 0)
        repetitions = (int) Utils.range(DIRECTIONS_COUNT / repetitions, 0F, 5F);
    } catch (ArithmeticException ae) {
      ae.printStackTrace();
    }

    // The sign of percentage picks the key, and the same stride fills the slots for either side.
    if (repetitions != 0) {
      if (percentage > 0F)
        for (int i = 0; i < DIRECTIONS_COUNT; i += repetitions)
          directions[i] = KEY_RIGHT;
      else if (percentage < 0F)
        for (int i = 0; i < DIRECTIONS_COUNT; i += repetitions)
          directions[i] = KEY_LEFT;
    }
  }

  @Override
  public void joystickPausePressed() {
    keyBuffer = KEY_PAUSE;
  }

  @Override
  public void joystickChargePressed() {
    keyBuffer = KEY_CHARGE;
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  private void filterYAcceleration(float value) {
    // The first reading seeds the filter; later readings blend two thirds old with one third new,
    // e.g. old 0.3 and new 0.9 give 0.2 + 0.3 = 0.5.
    if (filteredY == FILTERED_VALUE_NOT_INITIALIZED)
      filteredY = value;
    else
      filteredY = (filteredY/FILTERED_VALUE_SAMPLE*2) + (value/FILTERED_VALUE_SAMPLE);
  }
  @Override
  public void onSensorChanged(SensorEvent event) {
    if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
      float value;
      float x = event.values[0];
      float y = event.values[1];

      // In portrait the x axis measures the tilt, negated when y is positive; a reading of 2.5
      // scales to 0.5 before ranging to -1..1.
      if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        if(y > 0F)
          x = x * -1F;

        value = Utils.range(x/5F, -1F, 1F);
        filterYAcceleration(value);
        joystick.updateNormalizedPosition(filteredY, false);
      } else {
        // In landscape the y axis measures the tilt, negated when x is below -5.
        if(x < -5F)
          y = y * -1F;

        value = Utils.range(y/5F, -1F, 1F);
        filterYAcceleration(value);
        joystick.updateNormalizedPosition(filteredY, false);
      }
    }
  }

  private class PeriodicTask extends TimerTask {
    public PeriodicTask() {
    }

    @Override
    public void run() {
      periodicSend();
    }
  }

  private class SendThread extends Thread {
    /**
     * volatile so the cancel made on the main thread is seen by the loop.
     */
    private volatile boolean running = true;
    /**
     * The key waiting to be sent; KEY_STOP means there is nothing to send.
     */
    private byte key = KEY_STOP;

    public SendThread() {
    }

    public void sendKeypress(byte key) {
      setKey(key);
    }

    /**
     * Once a one-shot key is waiting, later keys are dropped until run sends it and resetKey puts
     * KEY_STOP back.
     */
    private void setKey(byte key) {
      // Non si può permettere che il driver sovrascriva il keyPress del pause.
      if (this.key != KEY_PAUSE &&
          this.key != KEY_CHARGE &&
          this.key != KEY_STOP_CHARGING)
        this.key = key;
    }

    private void resetKey() {
      key = KEY_STOP;
    }

    @Override
    public void run() {
      if (client == null)
        return;

      while (running) {
        // Reads the key once so the send and the later comparison use the same value.
        byte keyTmp = key;
        if (keyTmp != KEY_STOP) {
          client.command(new Remote.Keypress(), ImmutableMap.of("id", client.getUUID(), "key", Byte.valueOf(keyTmp)), 1);
          // Resets only if no new key arrived during the send, so a key set meanwhile goes out on
          // the next loop.
          if (keyTmp == key)
            resetKey();
        }

        // Loops every 50 ms, twice per timer tick.
        try { Thread.sleep(50); } catch (InterruptedException e) { e.printStackTrace(); }
      }
    }

    public void cancel() {
      running = false;
    }
  }

}
