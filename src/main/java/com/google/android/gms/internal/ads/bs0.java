/*
 * Wires the provider graph for one ad component. The constructor builds every provider field in
 * order, each from the tp0 module, the client, settings or ad-request inputs, or fields built
 * earlier. Most paths converge: the large list L0 feeds N0, which joins F, K, R0 and others in S0,
 * and S0 ends in T0. The three overridden accessors each call y() on one field (o, M0 or T0), and
 * they rely on the constructor having already assigned every field.
 */
package com.google.android.gms.internal.ads;

import pd.AppInfo;
import pd.BaseAdComponent;
import pd.ClientConfigFactory;
import pd.ClientModule;
import pd.ClientRequestFactory;
import pd.ClientSettingsFactory;
import pd.ResultFutureFactory;

/**
 * Every provider field is final and assigned once in the constructor, so the graph is fixed once
 * an instance exists.
 */
final class bs0 extends BaseAdComponent {
    
    private final bs0 b = this;
    /**
     * This is the module passed in as appModule; the constructor reads most shared dependencies
     * from it through static tp0 accessors.
     */
    private final tp0 a;
    /**
     * These fields are assigned in the same order they are declared, so a field's position shows
     * which fields can legally be its inputs.
     */
    private final n84 c;
    private final n84 d;
    private final n84 e;
    private final n84 f;
    private final n84 g;
    private final n84 h;
    private final n84 i;
    private final n84 j;
    private final n84 k;
    private final n84 l;
    private final n84 m;
    private final n84 n;
    private final n84 o;
    private final n84 p;
    private final n84 q;
    private final n84 r;
    private final n84 s;
    private final n84 t;
    private final n84 u;
    private final n84 v;
    private final n84 w;
    private final n84 x;
    private final n84 y;
    private final n84 z;
    private final n84 A;
    private final n84 B;
    private final n84 C;
    private final n84 D;
    private final n84 E;
    private final n84 F;
    private final n84 G;
    private final n84 H;
    private final n84 I;
    private final n84 J;
    private final n84 K;
    private final n84 L;
    private final n84 M;
    private final n84 N;
    private final n84 O;
    private final n84 P;
    private final n84 Q;
    private final n84 R;
    private final n84 S;
    private final n84 T;
    private final n84 U;
    private final n84 V;
    private final n84 W;
    private final n84 X;
    private final n84 Y;
    private final n84 Z;
    private final n84 a0;
    private final n84 b0;
    private final n84 c0;
    private final n84 d0;
    private final n84 e0;
    private final n84 f0;
    private final n84 g0;
    private final n84 h0;
    private final n84 i0;
    private final n84 j0;
    private final n84 k0;
    private final n84 l0;
    private final n84 m0;
    private final n84 n0;
    private final n84 o0;
    private final n84 p0;
    private final n84 q0;
    private final n84 r0;
    private final n84 s0;
    private final n84 t0;
    private final n84 u0;
    private final n84 v0;
    private final n84 w0;
    private final n84 x0;
    private final n84 y0;
    private final n84 z0;
    private final n84 A0;
    private final n84 B0;
    private final n84 C0;
    private final n84 D0;
    private final n84 E0;
    private final n84 F0;
    private final n84 G0;
    private final n84 H0;
    private final n84 I0;
    private final n84 J0;
    private final n84 K0;
    private final n84 L0;
    private final n84 M0;
    private final n84 N0;
    private final n84 O0;
    private final n84 P0;
    private final n84 Q0;
    private final n84 R0;
    private final n84 S0;
    private final n84 T0;

