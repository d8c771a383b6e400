package it.valsavik.ambrogiocore.library.base.controller.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.github.rtyley.android.sherlock.roboguice.fragment.RoboSherlockFragment;

/**
 * Base of the app's fragments: views are injected (@InjectView) once the view is created, and
 * requests go to the hosting activity through mListener.
 */
public class BaseFragment extends RoboSherlockFragment {

    /**
     * Implemented by the activities that host these fragments.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(BaseFragment fragment, String action, Bundle values);
    }

    protected OnFragmentInteractionListener mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
