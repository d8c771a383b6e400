/*
 * Home screen that hosts the home fragment, a side menu drawer built from the remote main-menu
 * resource, and the action bar. On create it sets up the image loader, shows the home fragment,
 * builds the drawer, holds a dim-screen wake lock until destroy, and starts the update check and
 * network reachability monitoring. Bar clicks, drawer actions and fragment interactions lead to
 * Bluetooth discovery, RobotActivity, web or manual screens, or the version dialog. The drawer's
 * lock mode is the one record of whether the menu is enabled, and onResume sets it from whether
 * the menu has any sections.
 */
package it.valsavik.ambrogiocore.application.controller;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nineoldandroids.animation.ObjectAnimator;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.application.controller.fragment.HomeFragment;
import it.valsavik.ambrogiocore.application.controller.update.UpdateController;
import it.valsavik.ambrogiocore.application.controller.update.UpdateDialog;
import it.valsavik.ambrogiocore.application.utility.RemoteResourcesManager;
import it.valsavik.ambrogiocore.application.view.MenuDrawer;
import it.valsavik.ambrogiocore.library.base.controller.BaseFragmentActivity;
import it.valsavik.ambrogiocore.library.base.controller.fragment.BaseFragment;
import it.valsavik.ambrogiocore.library.base.widget.BaseActionBar;
import it.valsavik.ambrogiocore.library.communication.bluetooth.BluetoothPickerActivity;
import it.valsavik.ambrogiocore.library.helper.BlurActionBarDrawerToggle;
import it.valsavik.ambrogiocore.library.helper.BlurAndDimView;
import it.valsavik.ambrogiocore.library.helper.ImageLoaderHelper;
import it.valsavik.ambrogiocore.library.helper.NetworkReachability;
import it.valsavik.ambrogiocore.library.robot.commons.PacketManager;
import it.valsavik.ambrogiocore.library.utility.DisplayUtility;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_main)
public class MainActivity extends BaseFragmentActivity implements BaseFragment.OnFragmentInteractionListener, MenuDrawer.OnActionClickListener {

  /**
   * The only id selectFragment handles; any other id shows a "not working" dialog.
   */
  private static final int FRAGMENT_HOME = 0;
  private FragmentManager fragmentManager;

  @InjectView(R.id.drawer_layout) private DrawerLayout mDrawerLayout;
  @InjectView(R.id.drawer_box) private LinearLayout mDrawerBox;

  private BlurActionBarDrawerToggle mDrawerToggle;
  @InjectView(R.id.drawer_list) private MenuDrawer mDrawerList;

  private PowerManager.WakeLock wakeLock;

  /**
   * Dialog taken from the layout and handed to UpdateController, which drives it during the
   * update.
   */
  @InjectView(R.id.ac_update_dialog) private UpdateDialog updateDialog;

  public MainActivity() {
    super();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    // Configures the image loader here only if no earlier code has configured it.
    if(!ImageLoaderHelper.isConfigured())
      ImageLoaderHelper.configure(this);

    fragmentManager = getSupportFragmentManager();
    selectFragment(FRAGMENT_HOME);
    initMenuDrawer();
    initWakeLock();
    // The wake lock is held from here until onDestroy, keeping the screen on, dimmed, while this
    // activity exists.
    wakeLock.acquire();

    UpdateController.getInstance(this).startUpdate(updateDialog);
    // Paired with the stop call in onDestroy.
    NetworkReachability.getInstance().start(this);
  }

  @Override
  protected void onResume() {
    super.onResume();

    RemoteResourcesManager rrm = RemoteResourcesManager.getInstance(this);

    // Checked on every resume: an empty section list locks the drawer closed and swaps the menu
    // icon for an info icon.
    if (rrm.getMainMenuResource().getSections().size() == 0) disableMenuDrawer();
    else enableMenuDrawer();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the lock acquired in onCreate, so acquire and release happen once per activity
    // instance.
    wakeLock.release();
    NetworkReachability.getInstance().stop(this);
  }

  private void initWakeLock() {
    PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
    wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
  }

  @Override
  public void onBackPressed() {
    // An open drawer is closed first; back leaves the screen only when the drawer is closed or
    // locked.
    if(isMenuDrawerEnabled() && isDrawerOpen()) closeDrawer();
    else super.onBackPressed();
  }

