/*
 * Holds five lists in final fields a to e, keeping exactly the references passed to the
 * constructor.
 */
package e5;

import java.util.List;

public final class c_2 {
	public final List a;
	public final List b;
	public final List c;
	public final List d;
	public final List e;

	public c_2(List list_1,  List list_2, List list_3, List list_4, List list_5) {
		this.a = list_1;
		this.b = list_2;
		this.c = list_3;
		this.d = list_4;
		this.e = list_5;
	}
}
