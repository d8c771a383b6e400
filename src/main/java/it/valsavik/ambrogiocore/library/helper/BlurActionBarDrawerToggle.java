package it.valsavik.ambrogiocore.library.helper;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Drawer toggle that also darkens the page behind the drawer as it slides (BlurAndDimView).
 */
public class BlurActionBarDrawerToggle extends ActionBarDrawerToggle {
    private final BlurAndDimView blurrer;

    public BlurActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, int drawerImageRes,
                                     int openDrawerContentDescRes, int closeDrawerContentDescRes, BlurAndDimView blurrer) {
        super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.blurrer = blurrer;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);
        if (blurrer != null) {
            blurrer.setOffset(slideOffset);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        if (blurrer != null) {
            blurrer.setOffset(0f);
        }
    }
}
