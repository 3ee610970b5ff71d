/*
 * Carries the receiver, repository and resume point of FetchSource.observe across a suspension,
 * and re-enters observe when the awaited result arrives.
 */
package app.image;

import coroutines.ContinuationImpl;

// Suspension state of FetchSource.observe
public final class ObserveContinuation extends ContinuationImpl {
    public FetchSource receiver;
    public ImageRepository repository;
    public Object result;
    public int label;
    public final FetchSource source;

    public ObserveContinuation(FetchSource source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags this entry as a resumption, so observe is handed null in place of its
        // first argument.
        this.label |= Integer.MIN_VALUE;
        return this.source.observe(null, this);
    }
}
