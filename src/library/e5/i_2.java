/*
 * Routes each Throwable given to p by mode: the j_2 constructor sets b to 0, so v handles it,
 * while the key constructor sets 1, so w does.
 */
package e5;

import oa.a0_2;
import oa.z_2;

public final class i_2 extends u9.a_2 implements a0_2 {

	public final int b;

	public i_2(u9.g_2 key) {
		super(key);
		b = 1;
	}

	public i_2(j_2 loader) {
		super(z_2.a);
		b = 0;
	}

	@Override
	public final void p(Throwable throwable) {
		int value_1 = this.b;
		if (value_1 == 0) {
			this.v(throwable);
		} else {
			this.w(throwable);
		}
	}

	private final void v(Throwable throwable_1) {
	}

	private final void w(Throwable throwable_1) {
	}
}