    /**
     * Builds the providers top-down, and a provider may only take fields assigned above it.
     * Reading a blank final field before its assignment would not compile, so moving a line above
     * its inputs breaks the build.
     */
    bs0(
            tp0 appModule,
            ClientModule clientProvider,
            t01 clock,
            pq1 adRequest,
            l31 settings,
            ep2 context,
            go2 adEvent,
            as0 holder) {
        this.a = appModule;
        // The constructor calls a tp0 accessor again at each use rather than keeping the result,
        // so the same accessor, such as y0, appears many times below.
        n84 dep = tp0.y0(appModule);
        c = new su1(dep);
        // y74.b wraps a provider before it is stored, while fields such as c, j and l are stored
        // as built. Each consumer receives exactly the form assigned here.
        d = y74.b(new ClientRequestFactory(clientProvider));
        e = y74.b(vu1.a());
        n84 dep1 = tp0.y0(appModule);
        n84 dep2 = tp0.h0(appModule);
        // f combines app-module dependencies with c, d and e, so those three must already be
        // assigned.
        f = y74.b(new do1(dep1, c, dep2, d, e));
        g = y74.b(lo1.a());
        h = y74.b(no1.a());
        // d84.b(2) sizes a keyed builder for the two entries that follow, mapping iw2.SIGNALS to g
        // and iw2.RENDERER to h. The built result i then goes to j together with f.
        c84 builder = d84.b(2);
        builder.b(iw2.SIGNALS, g);
        builder.b(iw2.RENDERER, h);
        i = builder.c();
        j = new hp1(f, i);
        // iv2.a() is called anew for each consumer rather than being shared through a field.
        iv2 inputs = iv2.a();
        k = y74.b(new oo1(inputs, j));
        // l wraps the settings argument and is among the most shared inputs. It is reused by m, o,
        // R, W, X, and many providers down to S0.
        l = new s31(settings);
        m = y74.b(new qu1(l));
        n = y74.b(new ClientConfigFactory(clientProvider));
        n84 dep3 = tp0.V(appModule);
        n84 dep4 = tp0.k0(appModule);
        o = y74.b(new wp1(dep3, dep4, l, m, n));
        // In every l84.a call here, the first argument equals the number of b calls that follow
        // and the second equals the number of a calls. The pairs are 2 and 0 here, 1 and 0 for r,
        // 2 and 2 for D, 37 and 1 for L0, and 0 and 1 for Q0. Keep these counts in step when
        // editing entries.
        j84 setBuilder = l84.a(2, 0);
        setBuilder.b(sp1.a());
        setBuilder.b(up1.a());
        p = setBuilder.c();
        n84 dep5 = tp0.x0(appModule);
        q = y74.b(new eq1(o, p, dep5));
        j84 listBuilder = l84.a(1, 0);
        listBuilder.b(pz1.a());
        r = listBuilder.c();
        s = y74.b(new wu1(e));
        t = y74.b(new tz1(r, s));
        iv2 inputs1 = iv2.a();
        u = y74.b(new qp1(q, inputs1, t));
        n84 dep6 = tp0.W(appModule);
        n84 dep7 = tp0.L(appModule);
        v = y74.b(new ar1(dep6, dep7));
        iv2 inputs3 = iv2.a();
        w = new yq1(adRequest, v, inputs3);
        x = y74.b(h02.a());
        n84 dep8 = tp0.y0(appModule);
        y = new yz1(dep8);
        n84 dep9 = tp0.q0(appModule);
        z = new c02(y, dep9);
        n84 dep10 = tp0.H(appModule);
        A = new k02(z, dep10);
        B = new s02(x, A);
        iv2 inputs4 = iv2.a();
        C = y74.b(new wz1(B, inputs4));
        // D receives k and w through a, and u and C through b, matching the counts 2 and 2.
        j84 setBuilder2 = l84.a(2, 2);
        setBuilder2.a(k);
        setBuilder2.b(u);
        setBuilder2.a(w);
        setBuilder2.b(C);
        D = setBuilder2.c();
        // E wraps D and feeds F, which later reaches both S0 and T0 through the alias qwRef.
        E = new rw2(D);
        iv2 inputs5 = iv2.a();
        n84 dep11 = tp0.c0(appModule);
        F = y74.b(new qw2(inputs5, dep11, E));
        n84 dep12 = tp0.y0(appModule);
        G = new sv1(dep12);
        n84 dep13 = tp0.E0(appModule);
        H = new hz1(dep13);
        n84 dep14 = tp0.y0(appModule);
        iv2 inputs6 = iv2.a();
        zo0 zoProvider = yo0.a();
        n84 dep15 = tp0.f0(appModule);
        n84 dep16 = tp0.w0(appModule);
        wo0 woProvider = vo0.a();
        n84 dep17 = tp0.z0(appModule);
        I = new oy1(dep14, inputs6, zoProvider, dep15, H, dep16, woProvider, dep17);
        n84 dep18 = tp0.c0(appModule);
        iv2 inputs7 = iv2.a();
        mv2 mvValue = mv2.a();
        J = new av1(dep18, inputs7, mvValue, G, I);
        iv2 inputs8 = iv2.a();
        // K is built from J and later reaches T0 under the alias nSourceRef.
        K = new AppInfo(inputs8, J);
        n84 dep19 = tp0.y0(appModule);
        // L joins settings with an app-module dependency and is reused by M, N, O, b0, ihLocal, C0
        // and S0's inputs.
        L = y74.b(new n31(settings, dep19));
        M = new mu1(L);
        N = y74.b(new ru1(L, M));
        O = y74.b(new ku1(F, L));
        iv2 inputs9 = iv2.a();
        // Locals such as ruRef hold existing fields under another name. Those read later, such as
        // ruRef, nSourceRef, signalsSourceRef, qwRef, muRef, nRef and clockRef, become S0 or T0
        // inputs.
        n84 ruRef = O;
        P = new ge2(inputs9);
        n84 dep21 = tp0.c0(appModule);
        n84 nSourceRef = K;
        Q = new oe2(P, dep21);
        n84 dep23 = tp0.x0(appModule);
        n84 dep24 = tp0.k0(appModule);
        n84 signalsSourceRef = c;
        // R and S form a chain where S takes R; T then wraps settings with S and feeds V.
        R = y74.b(new a11(dep23, dep24, l));
        n84 dep25 = tp0.x0(appModule);
        S = y74.b(new e11(dep25, R));
        T = new q31(settings, S);
        n84 dep26 = tp0.y0(appModule);
        n84 qwRef = F;
        n84 dep28 = tp0.k0(appModule);
        n84 oeRef = Q;
        U = y74.b(new pt2(dep26, dep28));
        n84 dep30 = tp0.y0(appModule);
        n84 dep32 = tp0.g0(appModule);
        n84 dep33 = tp0.I(appModule);
        n84 dataSourceRef = l;
        // V takes eight inputs, among them T, S, U, l through dataSourceRef, and o, so all of
        // these must precede it.
        V = new kd2(dep30, T, dep32, S, U, dataSourceRef, o, dep33);
        n84 dep34 = tp0.O(appModule);
        n84 dep35 = tp0.y0(appModule);
        n84 dep36 = tp0.v0(appModule);
        W = new ic2(dep34, l, dep35, dep36);
        n84 dep37 = tp0.x0(appModule);
        X = new vb2(dep37, l);
        Y = y74.b(new ClientSettingsFactory(clientProvider));
        iv2 inputs10 = iv2.a();
        n84 dep38 = tp0.y0(appModule);
        Z = new kg2(inputs10, dep38, Y);
        iv2 inputs11 = iv2.a();
        n84 dep39 = tp0.X(appModule);
        n84 kgRef = Z;
        n84 dep41 = tp0.J(appModule);
        n84 vbRef = X;
        n84 dep43 = tp0.K(appModule);
        n84 icRef = W;
        a0 = new sc2(inputs11, dep39, dep41, dep43);
        iv2 inputs12 = iv2.a();
        b0 = new xe2(L, inputs12);
        c0 = new lc2(Y);
        d0 = new o31(settings);
        e0 = new rg2(d0);
        n84 dep45 = tp0.y0(appModule);
        iv2 inputs13 = iv2.a();
        f0 = new te2(dep45, inputs13);
        n84 dep46 = tp0.y0(appModule);
        g0 = new og2(M, N, dep46);
        n84 nRef = N;
        // h0 and x0 are built from null via a84.b, and each serves only as the input of zh2 and
        // zd2 respectively.
        h0 = a84.b(null);
        i0 = new zh2(h0);
        iv2 inputs14 = iv2.a();
        n84 teRef = f0;
        n84 dep48 = tp0.h0(appModule);
        n84 muRef = M;
        n84 dep50 = tp0.k0(appModule);
        n84 zhRef = i0;
        j0 = new wc2(inputs14, l, dep48, dep50);
        iv2 inputs15 = iv2.a();
        n84 dep51 = tp0.y0(appModule);
        k0 = new sd2(inputs15, dep51);
        n84 dep52 = tp0.B0(appModule);
        n84 dep53 = tp0.y0(appModule);
        n84 sdRef = k0;
        iv2 inputs16 = iv2.a();
        n84 wcRef = j0;
        l0 = y74.b(new ju1(dep52, dep53, inputs16));
        iv2 inputs17 = iv2.a();
        m0 = new ec2(l0, inputs17);
        iv2 inputs18 = iv2.a();
        n84 dep54 = tp0.y0(appModule);
        n84 dep55 = tp0.h0(appModule);
        n84 ecRef = m0;
        n84 dep56 = tp0.C0(appModule);
        n84 ogRef = g0;
        n0 = new wh2(inputs18, dep54, dep55, dep56);
        iv2 inputs19 = iv2.a();
        n84 dep57 = tp0.y0(appModule);
        o0 = new si2(inputs19, dep57);
        iv2 inputs20 = iv2.a();
        p0 = new sf2(inputs20);
        n84 dep58 = tp0.d0(appModule);
        iv2 inputs21 = iv2.a();
        n84 sfRef = p0;
        n84 dep59 = tp0.y0(appModule);
        n84 siRef = o0;
        q0 = new sh2(dep58, inputs21, dep59);
        iv2 inputs22 = iv2.a();
        r0 = new bf2(inputs22);
        n84 dep60 = tp0.J0(appModule);
        s0 = new vf2(dep60);
        iv2 inputs23 = iv2.a();
        n84 dep61 = tp0.v0(appModule);
        n84 bfRef = r0;
        t0 = new ad2(inputs23, dep61);
        n84 dep62 = tp0.X(appModule);
        u0 = y74.b(new e92(dep62));
        iv2 inputs24 = iv2.a();
        n84 dep63 = tp0.c0(appModule);
        n84 dep64 = tp0.j0(appModule);
        n84 dep65 = tp0.X(appModule);
        n84 dep66 = tp0.a0(appModule);
        n84 vfRef = s0;
        n84 whRef = n0;
        n84 adRef = t0;
        n84 shRef = q0;
        // ihLocal is kept in a local so it can be added to L0 directly; v0 holds the same object.
        ih2 ihLocal = new ih2(inputs24, dep63, n, dep64, L, dataSourceRef, u0, dep65, dep66);
        v0 = ihLocal;
        iv2 inputs25 = iv2.a();
        n84 dep67 = tp0.y0(appModule);
        w0 = new di2(inputs25, dep67);
        x0 = a84.b(null);
        y0 = new zd2(x0);
        // z0 reuses e and m, which are also reachable later as clockRef and dataProviderRef.
        z0 = new yg2(e, m);
        n84 clockRef = e;
        iv2 inputs26 = iv2.a();
        n84 dataProviderRef = m;
        n84 dep68 = tp0.R(appModule);
        n84 ygRef = z0;
        A0 = new ke2(inputs26, dep68, l, n);
        iv2 inputs27 = iv2.a();
        n84 dep69 = tp0.D0(appModule);
        n84 keRef = A0;
        B0 = new of2(inputs27, dep69);
        iv2 inputs28 = iv2.a();
        n84 dep71 = tp0.c0(appModule);
        n84 dep72 = tp0.L(appModule);
        n84 ofRef = B0;
        C0 = new oh2(inputs28, dep71, n, L, l, dep72);
        iv2 inputs29 = iv2.a();
        D0 = new gf2(inputs29, l);
        n84 dep74 = tp0.y0(appModule);
        n84 dep75 = tp0.v0(appModule);
        n84 dep76 = tp0.c0(appModule);
        n84 gfRef = D0;
        iv2 inputs30 = iv2.a();
        n84 ohRef = C0;
        E0 = new hd2(dep74, dep75, dep76, inputs30);
        iv2 inputs31 = iv2.a();
        n84 dep79 = tp0.T(appModule);
        F0 = new zb2(inputs31, l, dep79);
        n84 dep80 = tp0.y0(appModule);
        G0 = new mb2(dep80);
        n84 dep81 = tp0.y0(appModule);
        iv2 inputs32 = iv2.a();
        n84 mbRef = G0;
        n84 dep83 = tp0.h0(appModule);
        n84 zbRef = F0;
        H0 = new vg2(dep81, inputs32, l, dep83);
        iv2 inputs33 = iv2.a();
        I0 = new od2(inputs33);
        n84 dep86 = tp0.y0(appModule);
        J0 = new p22(dep86);
        n84 dep87 = tp0.H(appModule);
        n84 dep88 = tp0.y0(appModule);
        iv2 inputs34 = iv2.a();
        n84 dep89 = tp0.c0(appModule);
        n84 odRef = I0;
        K0 = new yi2(dep87, dep88, inputs34, dep89, J0, l);
        // L0 gathers the whole group: oeRef (Q) goes through a, and 37 entries go through b. Two
        // of those entries come straight from the tp0 O and N accessors rather than from fields.
        j84 listBuilder10 = l84.a(37, 1);
        listBuilder10.a(oeRef);
        listBuilder10.b(V);
        listBuilder10.b(icRef);
        listBuilder10.b(vbRef);
        listBuilder10.b(kgRef);
        listBuilder10.b(a0);
        listBuilder10.b(b0);
        listBuilder10.b(c0);
        listBuilder10.b(e0);
        listBuilder10.b(f0);
        listBuilder10.b(g0);
        listBuilder10.b(i0);
        listBuilder10.b(j0);
        listBuilder10.b(k0);
        listBuilder10.b(m0);
        listBuilder10.b(n0);
        listBuilder10.b(tp0.O(appModule));
        listBuilder10.b(o0);
        listBuilder10.b(tp0.N(appModule));
        listBuilder10.b(p0);
        listBuilder10.b(q0);
        listBuilder10.b(r0);
        listBuilder10.b(s0);
        listBuilder10.b(t0);
        listBuilder10.b(ihLocal);
        listBuilder10.b(w0);
        listBuilder10.b(y0);
        listBuilder10.b(z0);
        listBuilder10.b(keRef);
        listBuilder10.b(ofRef);
        listBuilder10.b(ohRef);
        listBuilder10.b(gfRef);
        listBuilder10.b(E0);
        listBuilder10.b(zbRef);
        listBuilder10.b(mbRef);
        listBuilder10.b(H0);
        listBuilder10.b(odRef);
        listBuilder10.b(K0);
        L0 = listBuilder10.c();
        n84 dep91 = tp0.z0(appModule);
        // M0 is wrapped by y74.b and is both returned by b() and passed into N0.
        M0 = y74.b(new xx2(dep91));
        n84 dep92 = tp0.y0(appModule);
        iv2 inputs35 = iv2.a();
        n84 dep93 = tp0.U(appModule);
        // N0 is the only consumer of L0; it combines L0 and M0 with app-module dependencies.
        N0 = new ki2(dep92, inputs35, L0, M0, dep93);
        n84 dep94 = tp0.x0(appModule);
        n84 dep95 = tp0.I(appModule);
        // O0 reuses m through dataProviderRef. P0 wraps O0 and is the single a entry of Q0, which
        // R0 wraps for S0.
        O0 = y74.b(new p11(dep94, dep95, l, dataProviderRef));
        P0 = y74.b(new c11(O0));
        j84 listBuilder49 = l84.a(0, 1);
        listBuilder49.a(P0);
        Q0 = listBuilder49.c();
        R0 = y74.b(new r91(Q0));
        n84 dep96 = tp0.h0(appModule);
        pu1 puValue = pu1.a();
        n84 dep97 = tp0.H(appModule);
        // S0 gathers twelve inputs from across the graph, including F, M, c, N, O, e, N0, l and
        // R0, so it must come after all of them.
        S0 = new g31(qwRef, dep96, muRef, signalsSourceRef, puValue, nRef, ruRef, dep97, clockRef, N0, l, R0);
        // T0 is the last provider built; it combines F, K and S0 and is what c() returns.
        T0 = y74.b(new ResultFutureFactory(qwRef, nSourceRef, S0));
    }

    @Override
    public final vp1 a() {
        // Returns the object from o.y() cast to vp1. Here o combines two app-module dependencies
        // with l, m and n.
        return (vp1) o.y();
    }

    @Override
    public final dy2 b() {
        // Returns the object from M0.y() cast to dy2. M0 is also an input of N0 and so lies on the
        // chain behind c().
        return (dy2) M0.y();
    }

    @Override
    public final com.google.common.util.concurrent.a_2 c() {
        // Pulls from T0, the end of the chain from L0 through N0 and S0. If ResultFutureFactory
        // yields anything but a_2, this cast throws ClassCastException.
        return (com.google.common.util.concurrent.a_2) T0.y();
    }
}
