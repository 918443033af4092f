/*
 * Builds and holds a large graph of n84 objects, split over two stages: the private method A wires
 * the first part from the parent tp0 and the module arguments, and the constructor then wires the
 * rest on top of fields A already set. Many objects are grouped through builders, either into
 * collections made by l84.a with two counts or into maps made by d84.b and g84.b keyed by strings
 * or iw2 values. The overriding methods a, b and d resolve stored fields with y() and cast the
 * result, while c creates an er0 that receives the parent and this instance. Static accessors
 * return single fields to callers.
 */
package com.google.android.gms.internal.ads;

/**
 * Fields set inside A cannot be final, because Java only lets a final field be assigned in a
 * constructor or initializer. That is why the first group of fields is non-final and the
 * constructor's own group is final.
 */
final class jr0 extends be1 {
  private n84 A;
  private n84 A0;
  private n84 B;
  private n84 B0;
  private n84 C;
  private n84 C0;
  private n84 D;
  private n84 D0;
  private n84 E;
  private n84 E0;
  private n84 F;
  private n84 F0;
  private n84 G;
  private n84 G0;
  private n84 H;
  private n84 H0;
  private n84 I;
  private n84 I0;
  private n84 J;
  private n84 J0;
  private n84 K;
  private n84 K0;
  private n84 L;
  private n84 L0;
  private n84 M;
  private n84 M0;
  private n84 N;
  private n84 N0;
  private n84 O;
  private n84 O0;
  private n84 P;
  private n84 P0;
  private n84 Q;
  private n84 Q0;
  private n84 R;
  private n84 R0;
  private n84 S;
  private n84 S0;
  private n84 T;
  private n84 T0;
  private n84 U;
  private n84 U0;
  private n84 V;
  private n84 V0;
  private n84 W;
  private n84 W0;
  private n84 X;
  private n84 X0;
  private n84 Y;
  private n84 Y0;
  private n84 Z;
  private n84 a0;
  private n84 b0;
  private n84 c0;
  private n84 d;
  private n84 d0;
  private n84 e;
  private n84 e0;
  private n84 f;
  private n84 f0;
  private n84 g;
  private n84 g0;
  private n84 h;
  private n84 h0;
  private n84 i;
  private n84 i0;
  private n84 j;
  private n84 j0;
  private n84 k;
  private n84 k0;
  private n84 l;
  private n84 l0;
  private n84 m;
  private n84 m0;
  private n84 n;
  private n84 n0;
  private n84 o;
  private n84 o0;
  private n84 p;
  private n84 p0;
  private n84 q;
  private n84 q0;
  private n84 r;
  private n84 r0;
  private n84 s;
  private n84 s0;
  private n84 t;
  private n84 t0;
  private n84 u;
  private n84 u0;
  /**
   * Unlike its neighbours this field is not private; access$2700 resolves it with y() and casts
   * the result to ps1.
   */
  n84 v;
  private n84 v0;
  private n84 w;
  private n84 w0;
  private n84 x;
  private n84 x0;
  private n84 y;
  private n84 y0;
  private n84 z;
  private n84 z0;
  /**
   * This instance, passed to each er0 that c creates.
   */
  private final jr0 c = this;
  /**
   * The parent component; nearly every shared dependency in this class comes from a static tp0
   * accessor called with it.
   */
  private final tp0 b;
  /**
   * Kept so that the static method B can return the same y91 module passed to the constructor.
   */
  private final y91 a;
  private final n84 Z0;
  private final n84 a1;
  private final n84 b1;
  private final n84 c1;
  private final n84 d1;
  private final n84 e1;
  private final n84 f1;
  private final n84 g1;
  private final n84 h1;
  private final n84 i1;
  private final n84 j1;
  private final n84 k1;
  private final n84 l1;
  private final n84 m1;
  private final n84 n1;
  private final n84 o1;
  private final n84 p1;
  private final n84 q1;
  private final n84 r1;
  private final n84 s1;
  private final n84 t1;
  private final n84 u1;
  private final n84 v1;
  private final n84 w1;
  private final n84 x1;
  private final n84 y1;
  private final n84 z1;
  private final n84 A1;
  private final n84 B1;
  private final n84 C1;
  private final n84 D1;
  private final n84 E1;
  private final n84 F1;
  private final n84 G1;
  private final n84 H1;
  private final n84 I1;
  private final n84 J1;
  private final n84 K1;
  private final n84 L1;
  private final n84 M1;
  private final n84 N1;
  private final n84 O1;
  private final n84 P1;
  private final n84 Q1;
  private final n84 R1;
  private final n84 S1;
  private final n84 T1;
  private final n84 U1;
  private final n84 V1;
  private final n84 W1;
  private final n84 X1;
  private final n84 Y1;
  private final n84 Z1;
  private final n84 a2;
  private final n84 b2;
  private final n84 c2;
  private final n84 d2;
  private final n84 e2;
  private final n84 f2;
  private final n84 g2;
  private final n84 h2;
  private final n84 i2;
  private final n84 j2;
  private final n84 k2;
  private final n84 l2;
  private final n84 m2;
  private final n84 n2;
  private final n84 o2;
  private final n84 p2;
  private final n84 q2;
  private final n84 r2;
  private final n84 s2;
  private final n84 t2;
  private final n84 u2;
  private final n84 v2;
  private final n84 w2;
  private final n84 x2;
  private final n84 y2;
  private final n84 z2;
  private final n84 A2;
  private final n84 B2;
  private final n84 C2;
  private final n84 D2;
  private final n84 E2;
  private final n84 F2;
  private final n84 G2;
  private final n84 H2;
  private final n84 I2;
  private final n84 J2;
  private final n84 K2;
  private final n84 L2;
  private final n84 M2;
  private final n84 N2;
  private final n84 O2;
  private final n84 P2;
  private final n84 Q2;
  private final n84 R2;
  private final n84 S2;
  private final n84 T2;
  private final n84 U2;
  private final n84 V2;
  private final n84 W2;
  private final n84 X2;
  private final n84 Y2;
  private final n84 Z2;
  private final n84 a3;
  private final n84 b3;
  private final n84 c3;
  private final n84 d3;
  private final n84 e3;
  private final n84 f3;
  private final n84 g3;
  private final n84 h3;
  private final n84 i3;
  private final n84 j3;
  private final n84 k3;
  private final n84 l3;
  private final n84 m3;
  private final n84 n3;
  private final n84 o3;

