// Library-copy parts of class IconComposables, moved unchanged out of the build: cases 2, 4, 6 and 7 inlined
// material-icons' Icons.Filled.Search / Layers / Remove / Check getters (the path data and the lazily filled static
// caches). The app's cases now take those icons from the library.
package app.place2;

import app.loader.ShapeClip;

import i1.p0_2;

import java.util.ArrayList;

import kotlin.Unit;

import l0.h0_2;
import l0.j0;
import l0.q1_2;

import o1.c0_2;

/**
 * Each case draws one vector icon. It reads the icon from a static field, builds and stores it
 * there on the first call, then passes it to q1_2.b with the composer. An index with no case draws
 * nothing and returns Unit.
 */
public final class IconComposables {
	/**
	 * Fixed at construction; only 2, 4, 6 and 7 produce any drawing.
	 */
	public final int index;

	public IconComposables(int index) {
		 this.index = index;
	}

	public final Object invoke(Object object_1, Object object_2) {
		switch (index) {
			case 2:
			p0.q_2 composer_3 = (p0.q_2) object_1;
			// If the low two bits of the second argument equal 2 (for example 6 & 3 = 2) and x()
			// returns true, only L() runs. Values such as 0, 1 or 3 always go on to draw.
			if ((((Number) object_2).intValue() & 3) == 2 && composer_3.x()) {
				composer_3.L();
			} else {
				// The static field holds the icon across calls, so the path work below runs only
				// while it is still null.
				o1.e_2 searchIcon = v7.a_2.i;
				// build the icon on first use and cache it
				if (searchIcon == null) {
					// The name string and false are the builder's only inputs besides the path
					// added below.
					o1.d_2 searchBuilder = new o1.d_2("Filled.Search", false);
					int searchFillType = c0_2.a;
					p0_2 searchFill = new p0_2(i1.u_2.b);
					o1.f_2 searchPath = new o1.f_2(0);
					searchPath.i(15.5F, 14.0F);
					searchPath.f(-0.79F);
					searchPath.h(-0.28F, -0.27F);
					searchPath.c(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
					searchPath.c(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
					searchPath.j(3.0F, 5.91F, 3.0F, 9.5F);
					searchPath.j(5.91F, 16.0F, 9.5F, 16.0F);
					searchPath.d(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
					searchPath.h(0.27F, 0.28F);
					searchPath.n(0.79F);
					searchPath.h(5.0F, 4.99F);
					searchPath.g(20.49F, 19.0F);
					searchPath.h(-4.99F, -5.0F);
					searchPath.b();
					searchPath.i(9.5F, 14.0F);
					searchPath.c(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
					searchPath.j(7.01F, 5.0F, 9.5F, 5.0F);
					searchPath.j(14.0F, 7.01F, 14.0F, 9.5F);
					searchPath.j(11.99F, 14.0F, 9.5F, 14.0F);
					searchPath.b();
					// The commands recorded on searchPath end up in its node list a, which is
					// added to the builder with the fill before b() produces the icon.
					o1.d_2.a(searchBuilder, searchPath.a, searchFill);
					searchIcon = searchBuilder.b();
					// Written back so the next call skips building.
					v7.a_2.i = searchIcon;
				}
				// Search is the only case that passes a value read from the composer (field s of
				// k(j0.a)) and 4 as the last argument; the other cases pass 0L and 12.
				q1_2.b(searchIcon, null, null, ((h0_2) composer_3.k(j0.a)).s, composer_3, 48, 4);
			}
			return Unit.INSTANCE;
			
			case 4:
			p0.q_2 composer_5 = (p0.q_2) object_1;
			if ((((Number) object_2).intValue() & 3) == 2 && composer_5.x()) {
				composer_5.L();
			} else {
				o1.e_2 layersIcon = f8.d_2.e;
				// build the icon on first use and cache it
				if (layersIcon == null) {
					// Built the same way as Search, from path commands recorded on an o1.f_2.
					o1.d_2 layersBuilder = new o1.d_2("Filled.Layers", false);
					int layersFillType = c0_2.a;
					p0_2 layersFill = new p0_2(i1.u_2.b);
					o1.f_2 layersPath = new o1.f_2(0);
					layersPath.i(11.99F, 18.54F);
					layersPath.h(-7.37F, -5.73F);
					layersPath.g(3.0F, 14.07F);
					layersPath.h(9.0F, 7.0F);
					layersPath.h(9.0F, -7.0F);
					layersPath.h(-1.63F, -1.27F);
					layersPath.h(-7.38F, 5.74F);
					layersPath.b();
					layersPath.i(12.0F, 16.0F);
					layersPath.h(7.36F, -5.73F);
					layersPath.g(21.0F, 9.0F);
					layersPath.h(-9.0F, -7.0F);
					layersPath.h(-9.0F, 7.0F);
					layersPath.h(1.63F, 1.27F);
					layersPath.g(12.0F, 16.0F);
					layersPath.b();
					o1.d_2.a(layersBuilder, layersPath.a, layersFill);
					layersIcon = layersBuilder.b();
					// Later calls read this cached icon instead of rebuilding it.
					f8.d_2.e = layersIcon;
				}
				q1_2.b(layersIcon, null, null, 0L, composer_5, 48, 12);
			}
			return Unit.INSTANCE;
			
			case 6:
			p0.q_2 composer_7 = (p0.q_2) object_1;
			if ((((Number) object_2).intValue() & 3) == 2 && composer_7.x()) {
				composer_7.L();
			} else {
				o1.e_2 removeIcon = r1.c_2.h_2;
				// build the icon on first use and cache it
				if (removeIcon == null) {
					o1.d_2 removeBuilder = new o1.d_2("Filled.Remove", false);
					int removeFillType = c0_2.a;
					p0_2 removeFill = new p0_2(i1.u_2.b);
					// Remove and Check add node objects directly instead of recording path
					// commands; the list starts with room for 32 but receives six or seven nodes.
					ArrayList removeNodes = new ArrayList<>(32);
					removeNodes.add(new o1.m_2(19.0F, 13.0F));
					removeNodes.add(new o1.k_2(5.0F));
					removeNodes.add(new o1.u_2(-2.0F));
					removeNodes.add(new o1.q_2(14.0F));
					removeNodes.add(new o1.u_2(2.0F));
					// The same shared o1.i_2.b instance ends both the Remove and Check node lists.
					removeNodes.add(o1.i_2.b);
					o1.d_2.a(removeBuilder, removeNodes, removeFill);
					removeIcon = removeBuilder.b();
					// Cached in r1.c_2, like the other icons, for reuse on the next call.
					r1.c_2.h_2 = removeIcon;
				}
				q1_2.b(removeIcon, null, null, 0L, composer_7, 48, 12);
			}
			return Unit.INSTANCE;
			
			case 7:
			p0.q_2 composer_8 = (p0.q_2) object_1;
			if ((((Number) object_2).intValue() & 3) == 2 && composer_8.x()) {
				composer_8.L();
			} else {
				// The Check icon is cached in a static field of ShapeClip.
				o1.e_2 checkIcon = ShapeClip.checkIcon;
				// build the icon on first use and cache it
				if (checkIcon == null) {
					o1.d_2 checkBuilder = new o1.d_2("Filled.Check", false);
					int checkFillType = c0_2.a;
					p0_2 checkFill = new p0_2(i1.u_2.b);
					ArrayList checkNodes = new ArrayList<>(32);
					checkNodes.add(new o1.m_2(9.0F, 16.17F));
					checkNodes.add(new o1.l_2(4.83F, 12.0F));
					checkNodes.add(new o1.r_2(-1.42F, 1.41F));
					checkNodes.add(new o1.l_2(9.0F, 19.0F));
					checkNodes.add(new o1.l_2(21.0F, 7.0F));
					checkNodes.add(new o1.r_2(-1.41F, -1.41F));
					checkNodes.add(o1.i_2.b);
					o1.d_2.a(checkBuilder, checkNodes, checkFill);
					checkIcon = checkBuilder.b();
					ShapeClip.checkIcon = checkIcon;
				}
				q1_2.b(checkIcon, null, null, 0L, composer_8, 48, 12);
			}
			return Unit.INSTANCE;
			
			default:
		}
		// An unknown index falls through to here without drawing.
		return Unit.INSTANCE;
	}
}
