package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.CompletedTask;
import com.google.firebase.FirebaseApp;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Part of the Cloud Storage stand-in: a path in a bucket. Uploads read the file's content through
 * the app's ContentResolver and keep its bytes; the download address of an object is its
 * "gs://bucket/path" address, and a missing object fails as the service does.
 */
public final class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    public String getPath() {
        return "/" + path;
    }

    public Task<Uri> getDownloadUrl() {
        if (!storage.objects.containsKey(path)) {
            return CompletedTask.failure(new FileNotFoundException("Object does not exist at location: " + getPath()));
        }
        return CompletedTask.success(Uri.parse("gs://" + storage.bucket + "/" + path));
    }

    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        try (InputStream in = FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(uri)) {
            if (in == null) throw new FileNotFoundException(uri.toString());
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            storage.objects.put(path, bytes.toByteArray());
            return CompletedTask.success(new UploadTask.TaskSnapshot());
        } catch (Exception e) {
            return CompletedTask.failure(e);
        }
    }
}