  /**
   * The module argument hr0Module is accepted but not passed anywhere here.
   */
  jr0(tp0 parent, t01 t01Module, mt2 mt2Module, q21 q21Module, pq1 pq1Module, y91 y91Module, l31 l31Module, u62 u62Module, t82 t82Module, yr2 yr2Module, ep2 ep2Module, go2 go2Module, hr0 hr0Module) {
    this.b = parent;
    this.a = y91Module;
    // b must already be assigned here, since A starts by reading this.b as its parent. Everything
    // that follows also depends on A having run, for example Z0 reads Y0, which is the last field
    // A assigns.
    A(t01Module, mt2Module, q21Module, pq1Module, y91Module, l31Module, u62Module, t82Module, null, ep2Module, go2Module);
    Z0 = y74.b(new uz1(Y0, iv2.a()));
    // The first count matches the calls to b and the second the calls to a: five b calls (e, k, r,
    // w, Z0) and two a calls (t, u) give l84.a(5, 2).
    j84 a1Builder = l84.a(5, 2);
    a1Builder.b(e);
    a1Builder.b(k);
    a1Builder.b(r);
    a1Builder.a(this.t);
    a1Builder.a(this.u);
    a1Builder.b(w);
    a1Builder.b(Z0);
    a1 = a1Builder.c();
    // b() resolves this field with y() and casts the result to e41.
    this.b1 = y74.b(new z91(y91Module, a1));
    this.c1 = new kv1(tp0.L(parent), tp0.y0(parent), tp0.h0(parent), this.l, iv2.a(), he1.a(), Q0, this.n);
    d1 = new mu0(tp0.M(parent));
    e1 = new cu0(tp0.D0(parent));
    // The size 2 matches the two string-keyed entries added below.
    c84 f1Builder = d84.b(2);
    f1Builder.b("setAppMeasurementNPA", d1);
    f1Builder.b("setInspectorServerData", e1);
    this.f1 = f1Builder.c();
    g1 = new ou0(R);
    h1 = new ju0(tp0.J0(parent));
    i1 = y74.b(new tt0(tp0.H(parent)));
    this.j1 = new vt0(tp0.H(parent));
    k1 = new hu0(tp0.y0(parent));
    this.l1 = new xt0(tp0.D0(parent));
    m1 = new qu0(tp0.D0(parent));
    this.n1 = m84.a(fu0.a());
    this.o1 = new au0(N0);
    // Nine string-keyed entries follow, matching the size passed to d84.b.
    c84 p1Builder = d84.b(9);
    p1Builder.b("setCookie", g1);
    p1Builder.b("setRenderInBrowser", h1);
    p1Builder.b("contentUrlOptedOutSetting", i1);
    p1Builder.b("contentVerticalOptedOutSetting", this.j1);
    p1Builder.b("setAppMeasurementConsentConfig", k1);
    p1Builder.b("setInspectorGesture", this.l1);
    p1Builder.b("setTestMode", m1);
    p1Builder.b("setPrivacyPreservingApiConsent", this.n1);
    p1Builder.b("invokeGetTopicsApiWithRecordObservation", this.o1);
    p1 = p1Builder.c();
    // Combines the two string-keyed maps, f1 with two entries and p1 with nine.
    this.q1 = new pt0(this.f1, p1);
    r1 = new p62(tp0.Y(parent), tp0.Q(parent), tp0.U(parent), tp0.G0(parent));
    this.s1 = y74.b(new m31(l31Module, this.m));
    this.t1 = y74.b(new v62(u62Module, tp0.x0(parent), r1, this.s1, tp0.l0(parent)));
    u1 = new r31(l31Module);
    v1 = y74.b(cs2.a());
    this.w1 = y74.b(new ty2(this.t1, tp0.h0(parent), Z, tp0.g0(parent), R, u1, v1, tp0.x0(parent), tp0.B0(parent)));
    // Holds this component so that y1, B1, G1, I1 and K1 can receive it as a dependency.
    x1 = a84.a(this);
    y1 = new e52(R, x1);
    z1 = new z72(this.y0, tp0.X(parent));
    A1 = new ie1(Q, tp0.F0(parent), y1, z1);
    B1 = new a52(R, tp0.h0(parent), x1, iv2.a());
    C1 = new g82(Q, tp0.F0(parent), tp0.H0(parent), B1);
    D1 = y74.b(new xt_2(tp0.y0(parent), tp0.c0(parent), tp0.A0(parent), Q0));
    E1 = new a31(tp0.L0(parent));
    F1 = y74.b(new fn1(ws0.a(), R, tp0.B0(parent), D1, tp0.h0(parent), tp0.u0(parent), this.h, E1, tp0.r0(parent)));
    G1 = new v42(R, tp0.h0(parent), this.l, tp0.P(parent), x1, F1, zz.a(), tp0.r0(parent));
    H1 = new u82(t82Module);
    I1 = new c92(x1);
    J1 = new s82(Q, tp0.F0(parent), H1, I1);
    K1 = new h42(R, tp0.P(parent), x1, tp0.J0(parent));
    L1 = new t31(l31Module);
    M1 = new v82(t82Module);
    N1 = new sa1(y91Module);
    O1 = new h62(tp0.L(parent), L1, M1, N1, this.t1, this.s1);
    // Six renderer names are mapped to their providers, matching the size 6. The map then flows
    // through Q1 into both R1 and S1.
    c84 rendererMapBuilder = d84.b(6);
    rendererMapBuilder.b("RtbRendererInterstitial", A1);
    rendererMapBuilder.b("ThirdPartyRenderer", C1);
    rendererMapBuilder.b("FirstPartyRenderer", G1);
    rendererMapBuilder.b("CustomRenderer", J1);
    rendererMapBuilder.b("CustomTabsRenderer", K1);
    rendererMapBuilder.b("RecursiveRenderer", O1);
    P1 = rendererMapBuilder.c();
    Q1 = y74.b(new lz0(P1));
    R1 = new y52(iv2.a(), tp0.c0(parent), Q1, this.t1, this.w1);
    S1 = new t62(tp0.y0(parent), Q, this.t1, this.b1, this.w1, tp0.l0(parent), Q1, iv2.a(), tp0.c0(parent), this.s1, Q0, R1);
    T1 = new z01(t01Module, Y);
    U1 = y74.b(new ho1(this.j, iv2.a()));
    // Two b calls and no a calls, hence l84.a(2, 0).
    j84 v1Builder = l84.a(2, 0);
    v1Builder.b(T1);
    v1Builder.b(U1);
    V1 = v1Builder.c();
    W1 = y74.b(new n91(V1));
    X1 = a84.b(null);
    Y1 = new wv1(tp0.y0(parent));
    Z1 = new hz1(tp0.E0(parent));
    a2 = new oy1(tp0.y0(parent), iv2.a(), yo0.a(), tp0.f0(parent), Z1, tp0.w0(parent), vo0.a(), tp0.z0(parent));
    this.b2 = new rw1(iv2.a(), Y1, a2, tp0.z0(parent), tp0.y0(parent), tp0.h0(parent));
    this.c2 = new tu1(R);
    d2 = new fu1(mv2.a(), iv2.a(), this.c2, a2);
    e2 = new fv1(tp0.y0(parent), this.l, d2, iv2.a(), tp0.c0(parent), I, Q0);
    // A single "Network" entry, matching g84.b(1); the map reaches s2 and, through s2, A2.
    f84 f2Builder = g84.b(1);
    f2Builder.b("Network", e2);
    f2 = f2Builder.c();
    g2 = new y01(t01Module, Y);
    h2 = y74.b(new jo1(this.j, iv2.a()));
    i2 = y74.b(new p21(tp0.y0(parent), this.l, tp0.h0(parent), tp0.H(parent), tp0.J(parent), tp0.z0(parent)));
    this.j2 = y74.b(new r21(q21Module, i2));
    k2 = y74.b(new np1(this.o, iv2.a(), this.q));
    this.l2 = new uq1(pq1Module, this.s, iv2.a());
    m2 = new oa1(y91Module);
    this.n2 = new rs1(this.v, iv2.a());
    o2 = new yv1(tp0.y0(parent), tp0.d0(parent));
    p2 = y74.b(new lu1(o2, iv2.a()));
    // Six b calls (g2, h2, j2, k2, n2, p2) and two a calls (l2, m2) give l84.a(6, 2). The result
    // is used by r2, which both s2 and z2 receive.
    j84 q2Builder = l84.a(6, 2);
    q2Builder.b(g2);
    q2Builder.b(h2);
    q2Builder.b(this.j2);
    q2Builder.b(k2);
    q2Builder.a(this.l2);
    q2Builder.a(m2);
    q2Builder.b(this.n2);
    q2Builder.b(p2);
    this.q2 = q2Builder.c();
    r2 = new a71(this.q2);
    this.s2 = new cw1(f2, iv2.a(), r2);
    t2 = new vx1(tp0.y0(parent), tp0.c0(parent));
    u2 = new cx1(mv2.a(), iv2.a(), t2);
    v2 = new hx1(iv2.a(), u2, Q);
    w2 = new sx1(tp0.y0(parent), tp0.c0(parent));
    x2 = new zy1(tp0.y0(parent), tp0.o0(parent), tp0.n0(parent), vo0.a(), Z1, iv2.a(), yo0.a());
    y2 = new ww1(mv2.a(), iv2.a(), w2, x2);
    z2 = new ox1(r2, y2, Q, this.l, tp0.h0(parent), tp0.z0(parent), Q0, tp0.y0(parent), iv2.a());
    // Gathers the largest set of inputs in the class, including c1, q1, S1, W1, b2, W0, s2, v2 and
    // z2. a() resolves this field.
    A2 = y74.b(new s01(this.c1, this.l, Q, this.q1, S1, W1, X1, this.b2, W0, iv2.a(), this.s2, this.s1, v2, z2));
    // Most fields from here to the end are read in this class only by a single static accessor,
    // for example B2 by G and C2 by R.
    B2 = new sq1(pq1Module, this.s, iv2.a());
    C2 = new aa1(y91Module);
    D2 = new v01(t01Module, Y);
    E2 = new qq1(pq1Module, this.s, iv2.a());
    F2 = new ia1(y91Module);
    // G2 is not exposed directly; it is only wrapped by H2, which accessor Q returns.
    G2 = y74.b(nb1.a());
    H2 = new ce1(G2);
    I2 = new p31(l31Module);
    J2 = new w01(t01Module, Y);
    K2 = y74.b(new go1(this.j, iv2.a()));
    L2 = new xq1(pq1Module, this.s, iv2.a());
    M2 = new ha1(y91Module);
    N2 = new na1(y91Module);
    O2 = new u01(t01Module, Y);
    P2 = y74.b(new eo1(this.j, iv2.a()));
    Q2 = new wq1(pq1Module, this.s, iv2.a());
    R2 = new ea1(y91Module);
    S2 = new ra1(y91Module);
    T2 = new ua1(y91Module);
    U2 = new qa1(y91Module);
    V2 = y74.b(new x01(t01Module, Y));
    W2 = y74.b(new b11(S0));
    X2 = y74.b(new io1(this.j, iv2.a()));
    Y2 = y74.b(new pp1(this.o, iv2.a(), this.q));
    Z2 = new tq1(pq1Module, this.s, iv2.a());
    a3 = new ja1(y91Module);
    b3 = new ba1(y91Module);
    this.c3 = y74.b(new vz1(Y0, iv2.a()));
    d3 = new vq1(pq1Module, this.s, iv2.a());
    e3 = new pa1(y91Module);
    // No b calls and two a calls (d3, e3), hence l84.a(0, 2); the result is wrapped by g3, which
    // accessor E returns.
    j84 f3Builder = l84.a(0, 2);
    f3Builder.a(d3);
    f3Builder.a(e3);
    f3 = f3Builder.c();
    g3 = y74.b(new c91(f3));
    h3 = new ca1(y91Module);
    i3 = new wa1(y91Module);
    this.j3 = new ga1(y91Module);
    k3 = new la1(y91Module);
    // One a call (k3) gives l84.a(0, 1). l3 is then wrapped by m3, which accessor D returns.
    j84 l3Builder = l84.a(0, 1);
    l3Builder.a(k3);
    this.l3 = l3Builder.c();
    m3 = y74.b(new a61(this.l3));
    this.n3 = new ta1(y91Module);
    o3 = new da1(y91Module);
  }

