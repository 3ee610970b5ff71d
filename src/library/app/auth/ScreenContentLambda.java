// Library-copy parts of class ScreenContentLambda, moved unchanged out of the build: cases 1 and 3 inlined
// material-icons-extended's Icons.Filled.VisibilityOff / Visibility / LabelOff / Label getters (the path data
// and the lazily filled static caches). The app's cases now take those icons from the library.
package app.auth;

import i1.p0_2;
import i1.u_2;

import l0.q1_2;

import o1.c0_2;
import o1.d_2;
import o1.e_2;
import o1.f_2;

import p0.q_2;
import p0.x0_2;

/**
 * Holds an index and a state and draws one of four cached icons from invoke; which case runs
 * depends on index, and which icon in that case depends on the Boolean held in state.
 */
public final class ScreenContentLambda {
    /**
     * Selects the case in invoke: 1 picks between the visibility pair and 3 between the label
     * pair. Any other value matches no case, so invoke draws nothing and returns null.
     */
    public final int index;
    /**
     * For cases 1 and 3, invoke casts getValue() to Boolean, so the state must hold a Boolean
     * there; a null or non-Boolean value makes that cast throw before any icon is chosen.
     */
    public final x0_2 state;

    /**
     * obj is cast to the q_2 composer and obj2 to Number, so other argument types fail with a
     * ClassCastException. The method returns null on every path.
     */
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        // Only the low two bits of this value are tested, once in each case.
        int intValue = ((Number) obj2).intValue();
        x0_2 state = this.state;
        switch (this.index) {
            case 1:
                // Drawing is skipped only when the low two bits equal 2 and composer.x() returns
                // true. For example, intValue 3 gives 3 & 3 = 3, so the icon is drawn whatever x()
                // returns; intValue 6 gives 6 & 3 = 2, so the result of x() decides.
                if ((intValue & 3) != 2 || !composer.x()) {
                    e_2 imageVector;
                    // A true value selects the Filled.VisibilityOff vector and false selects
                    // Filled.Visibility.
                    if (((Boolean) state.getValue()).booleanValue()) {
                        imageVector = r1.c_2.i;
                        // The vector is built on first use and kept in a static field, so later
                        // renders and every instance of this class get the same object.
                        if (imageVector == null) {
                            // Each of the four icons is built the same way: a named d_2 builder, a
                            // solid color from u_2.b and a fresh f_2 path builder, all created
                            // only on a cache miss.
                            d_2 imageVectorBuilder = new d_2("Filled.VisibilityOff", false);
                            int fillType = c0_2.a;
                            p0_2 solidColor = new p0_2(u_2.b);
                            // The calls below form a fixed command sequence for this shape;
                            // adding, removing or reordering any of them changes the drawn icon.
                            f_2 pathBuilder = new f_2(0);
                            pathBuilder.i(12.0f, 7.0f);
                            pathBuilder.d(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f);
                            pathBuilder.d(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f);
                            pathBuilder.h(2.92f, 2.92f);
                            pathBuilder.d(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f);
                            pathBuilder.d(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                            pathBuilder.d(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f);
                            pathBuilder.h(2.16f, 2.16f);
                            pathBuilder.c(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f);
                            pathBuilder.b();
                            pathBuilder.i(2.0f, 4.27f);
                            pathBuilder.h(2.28f, 2.28f);
                            pathBuilder.h(0.46f, 0.46f);
                            pathBuilder.c(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f);
                            pathBuilder.d(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                            pathBuilder.d(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f);
                            pathBuilder.h(0.42f, 0.42f);
                            pathBuilder.g(19.73f, 22.0f);
                            pathBuilder.g(21.0f, 20.73f);
                            pathBuilder.g(3.27f, 3.0f);
                            pathBuilder.g(2.0f, 4.27f);
                            pathBuilder.b();
                            pathBuilder.i(7.53f, 9.8f);
                            pathBuilder.h(1.55f, 1.55f);
                            pathBuilder.d(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                            pathBuilder.d(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                            pathBuilder.d(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f);
                            pathBuilder.h(1.55f, 1.55f);
                            pathBuilder.d(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f);
                            pathBuilder.d(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                            pathBuilder.d(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f);
                            pathBuilder.b();
                            pathBuilder.i(11.84f, 9.02f);
                            pathBuilder.h(3.15f, 3.15f);
                            pathBuilder.h(0.02f, -0.16f);
                            pathBuilder.d(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                            pathBuilder.h(-0.17f, 0.01f);
                            pathBuilder.b();
                            // d_2.a receives the builder, the finished path list pathBuilder.a and
                            // the color before b() is called on the builder. The static field is
                            // written only after b() returns, so if building throws, the cache
                            // stays null and the next call tries again.
                            d_2.a(imageVectorBuilder, pathBuilder.a, solidColor);
                            imageVector = imageVectorBuilder.b();
                            // Stored so later calls take the cached vector from the check above
                            // instead of rebuilding the path.
                            r1.c_2.i = imageVector;
                        }
                    } else {
                        // The Filled.Visibility vector has its own cache in fa.a_2.p_3, separate
                        // from the VisibilityOff cache. A given state value therefore builds only
                        // its own vector, and only while its field is still null.
                        imageVector = fa.a_2.p_3;
                        if (imageVector == null) {
                            d_2 imageVectorBuilder = new d_2("Filled.Visibility", false);
                            int fillType = c0_2.a;
                            p0_2 solidColor = new p0_2(u_2.b);
                            f_2 pathBuilder = new f_2(0);
                            pathBuilder.i(12.0f, 4.5f);
                            pathBuilder.c(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f);
                            pathBuilder.d(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f);
                            pathBuilder.k(9.27f, -3.11f, 11.0f, -7.5f);
                            pathBuilder.d(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f);
                            pathBuilder.b();
                            pathBuilder.i(12.0f, 17.0f);
                            pathBuilder.d(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                            pathBuilder.k(2.24f, -5.0f, 5.0f, -5.0f);
                            pathBuilder.k(5.0f, 2.24f, 5.0f, 5.0f);
                            pathBuilder.k(-2.24f, 5.0f, -5.0f, 5.0f);
                            pathBuilder.b();
                            pathBuilder.i(12.0f, 9.0f);
                            pathBuilder.d(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                            pathBuilder.k(1.34f, 3.0f, 3.0f, 3.0f);
                            pathBuilder.k(3.0f, -1.34f, 3.0f, -3.0f);
                            pathBuilder.k(-1.34f, -3.0f, -3.0f, -3.0f);
                            pathBuilder.b();
                            d_2.a(imageVectorBuilder, pathBuilder.a, solidColor);
                            imageVector = imageVectorBuilder.b();
                            fa.a_2.p_3 = imageVector;
                        }
                    }
                    // Both branches reach this one call with whichever vector was chosen, so
                    // switching the Boolean changes only the first argument.
                    q1_2.b(imageVector, null, null, 0L, composer, 48, 12);
                    // Without this break, case 1 would fall through into case 3 and draw a label
                    // icon as well.
                    break;
                } else {
                    // Reached only when the low bits equal 2 and composer.x() is true; no vector
                    // is read, built or cached on this path.
                    composer.L();
                    break;
                }
            case 3:
                if ((intValue & 3) != 2 || !composer.x()) {
                    e_2 imageVector2;
                    // A true value selects the Filled.LabelOff vector and false selects
                    // Filled.Label. Both are cached in static fields the same way as the
                    // visibility icons.
                    if (((Boolean) state.getValue()).booleanValue()) {
                        // The LabelOff vector is cached in e8.i_2.e and goes through the same null
                        // check, build and store sequence as the visibility icons.
                        imageVector2 = e8.i_2.e;
                        if (imageVector2 == null) {
                            d_2 imageVectorBuilder2 = new d_2("Filled.LabelOff", false);
                            int fillType = c0_2.a;
                            p0_2 solidColor = new p0_2(u_2.b);
                            f_2 pathBuilder2 = new f_2(0);
                            pathBuilder2.i(3.25f, 2.75f);
                            pathBuilder2.h(17.0f, 17.0f);
                            pathBuilder2.g(19.0f, 21.0f);
                            pathBuilder2.h(-2.0f, -2.0f);
                            pathBuilder2.e(5.0f);
                            pathBuilder2.d(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                            pathBuilder2.m(7.0f);
                            pathBuilder2.d(0.0f, -0.55f, 0.23f, -1.05f, 0.59f, -1.41f);
                            pathBuilder2.g(2.0f, 4.0f);
                            pathBuilder2.h(1.25f, -1.25f);
                            pathBuilder2.b();
                            pathBuilder2.i(22.0f, 12.0f);
                            pathBuilder2.h(-4.37f, -6.16f);
                            pathBuilder2.c(17.27f, 5.33f, 16.67f, 5.0f, 16.0f, 5.0f);
                            pathBuilder2.e(8.0f);
                            pathBuilder2.h(11.0f, 11.0f);
                            pathBuilder2.h(3.0f, -4.0f);
                            pathBuilder2.b();
                            d_2.a(imageVectorBuilder2, pathBuilder2.a, solidColor);
                            imageVector2 = imageVectorBuilder2.b();
                            // Stored only after the builder has returned the vector, so later
                            // calls with a true state skip the path commands above.
                            e8.i_2.e = imageVector2;
                        }
                    } else {
                        // The Label vector is cached in a.a_2.g, separately from LabelOff, and is
                        // built only when this field is null.
                        imageVector2 = a.a_2.g;
                        if (imageVector2 == null) {
                            d_2 imageVectorBuilder2 = new d_2("Filled.Label", false);
                            int fillType = c0_2.a;
                            p0_2 solidColor = new p0_2(u_2.b);
                            f_2 pathBuilder2 = new f_2(0);
                            pathBuilder2.i(17.63f, 5.84f);
                            pathBuilder2.c(17.27f, 5.33f, 16.67f, 5.0f, 16.0f, 5.0f);
                            pathBuilder2.g(5.0f, 5.01f);
                            pathBuilder2.c(3.9f, 5.01f, 3.0f, 5.9f, 3.0f, 7.0f);
                            pathBuilder2.n(10.0f);
                            pathBuilder2.d(0.0f, 1.1f, 0.9f, 1.99f, 2.0f, 1.99f);
                            pathBuilder2.g(16.0f, 19.0f);
                            pathBuilder2.d(0.67f, 0.0f, 1.27f, -0.33f, 1.63f, -0.84f);
                            pathBuilder2.g(22.0f, 12.0f);
                            pathBuilder2.h(-4.37f, -6.16f);
                            pathBuilder2.b();
                            d_2.a(imageVectorBuilder2, pathBuilder2.a, solidColor);
                            imageVector2 = imageVectorBuilder2.b();
                            a.a_2.g = imageVector2;
                        }
                    }
                    // This is the same call as in case 1, with only the chosen vector differing,
                    // so both cases draw their icons the same way.
                    q1_2.b(imageVector2, null, null, 0L, composer, 48, 12);
                    break;
                } else {
                    composer.L();
                    break;
                }
        }
        // Reached after either case finishes and for any index other than 1 or 3.
        return null;
    }
}
