/*
 * Runs a three-stage download of robot resources as one shared job and mirrors its progress on an
 * optional UpdateDialog. After startUpdate finds a network, it chains packets, then menu
 * resources, then images. Each stage sets a listener on its manager, got through getInstance, and
 * starts it, and the next stage begins from that listener's completion callback. The working flag
 * is set when the packet stage begins and cleared after images finish, just before the completion
 * listener is told. The packet and image stages drive the dialog the same way: indeterminate while
 * checking, then a bar sized to the number of files.
 */
package it.valsavik.ambrogiocore.application.controller.update;

import android.content.Context;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.application.utility.RemoteResourcesManager;
import it.valsavik.ambrogiocore.library.robot.commons.ImageManager;
import it.valsavik.ambrogiocore.library.robot.commons.PacketManager;
import it.valsavik.ambrogiocore.library.utility.Utils;

public class UpdateController
{
    public interface OnUpdateCompletedListener
    {
        void onCompleted();
    }

    /**
     * Made on the first getInstance call, whose context is kept; later calls ignore their context
     * argument.
     */
    private static UpdateController instance = null;

    private Context context;
    private UpdateDialog updateDialog;
    private boolean working;
    private OnUpdateCompletedListener completionListener;

    public static UpdateController getInstance(Context context)
    {
        if(instance==null)
        {
            instance = new UpdateController();
            instance.context = context;
            instance.working = false;
        }

        return instance;
    }

    public boolean isWorking()
    {
        return working;
    }

    /**
     * The dialog is stored even without a network and is hidden in that case. Returns true only
     * once the chain has started, and its results arrive later through callbacks.
     */
    public boolean startUpdate(UpdateDialog dialog)
    {
        updateDialog=dialog;
        if(Utils.isNetworkAvailable(context))
        {
            updatePackets();
            return true;
        }
        else
        {
            if(updateDialog!=null)
                updateDialog.hide();
        }
        return false;
    }

    private void updatePackets()
    {
        // isWorking() turns true here and stays true until the image stage completes; without a
        // network it is never set.
        working = true;
        if(updateDialog!=null)
        {
            updateDialog.setIndeterminate(true);
            updateDialog.setTitle(R.string.updating_robot_packets);
        }

        PacketManager.getInstance(context).setListener(new PacketManager.PacketManagerListener()
        {
            @Override
            public void onCheckCompleted(int numFiles)
            {
                // A check that finds zero files leaves the dialog as it was, still indeterminate
                // with the stage title.
                if (numFiles != 0)
                {
                    if(updateDialog!=null)
                        updateDialog.resetAndShow();

                    if(updateDialog!=null)
                        updateDialog.setMax(numFiles);
                }
            }

            @Override
            public void onDownloadCompleted(int currFile)
            {
                if(updateDialog!=null)
                {
                    updateDialog.setIndeterminate(false);
                    // Progress is the index plus one: with 4 files, index 3 sets 4 of 4 and fills
                    // the bar.
                    updateDialog.setProgress(currFile + 1);
                }
            }

            @Override
            public void onUpdateCompleted()
            {
                updateMenu();
            }
        });

        PacketManager.getInstance(context).checkAvailableUpdates();
    }

    private void updateMenu()
    {
        // The menu stage shows no progress of its own; the dialog keeps the packet stage's last
        // state until the image stage retitles it.
        RemoteResourcesManager.getInstance(context).setListener(new RemoteResourcesManager.RemoteResourcesManagerListener()
        {
            @Override
            public void onUpdateCompleted()
            {
                updateImages();
            }
        });

        RemoteResourcesManager.getInstance(context).startDownload();
    }

    private void updateImages()
    {
        if(updateDialog!=null)
        {
            updateDialog.setIndeterminate(true);
            updateDialog.setTitle(R.string.updating_robot_images);
        }

        ImageManager.getInstance(context).setListener(new ImageManager.ImageManagerListener()
        {
            @Override
            public void onCheckCompleted(int numFiles)
            {
                if(numFiles!=0)
                {
                    if(updateDialog!=null)
                        updateDialog.resetAndShow();

                    if(updateDialog!=null)
                        updateDialog.setMax(numFiles);
                }
            }

            @Override
            public void onDownloadCompleted(int currFile)
            {
                if(updateDialog!=null)
                {
                    updateDialog.setIndeterminate(false);
                    updateDialog.setProgress(currFile+1);
                }
            }

            @Override
            public void onUpdateCompleted()
            {
                if(updateDialog!=null)
                    updateDialog.hide();
                // Cleared before the completion listener runs, so that listener already sees
                // isWorking() as false.
                working = false;
                if(completionListener!=null)
                    completionListener.onCompleted();
            }
        });

        ImageManager.getInstance(context).checkAvailableUpdates();
    }

    /**
     * Returns this so it can be chained after getInstance(); the listener stays set for later
     * updates.
     */
    public UpdateController setOnUpdateCompletedListerer(OnUpdateCompletedListener listener)
    {
        this.completionListener = listener;
        return this;
    }
}
