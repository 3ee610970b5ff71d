/*
 * Preserves the cache key, request and image states, payload, bundle and step counter of
 * ImageRepository.save between suspensions, the same set LoadContinuation keeps apart from the
 * request.
 */
package app.image;

import app.data.CacheKey;
import app.data.ListBundle;

import coroutines.ContinuationImpl;

import state.ImageState;
import state.RequestState;

// Suspension state of ImageRepository.save
public final class SaveContinuation extends ContinuationImpl {
    public ImageRepository receiver;
    public CacheKey cacheKey;
    public RequestState requestState;
    public Object payload;
    public ImageState imageState;
    public ListBundle bundle;
    public int step;
    public Object result;
    public int label;
    public final ImageRepository repository;

    public SaveContinuation(ImageRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, and all five save arguments go in as null alongside
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.save(null, null, null, null, null, this);
    }
}
