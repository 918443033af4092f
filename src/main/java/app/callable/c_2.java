/*
 * Gathers twenty-four parent interfaces into the single type c_2 and adds static forwarders that
 * invoke its call overloads with zero to six arguments. Each forwarder takes the receiver as an
 * explicit first parameter, so callers need no instance-method syntax.
 */
package app.callable;

public interface c_2 extends
    lr.a_2,
    lr.l_2,
    lr.b_2,
    lr.c_2,
    lr.d_2,
    lr.e_2,
    lr.f_2,
    lr.g_2,
    lr.h_2,
    lr.i_2,
    lr.j_2,
    lr.k_2,
    lr.p_2,
    lr.m_2,
    lr.n_2,
    lr.o_2,
    lr.q_2,
    lr.r_2,
    lr.s_2,
    lr.t_2,
    lr.u_2,
    lr.v_2,
    lr.w_2,
    sr.c_2 {

    // Each helper forwards its arguments to call().
    abstract class a_2 {

        /**
         * A null receiver throws NullPointerException before call runs; otherwise the value of
         * call is returned unchanged.
         */
        public static Object a(c_2 $this$call) {
            return $this$call.call();
        }

        public static Object b(c_2 $this$call, Object p1) {
            return $this$call.call(p1);
        }

        public static Object c(c_2 $this$call, Object p1, Object p2) {
            return $this$call.call(p1,p2);
        }

        public static Object d(c_2 $this$call, Object p1, Object p2, Object p3) {
            return $this$call.call(p1,p2,p3);
        }

        public static Object e(c_2 $this$call, Object p1, Object p2, Object p3, Object p4) {
            return $this$call.call(p1,p2,p3,p4);
        }

        public static Object f(c_2 $this$call, Object p1, Object p2, Object p3, Object p4, Object p5) {
            return $this$call.call(p1,p2,p3,p4,p5);
        }

        /**
         * Six arguments is the largest arity covered by these forwarders.
         */
        public static Object g(c_2 $this$call, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
            return $this$call.call(p1,p2,p3,p4,p5,p6);
        }
    }
}