  // Builds the first part of the provider graph; the constructor wires the rest on top of it.
  private final void A(t01 t01Module, mt2 mt2Module, q21 q21Module, pq1 pq1Module, y91 y91Module, l31 l31Module, u62 u62Module, t82 t82Module, yr2 yr2Module, ep2 ep2Module, go2 go2Module) {
    // Called from the constructor after b is set; every tp0 call below reads from this parent.
    tp0 parent = this.b;
    // d is shared by e here and by a0 further down.
    this.d = y74.b(new pt2(tp0.y0(parent), tp0.k0(parent)));
    e = new nt2(mt2Module, this.d);
    this.f = new su1(tp0.y0(parent));
    this.g = y74.b(vu1.a());
    this.h = y74.b(new do1(tp0.y0(parent), this.f, tp0.h0(parent), fe1.a(), this.g));
    // Wraps the ep2 module; it is cast to z74 for j and also given to m0.
    this.i = a84.b(ep2Module);
    this.j = y74.b(new uo1(this.h, (z74) this.i));
    this.k = y74.b(new fo1(this.j, iv2.a()));
    this.l = new s31(l31Module);
    // The casts to s31 hold because l was just assigned a new s31.
    this.m = y74.b(new qu1((s31) this.l));
    this.n = y74.b(new wp1(tp0.V(parent), tp0.k0(parent), (s31) this.l, this.m, he1.a()));
    this.o = y74.b(new mp1(this.n, tp0.V(parent)));
    this.p = y74.b(new wu1(this.g));
    this.q = y74.b(new lz1(this.p, tp0.G0(parent), tp0.k0(parent)));
    r = y74.b(new op1(this.o, iv2.a(), this.q));
    this.s = y74.b(new ar1(tp0.W(parent), tp0.L(parent)));
    this.t = new rq1(pq1Module, this.s, iv2.a());
    this.u = new fa1(y91Module);
    v = y74.b(new ts1(tp0.D0(parent), (s31) this.l, this.m));
    w = new ss1(v, iv2.a());
    x = y74.b(lo1.a());
    this.y = y74.b(no1.a());
    // Two entries keyed by the iw2 values SIGNALS and RENDERER, matching the size 2; the map is
    // cast back to d84 when passed to hp1.
    c84 zBuilder = d84.b(2);
    zBuilder.b(iw2.SIGNALS, x);
    zBuilder.b(iw2.RENDERER, this.y);
    this.z = zBuilder.c();
    A = new hp1(this.h, (d84) this.z);
    B = y74.b(new oo1(iv2.a(), A));
    // Two b calls and no a calls match l84.a(2, 0); C becomes part of D.
    j84 cBuilder = l84.a(2, 0);
    cBuilder.b(sp1.a());
    cBuilder.b(up1.a());
    C = cBuilder.c();
    D = y74.b(new eq1(this.n, (l84) C, tp0.x0(this.b)));
    // One b call matches l84.a(1, 0); E is combined with p to form F.
    j84 eBuilder = l84.a(1, 0);
    eBuilder.b(pz1.a());
    E = eBuilder.c();
    F = y74.b(new tz1((l84) E, this.p));
    G = y74.b(new qp1(D, iv2.a(), F));
    H = new yq1(pq1Module, this.s, iv2.a());
    I = y74.b(h02.a());
    J = new yz1(tp0.y0(parent));
    K = new c02((yz1) J, tp0.q0(parent));
    L = new k02((c02) K, tp0.H(parent));
    M = new s02(I, (k02) L);
    N = y74.b(new wz1((s02) M, iv2.a()));
    // Two a calls (B, H) and two b calls (G, N) match l84.a(2, 2). O feeds P, and P feeds Q.
    j84 oBuilder = l84.a(2, 2);
    oBuilder.a(B);
    oBuilder.b(G);
    oBuilder.a(H);
    oBuilder.b(N);
    O = oBuilder.c();
    P = new rw2((l84) O);
    Q = y74.b(new qw2(iv2.a(), tp0.c0(parent), P));
    // R is built from the l31 module and reused widely, by S, T, U, g0, z0 and G0 here and by
    // several constructor fields.
    R = y74.b(new n31(l31Module, tp0.y0(parent)));
    S = new mu1(R);
    T = y74.b(new ru1(R, (mu1) S));
    U = y74.b(new ku1(Q, R));
    V = new ge2(iv2.a());
    W = new oe2((ge2) V, tp0.c0(parent));
    X = y74.b(new a11(tp0.x0(parent), tp0.k0(parent), this.l));
    Y = y74.b(new e11(tp0.x0(parent), X));
    Z = new q31(l31Module, Y);
    a0 = new kd2(tp0.y0(parent), Z, tp0.g0(parent), Y, this.d, this.l, this.n, tp0.I(parent));
    b0 = new ic2(tp0.O(parent), this.l, tp0.y0(parent), tp0.v0(parent));
    c0 = new vb2(tp0.x0(parent), this.l);
    // The single-element collection d0 is shared by e0 and h0.
    j84 d0Builder = l84.a(1, 0);
    d0Builder.b(he1.a());
    this.d0 = d0Builder.c();
    e0 = new kg2(iv2.a(), tp0.y0(parent), this.d0);
    f0 = new sc2(iv2.a(), tp0.X(parent), tp0.J(parent), tp0.K(parent));
    g0 = new xe2(R, iv2.a());
    h0 = new lc2(this.d0);
    i0 = new o31(l31Module);
    j0 = new rg2((o31) i0);
    k0 = new te2(tp0.y0(parent), iv2.a());
    l0 = new og2(S, T, tp0.y0(parent));
    m0 = new zh2(this.i);
    n0 = new wc2(iv2.a(), this.l, tp0.h0(parent), tp0.k0(parent));
    o0 = new sd2(iv2.a(), tp0.y0(parent));
    p0 = y74.b(new ju1(tp0.B0(parent), tp0.y0(parent), iv2.a()));
    q0 = new ec2(p0, iv2.a());
    r0 = new wh2(iv2.a(), tp0.y0(parent), tp0.h0(parent), tp0.C0(parent));
    s0 = new si2(iv2.a(), tp0.y0(parent));
    t0 = new sf2(iv2.a());
    u0 = new sh2(tp0.d0(parent), iv2.a(), tp0.y0(parent));
    v0 = new bf2(iv2.a());
    w0 = new vf2(tp0.J0(parent));
    x0 = new ad2(iv2.a(), tp0.v0(parent));
    // Assigned before z0 reads it, and the constructor later passes it to z1.
    this.y0 = y74.b(new e92(tp0.X(parent)));
    z0 = new ih2(iv2.a(), tp0.c0(parent), he1.a(), tp0.j0(parent), R, this.l, this.y0, tp0.X(parent), tp0.a0(parent));
    A0 = new di2(iv2.a(), tp0.y0(parent));
    B0 = a84.b(go2Module);
    C0 = new zd2((z74) B0);
    D0 = new yg2(this.g, this.m);
    E0 = new ke2(iv2.a(), tp0.R(parent), this.l, he1.a());
    F0 = new of2(iv2.a(), tp0.D0(parent));
    G0 = new oh2(iv2.a(), tp0.c0(parent), he1.a(), R, this.l, tp0.L(parent));
    H0 = new gf2(iv2.a(), this.l);
    I0 = new hd2(tp0.y0(parent), tp0.v0(parent), tp0.c0(parent), iv2.a());
    J0 = new zb2(iv2.a(), this.l, tp0.T(parent));
    K0 = new mb2(tp0.y0(parent));
    L0 = new vg2(tp0.y0(parent), iv2.a(), this.l, tp0.h0(parent));
    M0 = new od2(iv2.a());
    N0 = new p22(tp0.y0(parent));
    O0 = new yi2(tp0.H(parent), tp0.y0(parent), iv2.a(), tp0.c0(parent), N0, this.l);
    // One a call (W) and thirty-seven b calls match l84.a(37, 1). Two of the b entries come
    // straight from the parent, through tp0.O and tp0.N, rather than from fields.
    j84 upperP0Builder = l84.a(37, 1);
    upperP0Builder.a(W);
    upperP0Builder.b(a0);
    upperP0Builder.b(b0);
    upperP0Builder.b(c0);
    upperP0Builder.b(e0);
    upperP0Builder.b(f0);
    upperP0Builder.b(g0);
    upperP0Builder.b(h0);
    upperP0Builder.b(j0);
    upperP0Builder.b(k0);
    upperP0Builder.b(l0);
    upperP0Builder.b(m0);
    upperP0Builder.b(n0);
    upperP0Builder.b(o0);
    upperP0Builder.b(q0);
    upperP0Builder.b(r0);
    upperP0Builder.b(tp0.O(this.b));
    upperP0Builder.b(s0);
    upperP0Builder.b(tp0.N(this.b));
    upperP0Builder.b(t0);
    upperP0Builder.b(u0);
    upperP0Builder.b(v0);
    upperP0Builder.b(w0);
    upperP0Builder.b(x0);
    upperP0Builder.b(z0);
    upperP0Builder.b(A0);
    upperP0Builder.b(C0);
    upperP0Builder.b(D0);
    upperP0Builder.b(E0);
    upperP0Builder.b(F0);
    upperP0Builder.b(G0);
    upperP0Builder.b(H0);
    upperP0Builder.b(I0);
    upperP0Builder.b(J0);
    upperP0Builder.b(K0);
    upperP0Builder.b(L0);
    upperP0Builder.b(M0);
    upperP0Builder.b(O0);
    P0 = upperP0Builder.c();
    // Q0 is returned unresolved by accessor O and resolved by d(). The constructor also passes it
    // into c1, D1, e2, z2 and S1.
    Q0 = y74.b(new ey2(tp0.z0(parent)));
    R0 = new ki2(tp0.y0(parent), iv2.a(), P0, Q0, tp0.U(parent));
    S0 = y74.b(new p11(tp0.x0(parent), tp0.I(parent), this.l, this.m));
    T0 = y74.b(new c11(S0));
    // One a call (T0) matches l84.a(0, 1); the result is cast to l84 for V0.
    j84 upperU0Builder = l84.a(0, 1);
    upperU0Builder.a(T0);
    U0 = upperU0Builder.c();
    V0 = y74.b(new r91((l84) U0));
    // W0 draws on many earlier fields (Q, S, f, T, U, g, R0, l, V0), so it has to come after all
    // of them. Both X0 and the constructor's A2 consume it.
    W0 = new g31(Q, tp0.h0(parent), S, this.f, pu1.a(), T, U, tp0.H(parent), this.g, R0, this.l, V0);
    X0 = new p02(tp0.y0(parent), W0, I, K, tp0.H(parent));
    // The last field assigned here; the constructor reads Y0 for Z0 and c3, so A must finish
    // before those lines run.
    Y0 = y74.b(new e02((p02) X0, tp0.H(parent)));
  }

