/*
 * Carries the receiver, fetch source and resume point of ImageRepository.process across a
 * suspension, calling process again once the awaited result is delivered.
 */
package app.image;

import coroutines.ContinuationImpl;

// Suspension state of ImageRepository.process
public final class ProcessContinuation extends ContinuationImpl {
    public ImageRepository receiver;
    public FetchSource source;
    public Object result;
    public int label;
    public final ImageRepository repository;

    public ProcessContinuation(ImageRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags this call as a resumption, which is why process is given null
        // instead of its original argument.
        this.label |= Integer.MIN_VALUE;
        return this.repository.process(null, this);
    }
}