  private void startBluetoothDiscovery() {
    // Show BluetoothPickerActivity
    BluetoothPickerActivity.startActivityForResult(this);
  }

  @Override
  public void onBarItemClicked(int which) {
    // The left item toggles the drawer or shows the version, the right item opens Bluetooth
    // discovery, and other items go to the base class.
    switch(which) {
      // Left action bar item
      case BaseActionBar.ACTION_BAR_LEFT_ITEM:
        handleLeftBarClick();
        break;
      // Right action bar item
      case BaseActionBar.ACTION_BAR_RIGHT_ITEM:
        // Show BluetoothPickerActivity
        startBluetoothDiscovery();
        break;
      default:
        super.onBarItemClicked(which);
        break;
    }
  }
  /**
   * With the drawer locked the left item carries the info icon, so it shows the version dialog
   * instead.
   */
  private void handleLeftBarClick() {
    if (isMenuDrawerEnabled()) {
      if (mDrawerLayout.isDrawerOpen(mDrawerBox)) {
        closeDrawer();
        animateMenuIconClose();
      } else {
        openDrawer();
        animateMenuIconOpen();
      }
    } else {
      showVersion();
    }
  }

  /**
   * If the package lookup fails the dialog shows "unknown" and build 0; the database version comes
   * from PacketManager.
   */
  private void showVersion() {
    PackageManager m = getPackageManager();
    String s = "unknown";
    int n = 0;
    try {
      PackageInfo p = m.getPackageInfo(getPackageName(), 0);
      s = p.versionName;
      n = p.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    PacketManager rm = PacketManager.getInstance(this);
    AlertDialog dialog = new AlertDialog.Builder(this)
        .setTitle(R.string.app_name)
        .setMessage(String.format("Version: %s\nBuild:%d\nDatabase:%s", s, n, rm.getDatabaseVersion()))
        .show();
  }

  /**
   * Only FRAGMENT_HOME builds a fragment. For it the drawer is closed and the content frame's
   * fragment replaced; any other id shows an error dialog and leaves the screen as it is.
   */
  private void selectFragment(int fragment) {
    Fragment currentFragment = null;

    switch (fragment) {
      case FRAGMENT_HOME:
        currentFragment = HomeFragment.newInstance();
        break;
      default:
        new AlertDialog.Builder(this)
          .setTitle("Errore")
          .setMessage("Not working in this version")
          .setPositiveButton(android.R.string.ok, null)
          .show();
        break;
    }

    if (currentFragment != null) {
      if (mDrawerLayout.isDrawerOpen(mDrawerBox)) {
        mDrawerLayout.closeDrawer(mDrawerBox);
      }
      fragmentManager.beginTransaction()
          .replace(R.id.content_frame, currentFragment)
          .commit();
    }
  }

  private void initMenuDrawer() {
    // The right item gets the plus icon that opens Bluetooth discovery.
    getBaseActionBar().setItem2Icon(this, R.string.fa_plus_circle);

    mDrawerBox = (LinearLayout) findViewById(R.id.drawer_box);
    mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

    // Both drawer callbacks reset the title, rebuild the options menu and move the menu icon, so
    // opening by swipe animates the icon as the bar button does.
    mDrawerToggle = new BlurActionBarDrawerToggle(this, mDrawerLayout, R.drawable.spacer, android.R.string.yes, android.R.string.no, (BlurAndDimView) findViewById(R.id.blurrer)) {
      /** Called when a drawer has settled in a completely closed state. */
      @Override
      public void onDrawerClosed(View view) {
        MainActivity.this.getSupportActionBar().setTitle(MainActivity.this.getTitle());
        MainActivity.this.invalidateOptionsMenu();
        MainActivity.this.animateMenuIconClose();
      }
      /** Called when a drawer has settled in a completely open state. */
      @Override
      public void onDrawerOpened(View drawerView) {
        MainActivity.this.getSupportActionBar().setTitle(MainActivity.this.getTitle());
        MainActivity.this.invalidateOptionsMenu();
        MainActivity.this.animateMenuIconOpen();
      }
    };
    mDrawerLayout.setDrawerListener(mDrawerToggle);
    mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

    // Menu entries come from the remote main-menu resource; clicks come back through
    // actionClicked.
    mDrawerList.setResources(RemoteResourcesManager.getInstance(this).getMainMenuResource());
    mDrawerList.setActionClickListener(this);

    // The drawer starts enabled; onResume then locks it if the menu has no sections.
    enableMenuDrawer();
  }

  /**
   * Enabling and disabling each set both the left icon and the lock mode, which
   * isMenuDrawerEnabled reads back.
   */
  private void enableMenuDrawer() {
    getBaseActionBar().setItem1Icon(this, R.string.fa_bars);

    mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
  }

  private void disableMenuDrawer() {
    getBaseActionBar().setItem1Icon(this, R.string.fa_info_circle);

    mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
  }

  private boolean isMenuDrawerEnabled() {
    return mDrawerLayout.getDrawerLockMode(mDrawerBox) != DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
  }

  private void animateMenuIconOpen() {
    // Slides the menu icon 15 dp left over 300 ms while the drawer is open; animateMenuIconClose
    // brings it back to 0.
    ObjectAnimator.ofFloat(getBaseActionBar().item1, "translationX", -DisplayUtility.getDP(this, 15F)).setDuration(300).start();
  }

  private void animateMenuIconClose() {
    ObjectAnimator.ofFloat(getBaseActionBar().item1, "translationX", 0F).setDuration(300).start();
  }

  private boolean isDrawerOpen() {
    return mDrawerLayout.isDrawerOpen(mDrawerBox);
  }

  private void closeDrawer() {
    mDrawerLayout.closeDrawer(mDrawerBox);
  }

  private void openDrawer() {
    mDrawerLayout.openDrawer(mDrawerBox);
  }

  @Override
  public void onFragmentInteraction(BaseFragment fragment, String action, Bundle values) {
    // Only HomeFragment actions are handled: "pair" opens discovery and "connect" opens
    // RobotActivity for the bundle's "address"; other actions are ignored.
    if(fragment instanceof HomeFragment) {
      switch(action) {
        case "pair":
          startBluetoothDiscovery();
          break;
        case "connect":
          RobotActivity.startActivityForResult(this, 0, values.getString("address"));
          break;
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any request code other than the two below gets only the superclass handling.
    switch (requestCode) {
      // Result from Bluetooth discovery
      case 316:
        // A successful pick connects at once to the returned "device_address".
        if (resultCode == RESULT_OK)
          RobotActivity.startActivityForResult(this, 0, data.getStringExtra("device_address"));
        break;
      // Result from RobotActivity
      case 923:
        // Result codes 2 to 4 show a message; any other RobotActivity result shows nothing.
        switch (resultCode) {
          // Robot disconnected
          case 2:
            new AlertDialog.Builder(this)
              .setTitle(R.string.robot_disconnected)
              .setPositiveButton(R.string.ok, null)
              .show();
            break;
          // Robot not connected
          case 3:
            Toast.makeText(this, "Robot not connected", Toast.LENGTH_LONG).show();
            break;
          // Bluetooth unavailable
          case 4:
            Toast.makeText(this, "Bluetooth unavailable", Toast.LENGTH_LONG).show();
            break;
        }
        break;
    }
  }

  @Override
  public void actionClicked(final Bundle action) {
    // The drawer is closed first and the action is posted to the main looper, so it runs after the
    // current click handling returns.
    closeDrawer();
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        // A "url" entry wins and opens WebActivity with its title; otherwise "type" picks home,
        // manuals or the version dialog, and an unknown type shows an Error toast.
        if(action.containsKey("url"))
          WebActivity.startActivity(MainActivity.this, action.getString("url"), action.getString("title"));
        else {
          switch(action.getString("type")) {
            case "home":
              selectFragment(FRAGMENT_HOME);
              break;
            case "manuals":
              ManualActivity.startActivityForResult(MainActivity.this);
              break;
            case "info":
              showVersion();
              break;
            default:
              Toast.makeText(MainActivity.this, "Error", Toast.LENGTH_SHORT).show();
              break;
          }
        }
      }
    });
  }
}
