/*
 * Keeps ctx's application context, the static s5.d_2.a and a new s5.h.
 */
package e5;

import android.content.Context;

public final class f_2 {

	public final Context a;

	public final o5.c_2 b;

	public final s5.h c;

	public f_2(Context ctx) {
		a = ctx.getApplicationContext();
		b = s5.d_2.a;
		c = new s5.h();
	}
}
