/*
 * Resumes the suspending j_2.a: invokeSuspend stores the incoming result in f, sets the top bit of
 * l, and calls j_2.a again with k, null, 0 and itself.
 */
package e5;

import android.graphics.Bitmap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class h extends ContinuationImpl {

	public j_2 a;
	public o5.a_2 b;
	public o5.i_2 c;
	public d_2 d;
	public Bitmap e;
	public Object f;
	public int l;
	public final j_2 k;

	public h(j_2 outer_2, ContinuationImpl continuation_2) {
		super(continuation_2);
		k = outer_2;
	}

	@Override
	public final Object invokeSuspend(Object result_2) {
		f = result_2;
		// mark the state machine as resumed before re-entering it
		l |= Integer.MIN_VALUE;
		return j_2.a(k, null, 0, this);
	}
}
