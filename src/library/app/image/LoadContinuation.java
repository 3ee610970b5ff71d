/*
 * Keeps the request, cache key, both states, payload, bundle and step counter of
 * ImageRepository.load between suspensions, so a later invokeSuspend can re-enter load and
 * continue from the point recorded in label.
 */
package app.image;

import app.data.CacheKey;
import app.data.ListBundle;

import coroutines.ContinuationImpl;

import request.ImageRequest;

import state.ImageState;
import state.RequestState;

// Suspension state of ImageRepository.load
public final class LoadContinuation extends ContinuationImpl {
    public ImageRepository receiver;
    public ImageRequest request;
    public CacheKey cacheKey;
    public RequestState requestState;
    public Object payload;
    public ImageState imageState;
    public ListBundle bundle;
    public int step;
    public Object result;
    public int label;
    public final ImageRepository repository;

    public LoadContinuation(ImageRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this entry as a resumption, which is why every argument to load
        // except this object is passed as null.
        this.label |= Integer.MIN_VALUE;
        return ImageRepository.load(this.repository, null, null, null, null, null, null, this);
    }
}
