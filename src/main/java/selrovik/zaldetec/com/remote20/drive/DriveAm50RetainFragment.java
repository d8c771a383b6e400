/*
 * Specializes the drive screen with DriveClientAm50. When the shared view model publishes a mower,
 * it rebuilds the binding model and creates the Bluetooth client and the drive client only once,
 * over that Bluetooth client's communication channel. It also handles the authentication and
 * no-reply callbacks.
 */
package selrovik.zaldetec.com.remote20.drive;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import it.valsavik.ambrogiolibrary.communication.BtClient;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public class DriveAm50RetainFragment extends BaseDriveRetainFragment<DriveClientAm50>
{
    public static DriveAm50RetainFragment newInstance()
    {

        // The arguments bundle is empty; the mower arrives through the view model instead.
        Bundle args = new Bundle();

        DriveAm50RetainFragment fragment = new DriveAm50RetainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The observer is registered again with each new view, and the null checks stop the
        // retained clients from being rebuilt; mMower, however, is replaced on every emission.
        viewModel.getMower().observe(getViewLifecycleOwner(), mower ->
        {
            if (mower != null)
            {
                mMower = new MowerBindingModel(mower);
                if (mBtClient == null)
                    mBtClient = new BtClient(getContext(), mMower.getBtAddress(), null);
                if (mDriveClient == null)
                {
                    mDriveClient = new DriveClientAm50(mMower, mBtClient.getCommunicationChannel(), viewModel.getGarageRepository());
                }
            }
        });

    }

    @Override
    public void onRobotNeedsAuth()
    {
        mHandler.post(() ->
        {
            dismissDialog();
            // The dialog has only a cancel button, which finishes the activity.
            final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
            builder.setTitle(R.string.authentication_required)
                    .setIcon(R.drawable.lock)
                    .setMessage(R.string.not_authenticated)
                    .setNegativeButton(android.R.string.cancel, (dialog, which) ->
                    {
                        dialog.dismiss();
                        requireActivity().finish();
                    });
            mDialog = builder.create();
            mDialog.show();
        });

    }

    /**
     * A robot that does not reply causes no change on this screen.
     */
    @Override
    public void onRobotNoReply()
    {

    }
}
