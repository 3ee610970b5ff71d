// Stand-in for Firebase Storage (not served): references under one base URL, whose bytes go by HTTP PUT to the
// backend replacement in stubs/, which stores them and serves them back.
package com.google.firebase.storage;

public class FirebaseStorage {
    private final String baseUrl;

    private FirebaseStorage(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /** The URL is where the objects are stored, e.g. the backend's storage/ folder. */
    public static FirebaseStorage getInstance(String url) {
        return new FirebaseStorage(url);
    }

    public StorageReference getReference() {
        return new StorageReference(baseUrl, "");
    }
}
