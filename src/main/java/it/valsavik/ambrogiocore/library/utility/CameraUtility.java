/*
 * Lets the user take a photo or choose one from a gallery app, then loads a preview of it as a
 * Bitmap. showImagePicker shows a two-item dialog and starts the chosen activity for a result with
 * one of the two request codes. The host activity must then pass its onActivityResult arguments to
 * getPickedImage on the same shared instance. The two calls share state through the singleton:
 * filePath carries the camera's output file from createImageFile to getPickedImage, and whether
 * filePath or fileUri is set decides which ImageUtility loader builds the preview.
 */
package it.valsavik.ambrogiocore.library.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ArrayAdapter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraUtility {
    private static CameraUtility instance = null;

    /**
     * Lazily creates one shared instance, so the path stored while showing the picker is still
     * there when getPickedImage runs.
     */
    public static CameraUtility getInstance() {
        if (instance==null)
            instance = new CameraUtility();

        return instance;
    }

    private Activity activity;

    /**
     * getPickedImage compares the request code against these two values to tell a camera result
     * from a gallery result; any other code yields null.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 764;
    public static final int REQUEST_IMAGE_PICK = 765;

    public Uri fileUri = null;

    public String filePath = null;

    public void showImagePicker(Activity activity, Uri fileUri) {
        this.activity = activity;
        this.fileUri = fileUri;
        // Clears any path left from an earlier pick so a stale file is not loaded.
        this.filePath = null;

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
                activity,
                android.R.layout.select_dialog_item);
        arrayAdapter.add("Camera");
        arrayAdapter.add("Picture Roll");

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this.activity);
        builderSingle.setTitle("Take image from:");

        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the position in the list, so the case numbers must follow the
                        // order of the two add calls: 0 is Camera and 1 is Picture Roll.
                        switch (which) {
                            case 0:
                                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                // Without an app that handles image capture, nothing is launched.
                                if (takePictureIntent.resolveActivity(CameraUtility.this.activity.getPackageManager()) != null) {
                                    File photoFile = null;
                                    try {
                                        photoFile = createImageFile();
                                    } catch (IOException ex) {
                                        ex.printStackTrace();
                                    }

                                    // If the file could not be created, the capture is not
                                    // started, so no result for REQUEST_IMAGE_CAPTURE follows.
                                    if (photoFile != null) {
                                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                                Uri.fromFile(photoFile));
                                        CameraUtility.this.activity.startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                                    }
                                }
                                break;
                            case 1:
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("image/*");

                                CameraUtility.this.activity.startActivityForResult(intent, REQUEST_IMAGE_PICK);
                                break;
                        }
                    }
                });
        builderSingle.setNegativeButton(android.R.string.cancel, null);
        builderSingle.show();
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        // createTempFile inserts a generated string between prefix and suffix, so two photos taken
        // in the same second still get distinct names.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Kept for getPickedImage, because the camera writes the photo into this file.
        filePath = image.getAbsolutePath();
        return image;
    }

    public Bitmap getPickedImage(Context context, int requestCode, int resultCode, Intent data, int dpSize) {
        Bitmap ret = null;
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            // The stored path does not survive a process restart; no image can be loaded then.
            if (filePath == null) {
                return ret;
            }
            // Turns the saved path into a URI and clears the path, so the preview below is loaded
            // through the URI branch.
            this.fileUri = Uri.fromFile(new File(filePath));
            this.filePath = null;
        } else if (requestCode == REQUEST_IMAGE_PICK && resultCode == Activity.RESULT_OK) {
            this.fileUri = null;
            // Resolves the gallery's content URI to a file path, so the preview is loaded through
            // the path branch.
            this.filePath = OsUtility.getPath(context, data.getData());
        } else {
            return ret;
        }

        if (filePath == null) {
            Log.d("REVIEW", "Image uri: " + this.fileUri);
            // dpSize is converted through DisplayUtility.getDP and truncated to int to size the
            // preview.
            ret = ImageUtility.getPreviewFromURI(this.fileUri, (int) DisplayUtility.getDP(context, dpSize), context);
        } else {
            Log.d("REVIEW", "Image path: " + this.filePath);
            ret = ImageUtility.getPreviewFromPath(this.filePath, (int) DisplayUtility.getDP(context, dpSize), context);
        }

        return ret;
    }
}
