// Stand-in for Firebase Storage's reference (not served): putBytes uploads by HTTP PUT, off the calling thread.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class StorageReference {
    private static final Executor UPLOADS = Executors.newCachedThreadPool();

    private final String baseUrl;
    private final String path;

    StorageReference(String baseUrl, String path) {
        this.baseUrl = baseUrl;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.startsWith("/") ? pathString.substring(1) : pathString;
        return new StorageReference(baseUrl, path.isEmpty() ? child : path + "/" + child);
    }

    public String getPath() {
        return "/" + path;
    }

    /**
     * Here putBytes gives a plain Task that ends with null and reports no progress, unlike
     * Firebase Storage, whose putBytes gives an UploadTask that ends with a TaskSnapshot.
     */
    public Task<Void> putBytes(byte[] bytes) {
        return Tasks.call(UPLOADS, () -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            try {
                connection.setRequestMethod("PUT");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/octet-stream");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    throw new IOException("Upload of " + path + " failed with HTTP " + code);
                }
                return null;
            } finally {
                connection.disconnect();
            }
        });
    }
}