  /**
   * Returns the y91 module stored by the constructor.
   */
  static y91 B(jr0 component) {
    return component.a;
  }

  /**
   * Resolves v, casts the result to ps1, and pairs it with ch0.a in a new xb1. h84.b is applied to
   * ch0.a before the xb1 is built.
   */
  static xb1 access$2700(jr0 component) {
    ps1 instance = (ps1) component.v.y();
    vf3 dependency = ch0.a;
    h84.b(dependency);
    return new xb1(instance, dependency);
  }

  /**
   * Each static accessor from here on returns one stored field unchanged, without calling y(), so
   * the caller decides when to resolve it.
   */
  static n84 D(jr0 component) {
    return component.m3;
  }

  static n84 E(jr0 component) {
    return component.g3;
  }

  static n84 F(jr0 component) {
    return component.E2;
  }

  static n84 G(jr0 component) {
    return component.B2;
  }

  static n84 H(jr0 component) {
    return component.Z2;
  }

  static n84 I(jr0 component) {
    return component.Q2;
  }

  static n84 J(jr0 component) {
    return component.L2;
  }

  static n84 K(jr0 component) {
    return component.O2;
  }

  static n84 L(jr0 component) {
    return component.D2;
  }

  static n84 M(jr0 component) {
    return component.J2;
  }

