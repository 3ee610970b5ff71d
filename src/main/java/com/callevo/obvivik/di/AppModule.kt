/*
 * A Hilt module in the singleton component that builds one FirebaseAuth, one ApiService and one
 * FirebaseStorage, and hands them to the repositories and the photo uploader. ApiService and
 * FirebaseStorage both read R.string.backend_url, so API calls and file storage go to the same
 * server.
 */
package com.callevo.obvivik.di

import android.content.Context
import app.network.ApiService
import app.places.PhotoUploader
import app.places.PlaceRepository
import app.places.ReviewRepository
import app.places.UserRepository
import com.alperalbayrak.fountainpen.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** Builds the repositories and the clients they share; the backend's address is R.string.backend_url. */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun firebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()

    @Provides
    @Singleton
    fun apiService(@ApplicationContext context: Context, auth: FirebaseAuth) =
        ApiService(context.getString(R.string.backend_url), auth)

    /**
     * The bucket address is backend_url with "storage/" appended as is. No separator is added, so
     * any slash between the two has to come from the resource.
     */
    @Provides
    @Singleton
    fun firebaseStorage(@ApplicationContext context: Context): FirebaseStorage =
        FirebaseStorage.getInstance(context.getString(R.string.backend_url) + "storage/")

    @Provides
    @Singleton
    fun placeRepository(api: ApiService) = PlaceRepository(api)

    @Provides
    @Singleton
    fun reviewRepository(api: ApiService) = ReviewRepository(api)

    /**
     * UserRepository gets the same auth and API instances as every other provider here.
     */
    @Provides
    @Singleton
    fun userRepository(auth: FirebaseAuth, api: ApiService) = UserRepository(auth, api)

    @Provides
    @Singleton
    fun photoUploader(api: ApiService, storage: FirebaseStorage) = PhotoUploader(api, storage)
}