  static n84 N(jr0 component) {
    return component.V2;
  }

  /**
   * Returns Q0 unresolved; d() returns its resolved value instead.
   */
  static n84 O(jr0 component) {
    return component.Q0;
  }

  static n84 P(jr0 component) {
    return component.D1;
  }

  static n84 Q(jr0 component) {
    return component.H2;
  }

  static n84 R(jr0 component) {
    return component.C2;
  }

  static n84 S(jr0 component) {
    return component.b3;
  }

  static n84 T(jr0 component) {
    return component.h3;
  }

  static n84 U(jr0 component) {
    return component.W2;
  }

  static n84 V(jr0 component) {
    return component.o3;
  }

  static n84 W(jr0 component) {
    return component.s1;
  }

  static n84 e(jr0 component) {
    return component.P2;
  }

  static n84 f(jr0 component) {
    return component.K2;
  }

  static n84 g(jr0 component) {
    return component.X2;
  }

  static n84 h(jr0 component) {
    return component.R;
  }

  static n84 i(jr0 component) {
    return component.Y2;
  }

  static n84 j(jr0 component) {
    return component.R2;
  }

  static n84 k(jr0 component) {
    return component.j3;
  }

  static n84 l(jr0 component) {
    return component.M2;
  }

  static n84 m(jr0 component) {
    return component.F2;
  }

  static n84 n(jr0 component) {
    return component.a3;
  }

  static n84 o(jr0 component) {
    return component.N2;
  }

  static n84 p(jr0 component) {
    return component.U2;
  }

  static n84 q(jr0 component) {
    return component.m;
  }

  static n84 r(jr0 component) {
    return component.S2;
  }

  static n84 s(jr0 component) {
    return component.c3;
  }

  static n84 t(jr0 component) {
    return component.n3;
  }

  static n84 u(jr0 component) {
    return component.T2;
  }

  static n84 v(jr0 component) {
    return component.I2;
  }

  static n84 w(jr0 component) {
    return component.g;
  }

  static n84 x(jr0 component) {
    return component.l;
  }

  static n84 y(jr0 component) {
    return component.i3;
  }

  static n84 z(jr0 component) {
    return component.w1;
  }

  @Override
  public final q01 a() {
    // Resolves A2 and casts the result to q01.
    return (q01) A2.y();
  }

  @Override
  public final e41 b() {
    return (e41) b1.y();
  }

  @Override
  public final ad1 c(yz0 yz0Module, ed1 ed1Module) {
    // Each call creates a new er0 from the parent b, this component c, the two module arguments
    // and null.
    return new er0(b, c, yz0Module, ed1Module, null);
  }

  @Override
  public final dy2 d() {
    // Resolves Q0 and casts the result to dy2, the same field accessor O returns unresolved.
    return (dy2) Q0.y();
  }
}
