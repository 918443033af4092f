/*
 * Builds and holds a graph of n84 objects for one scope under a parent tp0, each created from
 * modules passed to the constructor, from the parent's static accessors, or from n84 fields
 * assigned earlier. The constructor stores the parent and four modules, calls N to assign the
 * first tier (request state, config, signal sources), then assigns the final fields: listener
 * sets, string-keyed handler and renderer maps, and network and fallback loaders. Static accessors
 * hand single fields to other classes in the package; the overrides resolve top-level objects
 * through y() or create child components. Each factory receives field values when it is
 * constructed, so a field must be assigned before any line that reads it.
 */
package com.google.android.gms.internal.ads;

import java.util.Set;

/**
 * Overrides six by0 methods, a through f, at the end. Every non-final n84 field is assigned inside
 * N; the final ones from c1 onward are assigned once in the constructor after N returns.
 */
final class kq0 extends by0 {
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
    private n84 Z0;
    private n84 a0;
    private n84 a1;
    private n84 b0;
    private n84 b1;
    private n84 c0;
    private n84 d0;
    private n84 e0;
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
    private n84 v;
    private n84 v0;
    private n84 w;
    private n84 w0;
    private n84 x;
    private n84 x0;
    /**
     * Unlike the other n84 fields, y is not private. It is read by access$2700 and passed to the
     * ts1-based factories ss1, rs1 and qs1.
     */
    n84 y;
    private n84 y0;
    private n84 z;
    private n84 z0;
    /**
     * f always refers to this instance. Methods a and b pass it to the child components fq0 and
     * sq0 together with the parent.
     */
    private final kq0 f = this;
    /**
     * e is the parent component. N and the constructor read most shared dependencies through tp0's
     * static accessors with e as the argument, so e must be set before N runs.
     */
    private final tp0 e;
    private final pq1 a;
    private final y91 b;
    /**
     * b, c and d keep the adListener, config and event modules so that the static accessors P, O
     * and R can return them after construction.
     */
    private final l31 c;
    private final se1 d;
    /**
     * c1 through E3 are assigned in the constructor in dependency order. Several feed later
     * factories (c1 into p02 and s01, d2 into s01), and many are exposed by the static accessors
     * below.
     */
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
    private final n84 p3;
    private final n84 q3;
    private final n84 r3;
    private final n84 s3;
    private final n84 t3;
    private final n84 u3;
    private final n84 v3;
    private final n84 w3;
    private final n84 x3;
    private final n84 y3;
    private final n84 z3;
    private final n84 A3;
    private final n84 B3;
    private final n84 C3;
    private final n84 D3;
    private final n84 E3;

    /**
     * The order inside is fixed: parent and modules first, then N, then the final fields, each
     * built only from values already assigned above it.
     */
    kq0(tp0 parent, ax0 adModule, se1 eventModule, t01 listenerModule, mt2 trackingModule, q21 cacheModule, pq1 signalModule, y91 adListenerModule, l31 configModule, u62 loaderModule, t82 rendererModule, zy0 bannerModule, yr2 extraModule, ep2 requestInstance, go2 signalInstance, jq0 marker) {
        // N reads this.e into its locals parent, signalParent and platformParent. Assigning e
        // after calling N would hand null to every tp0 accessor there.
        this.e = parent;
        this.a = signalModule;
        this.b = adListenerModule;
        this.c = configModule;
        this.d = eventModule;
        // Assigns g through b1. The very next statement reads T, V, W, X, X0 and b1, which would
        // still be null without this call.
        N(adModule, eventModule, listenerModule, trackingModule, cacheModule, signalModule, adListenerModule, configModule, loaderModule, rendererModule, bannerModule, null, requestInstance, signalInstance);
        // The root factory mixes parent values (tp0.h0, tp0.H) with fields from N. It is stored
        // unwrapped in c1 and reused by p02 below and by s01 later.
        g31 rootFactory = new g31(T, tp0.h0(parent), V, this.i, pu1.a(), W, X, tp0.H(parent), this.j, X0, this.o, this.b1);
        this.c1 = rootFactory;
        p02 signalsFactory = new p02(tp0.y0(parent), this.c1, L, N, tp0.H(parent));
        this.d1 = signalsFactory;
        e02 signalsSourceFactory = new e02(signalsFactory, tp0.H(parent));
        // e1 wraps e02 with y74.b. It is shared by uz1 here and by vz1 for j3, so both read the
        // same e1 field.
        this.e1 = y74.b(signalsSourceFactory);
        uz1 signalsTaskFactory = new uz1(this.e1, iv2.a());
        this.f1 = y74.b(signalsTaskFactory);
        // The two counts match the calls that follow: five entries added with b (h, n, u, z, f1)
        // and two with a (w, x). This pairing holds for every l84.a call in this class.
        j84 listenerSetBuilder = l84.a(5, 2);
        listenerSetBuilder.b(h);
        listenerSetBuilder.b(this.n);
        listenerSetBuilder.b(this.u);
        listenerSetBuilder.a(w);
        listenerSetBuilder.a(x);
        listenerSetBuilder.b(z);
        listenerSetBuilder.b(this.f1);
        l84 listenerSet = listenerSetBuilder.c();
        this.g1 = listenerSet;
        // z91 takes the module plus the seven-entry set. h1 is what e() resolves, and m42 and t62
        // also receive it.
        z91 listenerHubFactory = new z91(adListenerModule, listenerSet);
        this.h1 = y74.b(listenerHubFactory);
        kv1 requestFactory = new kv1(tp0.L(parent), tp0.y0(parent), tp0.h0(parent), this.o, iv2.a(), hy0.a(), W0, this.q);
        this.i1 = requestFactory;
        mu0 npaHandlerFactory = new mu0(tp0.M(parent));
        this.j1 = npaHandlerFactory;
        cu0 inspectorServerDataFactory = new cu0(tp0.D0(parent));
        this.k1 = inspectorServerDataFactory;
        // d84.b is given the entry count: two handlers here, nine in the next map and seven in the
        // renderer map, each matching the b calls made before c().
        c84 earlyHandlerMapBuilder = d84.b(2);
        // Handlers are keyed by string name. pt0 in w1 combines this two-entry map with the
        // nine-entry map built next.
        earlyHandlerMapBuilder.b("setAppMeasurementNPA", npaHandlerFactory);
        earlyHandlerMapBuilder.b("setInspectorServerData", inspectorServerDataFactory);
        this.l1 = earlyHandlerMapBuilder.c();
        ou0 cookieHandlerFactory = new ou0(U);
        this.m1 = cookieHandlerFactory;
        ju0 renderInBrowserFactory = new ju0(tp0.J0(parent));
        this.n1 = renderInBrowserFactory;
        tt0 contentUrlOptOutFactory = new tt0(tp0.H(parent));
        this.o1 = y74.b(contentUrlOptOutFactory);
        vt0 contentVerticalOptOutFactory = new vt0(tp0.H(parent));
        this.p1 = contentVerticalOptOutFactory;
        hu0 consentConfigFactory = new hu0(tp0.y0(parent));
        this.q1 = consentConfigFactory;
        xt0 inspectorGestureFactory = new xt0(tp0.D0(parent));
        this.r1 = inspectorGestureFactory;
        qu0 testModeFactory = new qu0(tp0.D0(parent));
        this.s1 = testModeFactory;
        // t1 is built with m84.a around fu0.a() instead of a constructor call. It is stored so the
        // map below can register that same object under "setPrivacyPreservingApiConsent".
        this.t1 = m84.a(fu0.a());
        au0 topicsApiFactory = new au0(T0);
        this.u1 = topicsApiFactory;
        c84 handlerMapBuilder = d84.b(9);
        handlerMapBuilder.b("setCookie", cookieHandlerFactory);
        handlerMapBuilder.b("setRenderInBrowser", renderInBrowserFactory);
        handlerMapBuilder.b("contentUrlOptedOutSetting", this.o1);
        handlerMapBuilder.b("contentVerticalOptedOutSetting", contentVerticalOptOutFactory);
        handlerMapBuilder.b("setAppMeasurementConsentConfig", consentConfigFactory);
        handlerMapBuilder.b("setInspectorGesture", inspectorGestureFactory);
        handlerMapBuilder.b("setTestMode", testModeFactory);
        handlerMapBuilder.b("setPrivacyPreservingApiConsent", this.t1);
        handlerMapBuilder.b("invokeGetTopicsApiWithRecordObservation", topicsApiFactory);
        this.v1 = handlerMapBuilder.c();
        // w1 holds pt0 over both maps, l1 first and v1 second, and is passed to s01 as its fourth
        // argument.
        this.w1 = new pt0(this.l1, this.v1);
        p62 loaderParamsFactory = new p62(tp0.Y(parent), tp0.Q(parent), tp0.U(parent), tp0.G0(parent));
        this.x1 = loaderParamsFactory;
        m31 configValueFactory = new m31(configModule, this.p);
        // y1 wraps m31, which reads p from N. It feeds v62, f62, t62 and s01, and static accessor
        // k returns it.
        this.y1 = y74.b(configValueFactory);
        v62 loaderFactory = new v62(loaderModule, tp0.x0(parent), loaderParamsFactory, this.y1, tp0.l0(parent));
        this.z1 = y74.b(loaderFactory);
        r31 configPartFactory = new r31(configModule);
        this.A1 = configPartFactory;
        this.B1 = y74.b(cs2.a());
        ty2 monitorFactory = new ty2(this.z1, tp0.h0(parent), this.g0, tp0.g0(parent), U, this.A1, this.B1, tp0.x0(parent), tp0.B0(parent));
        this.C1 = y74.b(monitorFactory);
        // D1 wraps this component itself through a84.a so that d42, s32, m42, x32 and o82 can
        // reach it. It must be assigned before those constructors run.
        this.D1 = a84.a(this);
        d42 delegateFactory = new d42(U, this.D1);
        this.E1 = delegateFactory;
        z72 fallbackFactory = new z72(E0, tp0.X(parent));
        this.F1 = fallbackFactory;
        iy0 rtbRendererFactory = new iy0(T, tp0.F0(parent), delegateFactory, fallbackFactory);
        this.G1 = rtbRendererFactory;
        xt_2 rtbAdapterFactory = new xt_2(tp0.y0(parent), tp0.c0(parent), tp0.A0(parent), W0);
        this.H1 = y74.b(rtbAdapterFactory);
        cz0 bannerViewFactory = new cz0(bannerModule);
        this.I1 = bannerViewFactory;
        xs0 adapterSource = ws0.a();
        fn1 adapterLoaderFactory = new fn1(adapterSource, U, tp0.B0(parent), this.H1, tp0.h0(parent), tp0.u0(parent), this.k, bannerViewFactory, tp0.r0(parent));
        this.J1 = y74.b(adapterLoaderFactory);
        v21 cacheEntryFactory = new v21(U, tp0.h0(parent), this.o);
        this.K1 = y74.b(cacheEntryFactory);
        s32 firstPartyLoaderFactory = new s32(this.D1, U, tp0.P(parent), this.J1, this.o, this.K1);
        this.L1 = firstPartyLoaderFactory;
        m42 firstPartyDelayRendererFactory = new m42(this.D1, firstPartyLoaderFactory, this.h1, tp0.c0(parent), iv2.a());
        this.M1 = firstPartyDelayRendererFactory;
        cy0 firstPartyRendererFactory = new cy0(this.o, firstPartyDelayRendererFactory, firstPartyLoaderFactory);
        this.N1 = firstPartyRendererFactory;
        jy0 switcherInputFactory = new jy0(this.o);
        this.O1 = switcherInputFactory;
        t31 configRendererFactory = new t31(configModule);
        this.P1 = configRendererFactory;
        v82 rendererOptionsFactory = new v82(rendererModule);
        this.Q1 = rendererOptionsFactory;
        sa1 adListenerFactory = new sa1(adListenerModule);
        this.R1 = adListenerFactory;
        ue1 eventFactory = new ue1(eventModule);
        this.S1 = eventFactory;
        bz0 bannerSizeFactory = new bz0(bannerModule);
        this.T1 = y74.b(bannerSizeFactory);
        // f62 takes ten inputs, including a0 and y1 from earlier, the unwrapped I1 and T1, which
        // is wrapped with y74.b. It is the "RecursiveRendererBanner" entry and also the second
        // input of dy0.
        f62 recursiveRendererFactory = new f62(tp0.L(parent), configRendererFactory, rendererOptionsFactory, adListenerFactory, eventFactory, this.I1, this.a0, this.T1, this.z1, this.y1);
        this.U1 = recursiveRendererFactory;
        x32 thirdPartyLoaderFactory = new x32(U, this.D1, tp0.P(parent));
        this.V1 = thirdPartyLoaderFactory;
        g82 thirdPartyRendererFactory = new g82(T, tp0.F0(parent), tp0.H0(parent), thirdPartyLoaderFactory);
        this.W1 = thirdPartyRendererFactory;
        dy0 rendererSwitcherFactory = new dy0(this.O1, this.U1, thirdPartyRendererFactory);
        this.X1 = rendererSwitcherFactory;
        u82 customRendererOptionsFactory = new u82(rendererModule);
        this.Y1 = customRendererOptionsFactory;
        o82 customRendererFactory = new o82(U, this.D1, T, tp0.F0(parent), customRendererOptionsFactory);
        this.Z1 = customRendererFactory;
        // Renderer names map to their factories, and lz0 turns the map into b2, which c() resolves
        // and casts to kz0. A renderer added here needs its key string and a matching count in
        // d84.b.
        c84 rendererMapBuilder = d84.b(7);
        rendererMapBuilder.b("RtbRendererBanner", rtbRendererFactory);
        rendererMapBuilder.b("FirstPartyRendererBanner", firstPartyRendererFactory);
        rendererMapBuilder.b("RecursiveRendererSwitcher", rendererSwitcherFactory);
        rendererMapBuilder.b("ThirdPartyRendererBanner", thirdPartyRendererFactory);
        rendererMapBuilder.b("FirstPartyDelayBannerRenderer", this.M1);
        rendererMapBuilder.b("CustomRenderer", customRendererFactory);
        rendererMapBuilder.b("RecursiveRendererBanner", recursiveRendererFactory);
        this.a2 = rendererMapBuilder.c();
        lz0 rendererRegistryFactory = new lz0(this.a2);
        this.b2 = y74.b(rendererRegistryFactory);
        // y52 reads b2, z1 and C1, so it must follow all three. t62 then takes y52 as its last
        // argument.
        y52 adLoaderFactory = new y52(iv2.a(), tp0.c0(parent), this.b2, this.z1, this.C1);
        this.c2 = adLoaderFactory;
        t62 requestLoaderFactory = new t62(tp0.y0(parent), T, this.z1, this.h1, this.C1, tp0.l0(parent), this.b2, iv2.a(), tp0.c0(parent), this.y1, W0, adLoaderFactory);
        // s01 reads this field unqualified as d2, so it must be assigned here, before that call.
        this.d2 = requestLoaderFactory;
        z01 listenerHook = new z01(listenerModule, this.f0);
        this.e2 = listenerHook;
        ho1 requestHook = new ho1(this.m, iv2.a());
        this.f2 = y74.b(requestHook);
        // Two b entries and no a entries. n91 wraps the resulting set into h2, which s01 receives.
        j84 eventListenerSetBuilder = l84.a(2, 0);
        eventListenerSetBuilder.b(listenerHook);
        eventListenerSetBuilder.b(this.f2);
        l84 eventListenerSet = eventListenerSetBuilder.c();
        this.g2 = eventListenerSet;
        n91 eventListenerHubFactory = new n91(eventListenerSet);
        this.h2 = y74.b(eventListenerHubFactory);
        // i2 is an a84.b wrapper over null and is passed to s01 as its seventh argument.
        this.i2 = a84.b(null);
        wv1 networkConfigFactory = new wv1(tp0.y0(parent));
        this.j2 = networkConfigFactory;
        hz1 timingFactory = new hz1(tp0.E0(parent));
        this.k2 = timingFactory;
        // oy1 reads k2 (hz1 over tp0.E0), so k2 must exist first. k2 is shared with zy1 for the
        // secondary client.
        oy1 networkClientFactory = new oy1(tp0.y0(parent), iv2.a(), yo0.a(), tp0.f0(parent), this.k2, tp0.w0(parent), vo0.a(), tp0.z0(parent));
        this.l2 = networkClientFactory;
        rw1 networkLoaderFactory = new rw1(iv2.a(), this.j2, networkClientFactory, tp0.z0(parent), tp0.y0(parent), tp0.h0(parent));
        this.m2 = networkLoaderFactory;
        tu1 networkCacheFactory = new tu1(U);
        this.n2 = networkCacheFactory;
        fu1 networkRequestFactory = new fu1(mv2.a(), iv2.a(), networkCacheFactory, this.l2);
        this.o2 = networkRequestFactory;
        fv1 networkFactory = new fv1(tp0.y0(parent), this.o, networkRequestFactory, iv2.a(), tp0.c0(parent), L, W0);
        this.p2 = networkFactory;
        // g84.b(1) gives a one-entry map keyed "Network". cw1 combines it with the load listener
        // hub D2 to form E2.
        f84 sourceMapBuilder = g84.b(1);
        sourceMapBuilder.b("Network", networkFactory);
        this.q2 = sourceMapBuilder.c();
        y01 listenerRelay = new y01(listenerModule, this.f0);
        this.r2 = listenerRelay;
        jo1 requestRelay = new jo1(this.m, iv2.a());
        this.s2 = y74.b(requestRelay);
        p21 cacheListenerSourceFactory = new p21(tp0.y0(parent), this.o, tp0.h0(parent), tp0.H(parent), tp0.J(parent), tp0.z0(parent));
        this.t2 = y74.b(cacheListenerSourceFactory);
        r21 cacheListenerFactory = new r21(cacheModule, this.t2);
        this.u2 = y74.b(cacheListenerFactory);
        np1 signalListenerFactory = new np1(this.r, iv2.a(), this.t);
        this.v2 = y74.b(signalListenerFactory);
        uq1 signalHook = new uq1(signalModule, this.v, iv2.a());
        this.w2 = signalHook;
        oa1 adEventHook = new oa1(adListenerModule);
        this.x2 = adEventHook;
        rs1 scheduledListenerFactory = new rs1(this.y, iv2.a());
        this.y2 = scheduledListenerFactory;
        yv1 networkStatusFactory = new yv1(tp0.y0(parent), tp0.d0(parent));
        this.z2 = networkStatusFactory;
        lu1 networkStatusListenerFactory = new lu1(networkStatusFactory, iv2.a());
        this.A2 = y74.b(networkStatusListenerFactory);
        az0 bannerListenerFactory = new az0(bannerModule);
        this.B2 = y74.b(bannerListenerFactory);
        // Seven b entries (listenerRelay, s2, u2, v2, scheduledListenerFactory, A2, B2) and two a
        // entries (signalHook, adEventHook). a71 wraps the set into D2, which both cw1 and ox1
        // read.
        j84 loadListenerSetBuilder = l84.a(7, 2);
        loadListenerSetBuilder.b(listenerRelay);
        loadListenerSetBuilder.b(this.s2);
        loadListenerSetBuilder.b(this.u2);
        loadListenerSetBuilder.b(this.v2);
        loadListenerSetBuilder.a(signalHook);
        loadListenerSetBuilder.a(adEventHook);
        loadListenerSetBuilder.b(scheduledListenerFactory);
        loadListenerSetBuilder.b(this.A2);
        loadListenerSetBuilder.b(this.B2);
        l84 loadListenerSet = loadListenerSetBuilder.c();
        this.C2 = loadListenerSet;
        a71 loadListenerHubFactory = new a71(loadListenerSet);
        this.D2 = loadListenerHubFactory;
        cw1 networkSourceFactory = new cw1(this.q2, iv2.a(), loadListenerHubFactory);
        this.E2 = networkSourceFactory;
        // Two parallel chains follow: vx1 to cx1 to hx1 in H2, and sx1 with zy1 to ww1 to ox1 in
        // L2. s01 receives both as its last two arguments.
        vx1 fallbackConfigFactory = new vx1(tp0.y0(parent), tp0.c0(parent));
        this.F2 = fallbackConfigFactory;
        cx1 fallbackRequestFactory = new cx1(mv2.a(), iv2.a(), fallbackConfigFactory);
        this.G2 = fallbackRequestFactory;
        hx1 fallbackLoaderFactory = new hx1(iv2.a(), fallbackRequestFactory, T);
        this.H2 = fallbackLoaderFactory;
        sx1 secondaryConfigFactory = new sx1(tp0.y0(parent), tp0.c0(parent));
        this.I2 = secondaryConfigFactory;
        zy1 secondaryClientFactory = new zy1(tp0.y0(parent), tp0.o0(parent), tp0.n0(parent), vo0.a(), this.k2, iv2.a(), yo0.a());
        this.J2 = secondaryClientFactory;
        ww1 secondaryRequestFactory = new ww1(mv2.a(), iv2.a(), secondaryConfigFactory, secondaryClientFactory);
        this.K2 = secondaryRequestFactory;
        ox1 secondaryLoaderFactory = new ox1(loadListenerHubFactory, secondaryRequestFactory, T, this.o, tp0.h0(parent), tp0.z0(parent), W0, tp0.y0(parent), iv2.a());
        this.L2 = secondaryLoaderFactory;
        // s01 takes fourteen inputs gathered from both tiers, and M2 wraps it for d() to resolve
        // as q01. The arguments are positional, so swapping two n84 fields here still compiles but
        // wires them wrongly.
        s01 managerFactory = new s01(this.i1, this.o, T, this.w1, d2, this.h2, this.i2, networkLoaderFactory, this.c1, iv2.a(), networkSourceFactory, this.y1, fallbackLoaderFactory, secondaryLoaderFactory);
        this.M2 = y74.b(managerFactory);
        // From here on, most fields are single-module factories stored unwrapped for the static
        // accessors to return. U2, Y2, f3, g3, h3, i3, j3, o3 and C3 are the ones wrapped with
        // y74.b.
        sq1 signalRelay = new sq1(signalModule, this.v, iv2.a());
        this.N2 = signalRelay;
        aa1 adEventRelay = new aa1(adListenerModule);
        this.O2 = adEventRelay;
        v01 listenerSink = new v01(listenerModule, this.f0);
        this.P2 = listenerSink;
        qq1 signalSink = new qq1(signalModule, this.v, iv2.a());
        this.Q2 = signalSink;
        ia1 adEventSink = new ia1(adListenerModule);
        this.R2 = adEventSink;
        p31 configSink = new p31(configModule);
        this.S2 = configSink;
        u01 listenerReceiver = new u01(listenerModule, this.f0);
        this.T2 = listenerReceiver;
        eo1 requestSink = new eo1(this.m, iv2.a());
        this.U2 = y74.b(requestSink);
        wq1 signalReceiver = new wq1(signalModule, this.v, iv2.a());
        this.V2 = signalReceiver;
        ea1 adEventReceiver = new ea1(adListenerModule);
        this.W2 = adEventReceiver;
        w01 listenerSubscriber = new w01(listenerModule, this.f0);
        this.X2 = listenerSubscriber;
        go1 requestReceiver = new go1(this.m, iv2.a());
        this.Y2 = y74.b(requestReceiver);
        xq1 signalSubscriber = new xq1(signalModule, this.v, iv2.a());
        this.Z2 = signalSubscriber;
        ha1 adEventSubscriber = new ha1(adListenerModule);
        this.a3 = adEventSubscriber;
        na1 adEventNotifier = new na1(adListenerModule);
        this.b3 = adEventNotifier;
        ra1 adEventObserver = new ra1(adListenerModule);
        this.c3 = adEventObserver;
        ua1 adEventCallback = new ua1(adListenerModule);
        this.d3 = adEventCallback;
        qa1 adEventHandler = new qa1(adListenerModule);
        this.e3 = adEventHandler;
        x01 listenerNotifier = new x01(listenerModule, this.f0);
        this.f3 = y74.b(listenerNotifier);
        // b11 reads Y0 from N, the same p11 wrapper that c11 in N turns into Z0.
        b11 cacheNotifierFactory = new b11(this.Y0);
        this.g3 = y74.b(cacheNotifierFactory);
        io1 requestSubscriber = new io1(this.m, iv2.a());
        this.h3 = y74.b(requestSubscriber);
        pp1 signalWatcherFactory = new pp1(this.r, iv2.a(), this.t);
        this.i3 = y74.b(signalWatcherFactory);
        vz1 platformSignalsWatcher = new vz1(this.e1, iv2.a());
        this.j3 = y74.b(platformSignalsWatcher);
        ma1 adEventWatcher = new ma1(adListenerModule);
        this.k3 = adEventWatcher;
        vq1 signalNotifier = new vq1(signalModule, this.v, iv2.a());
        this.l3 = signalNotifier;
        pa1 adEventReporter = new pa1(adListenerModule);
        this.m3 = adEventReporter;
        // Zero b entries and two a entries (signalNotifier, adEventReporter). c91 over this set
        // becomes o3, which static accessor U returns.
        j84 signalSetBuilder = l84.a(0, 2);
        signalSetBuilder.a(signalNotifier);
        signalSetBuilder.a(adEventReporter);
        l84 signalSet = signalSetBuilder.c();
        this.n3 = signalSet;
        this.o3 = y74.b(new c91(signalSet));
        ca1 adEventTracker = new ca1(adListenerModule);
        this.p3 = adEventTracker;
        wa1 adEventMonitor = new wa1(adListenerModule);
        this.q3 = adEventMonitor;
        ga1 adEventDispatcher = new ga1(adListenerModule);
        this.r3 = adEventDispatcher;
        te1 eventHook = new te1(eventModule);
        this.s3 = eventHook;
        tq1 signalObserver = new tq1(signalModule, this.v, iv2.a());
        this.t3 = signalObserver;
        ja1 adEventForwarder = new ja1(adListenerModule);
        this.u3 = adEventForwarder;
        ba1 adEventConsumer = new ba1(adListenerModule);
        this.v3 = adEventConsumer;
        va1 adEventBridge = new va1(adListenerModule);
        this.w3 = adEventBridge;
        ka1 adEventChannel = new ka1(adListenerModule);
        this.x3 = adEventChannel;
        qs1 scheduledHook = new qs1(this.y, iv2.a());
        this.y3 = scheduledHook;
        ve1 eventRelay = new ve1(eventModule);
        this.z3 = eventRelay;
        la1 adEventEmitter = new la1(adListenerModule);
        this.A3 = adEventEmitter;
        // A single a entry. a61 over this set becomes C3, which static accessor T returns.
        j84 emitterSetBuilder = l84.a(0, 1);
        emitterSetBuilder.a(adEventEmitter);
        l84 emitterSet = emitterSetBuilder.c();
        this.B3 = emitterSet;
        this.C3 = y74.b(new a61(emitterSet));
        ta1 adEventProbe = new ta1(adListenerModule);
        this.D3 = adEventProbe;
        da1 adEventTap = new da1(adListenerModule);
        this.E3 = adEventTap;
    }

    // Creates the providers the constructor's bindings are built on.
    private final void N(ax0 adModule, se1 eventModule, t01 listenerModule, mt2 trackingModule, q21 cacheModule, pq1 signalModule, y91 adListenerModule, l31 configModule, u62 loaderModule, t82 rendererModule, zy0 bannerModule, yr2 extraModule, ep2 requestInstance, go2 signalInstance) {
        // parent is this.e, read once. signalParent and platformParent below hold the same
        // reference.
        tp0 parent = this.e;
        // g feeds nt2 here and kd2 in h0 later; both read the same field.
        g = y74.b(new pt2(tp0.y0(parent), tp0.k0(parent)));
        h = new nt2(trackingModule, this.g);
        this.i = new su1(tp0.y0(parent));
        // These locals only alias fields that were just assigned. They hold the same references
        // and keep the later calls shorter.
        n84 stateFactory = this.i;
        this.j = y74.b(vu1.a());
        n84 clockProvider = this.j;
        this.k = y74.b(new do1(tp0.y0(parent), stateFactory, tp0.h0(parent), fy0.a(), clockProvider));
        // l wraps the requestInstance passed in. m combines it with k, and zh2 in s0 reads l as
        // well.
        this.l = a84.b(requestInstance);
        n84 loaderProvider = this.k;
        n84 requestProvider = this.l;
        this.m = y74.b(new uo1(loaderProvider, requestProvider));
        // u needs r and t, r needs q, q needs o and p, and t needs s. Reordering these lines would
        // pass null to a constructor.
        this.n = y74.b(new fo1(this.m, iv2.a()));
        // o is the unwrapped s31 over configModule and is the most widely read field in this
        // class. Static accessor K returns it.
        s31 configFactory = new s31(configModule);
        this.o = configFactory;
        qu1 configOptionsFactory = new qu1(configFactory);
        this.p = y74.b(configOptionsFactory);
        this.q = y74.b(new wp1(tp0.V(parent), tp0.k0(parent), configFactory, this.p, hy0.a()));
        this.r = y74.b(new mp1(this.q, tp0.V(parent)));
        this.s = y74.b(new wu1(clockProvider));
        this.t = y74.b(new lz1(this.s, tp0.G0(parent), tp0.k0(parent)));
        this.u = y74.b(new op1(this.r, iv2.a(), this.t));
        tp0 signalParent = this.e;
        this.v = y74.b(new ar1(tp0.W(signalParent), tp0.L(signalParent)));
        this.w = new rq1(signalModule, this.v, iv2.a());
        this.x = new fa1(adListenerModule);
        this.y = y74.b(new ts1(tp0.D0(parent), configFactory, this.p));
        this.z = new ss1(this.y, iv2.a());
        this.A = y74.b(lo1.a());
        this.B = y74.b(no1.a());
        // The stages iw2.SIGNALS and iw2.RENDERER map to A and B. hp1 combines this map with k,
        // and oo1 wraps the result into E.
        c84 stageMapBuilder = d84.b(2);
        stageMapBuilder.b(iw2.SIGNALS, this.A);
        stageMapBuilder.b(iw2.RENDERER, this.B);
        this.C = stageMapBuilder.c();
        this.D = new hp1(this.k, this.C);
        this.E = y74.b(new oo1(iv2.a(), this.D));
        j84 stageSetBuilder = l84.a(2, 0);
        stageSetBuilder.b(sp1.a());
        stageSetBuilder.b(up1.a());
        this.F = stageSetBuilder.c();
        // eq1 reads tp0.x0 through this.e directly rather than through the parent local; both are
        // the same object.
        this.G = y74.b(new eq1(this.q, this.F, tp0.x0(this.e)));
        j84 extraSetBuilder = l84.a(1, 0);
        extraSetBuilder.b(pz1.a());
        l84 extraSet = extraSetBuilder.c();
        this.H = extraSet;
        this.I = y74.b(new tz1(extraSet, this.s));
        this.J = y74.b(new qp1(this.G, iv2.a(), this.I));
        this.K = new yq1(signalModule, this.v, iv2.a());
        this.L = y74.b(h02.a());
        tp0 platformParent = this.e;
        yz1 platformContext = new yz1(tp0.y0(platformParent));
        this.M = platformContext;
        c02 platformState = new c02(platformContext, tp0.q0(platformParent));
        this.N = platformState;
        k02 platformCheck = new k02(platformState, tp0.H(platformParent));
        this.O = platformCheck;
        s02 platformSignals = new s02(this.L, platformCheck);
        this.P = platformSignals;
        wz1 platformSignalsSource = new wz1(platformSignals, iv2.a());
        this.Q = y74.b(platformSignalsSource);
        // Two a entries (E, K) and two b entries (J, Q). rw2 and qw2 turn the set into T, which
        // the constructor's root, renderer, loader and fallback factories and s01 all read.
        j84 sourceSetBuilder = l84.a(2, 2);
        sourceSetBuilder.a(this.E);
        sourceSetBuilder.b(this.J);
        sourceSetBuilder.a(this.K);
        sourceSetBuilder.b(this.Q);
        l84 sourceSet = sourceSetBuilder.c();
        this.R = sourceSet;
        rw2 sourceSetFactory = new rw2(sourceSet);
        this.S = sourceSetFactory;
        qw2 sourceFactory = new qw2(iv2.a(), tp0.c0(parent), sourceSetFactory);
        this.T = y74.b(sourceFactory);
        // U wraps n31 over configModule and the parent's y0. mu1, ru1, ku1, many signal sources
        // and several constructor factories read it, and static accessor o returns it.
        n31 configHandlerFactory = new n31(configModule, tp0.y0(parent));
        this.U = y74.b(configHandlerFactory);
        mu1 handlerWrapperFactory = new mu1(this.U);
        this.V = handlerWrapperFactory;
        this.W = y74.b(new ru1(this.U, handlerWrapperFactory));
        n84 sourceProvider = this.T;
        this.X = y74.b(new ku1(sourceProvider, this.U));
        ge2 gateFactory = new ge2(iv2.a());
        this.Y = gateFactory;
        this.Z = new oe2(gateFactory, tp0.c0(parent));
        this.a0 = new bx0(adModule);
        this.b0 = new sb2(tp0.F0(parent), iv2.a(), tp0.y0(parent), this.o, this.a0);
        // c0 is a one-entry set holding hy0.a(). kf2, kg2 and lc2 all receive this same set.
        j84 defaultSetBuilder = l84.a(1, 0);
        defaultSetBuilder.b(hy0.a());
        l84 defaultSet = defaultSetBuilder.c();
        this.c0 = defaultSet;
        this.d0 = new kf2(iv2.a(), this.a0, this.U, defaultSet);
        // f0 wraps e11 over e0. q31 and kd2 read it here, as do the listenerModule factories in
        // the constructor: z01, y01, v01, u01, w01 and x01.
        this.e0 = y74.b(new a11(tp0.x0(parent), tp0.k0(parent), this.o));
        this.f0 = y74.b(new e11(tp0.x0(parent), this.e0));
        q31 configListenerFactory = new q31(configModule, this.f0);
        this.g0 = configListenerFactory;
        this.h0 = new kd2(tp0.y0(parent), configListenerFactory, tp0.g0(parent), this.f0, this.g, this.o, this.q, tp0.I(parent));
        this.i0 = new ic2(tp0.O(parent), this.o, tp0.y0(parent), tp0.v0(parent));
        this.j0 = new vb2(tp0.x0(parent), this.o);
        this.k0 = new kg2(iv2.a(), tp0.y0(parent), this.c0);
        this.l0 = new sc2(iv2.a(), tp0.X(parent), tp0.J(parent), tp0.K(parent));
        this.m0 = new xe2(this.U, iv2.a());
        this.n0 = new lc2(this.c0);
        o31 configStateFactory = new o31(configModule);
        this.o0 = configStateFactory;
        this.p0 = new rg2(configStateFactory);
        this.q0 = new te2(tp0.y0(parent), iv2.a());
        this.r0 = new og2(this.V, this.W, tp0.y0(parent));
        this.s0 = new zh2(this.l);
        this.t0 = new wc2(iv2.a(), this.o, tp0.h0(parent), tp0.k0(parent));
        this.u0 = new sd2(iv2.a(), tp0.y0(parent));
        this.v0 = y74.b(new ju1(tp0.B0(parent), tp0.y0(parent), iv2.a()));
        this.w0 = new ec2(this.v0, iv2.a());
        this.x0 = new wh2(iv2.a(), tp0.y0(parent), tp0.h0(parent), tp0.C0(parent));
        this.y0 = new si2(iv2.a(), tp0.y0(parent));
        this.z0 = new sf2(iv2.a());
        this.A0 = new sh2(tp0.d0(parent), iv2.a(), tp0.y0(parent));
        this.B0 = new bf2(iv2.a());
        this.C0 = new vf2(tp0.J0(parent));
        this.D0 = new ad2(iv2.a(), tp0.v0(parent));
        // E0 wraps e92. ih2 reads it here, and z72 reads it in the constructor for the fallback.
        this.E0 = y74.b(new e92(tp0.X(parent)));
        this.F0 = new ih2(iv2.a(), tp0.c0(parent), hy0.a(), tp0.j0(parent), this.U, this.o, this.E0, tp0.X(parent), tp0.a0(parent));
        this.G0 = new di2(iv2.a(), tp0.y0(parent));
        // H0 wraps signalInstance through a84.b and reaches the signal set only through zd2 in I0.
        this.H0 = a84.b(signalInstance);
        this.I0 = new zd2(this.H0);
        this.J0 = new yg2(this.j, this.p);
        this.K0 = new ke2(iv2.a(), tp0.R(parent), this.o, hy0.a());
        this.L0 = new of2(iv2.a(), tp0.D0(parent));
        this.M0 = new oh2(iv2.a(), tp0.c0(parent), hy0.a(), this.U, this.o, tp0.L(parent));
        this.N0 = new gf2(iv2.a(), this.o);
        this.O0 = new hd2(tp0.y0(parent), tp0.v0(parent), tp0.c0(parent), iv2.a());
        this.P0 = new zb2(iv2.a(), this.o, tp0.T(parent));
        this.Q0 = new mb2(tp0.y0(parent));
        this.R0 = new vg2(tp0.y0(parent), iv2.a(), this.o, tp0.h0(parent));
        this.S0 = new od2(iv2.a());
        this.T0 = new p22(tp0.y0(parent));
        this.U0 = new yi2(tp0.H(parent), tp0.y0(parent), iv2.a(), tp0.c0(parent), this.T0, this.o);
        // Thirty-nine b entries and one a entry (Z). Some fields, such as T0 and H0, are not added
        // directly and reach the set only through U0 and I0.
        j84 signalSourceSetBuilder = l84.a(39, 1);
        signalSourceSetBuilder.a(this.Z);
        signalSourceSetBuilder.b(this.b0);
        signalSourceSetBuilder.b(this.d0);
        signalSourceSetBuilder.b(this.h0);
        signalSourceSetBuilder.b(this.i0);
        signalSourceSetBuilder.b(this.j0);
        signalSourceSetBuilder.b(this.k0);
        signalSourceSetBuilder.b(this.l0);
        signalSourceSetBuilder.b(this.m0);
        signalSourceSetBuilder.b(this.n0);
        signalSourceSetBuilder.b(this.p0);
        signalSourceSetBuilder.b(this.q0);
        signalSourceSetBuilder.b(this.r0);
        signalSourceSetBuilder.b(this.s0);
        signalSourceSetBuilder.b(this.t0);
        signalSourceSetBuilder.b(this.u0);
        signalSourceSetBuilder.b(this.w0);
        signalSourceSetBuilder.b(this.x0);
        // Two entries come straight from the parent (tp0.O and tp0.N) rather than from fields.
        // tp0.O also feeds ic2 in i0.
        signalSourceSetBuilder.b(tp0.O(this.e));
        signalSourceSetBuilder.b(this.y0);
        signalSourceSetBuilder.b(tp0.N(this.e));
        signalSourceSetBuilder.b(this.z0);
        signalSourceSetBuilder.b(this.A0);
        signalSourceSetBuilder.b(this.B0);
        signalSourceSetBuilder.b(this.C0);
        signalSourceSetBuilder.b(this.D0);
        signalSourceSetBuilder.b(this.F0);
        signalSourceSetBuilder.b(this.G0);
        signalSourceSetBuilder.b(this.I0);
        signalSourceSetBuilder.b(this.J0);
        signalSourceSetBuilder.b(this.K0);
        signalSourceSetBuilder.b(this.L0);
        signalSourceSetBuilder.b(this.M0);
        signalSourceSetBuilder.b(this.N0);
        signalSourceSetBuilder.b(this.O0);
        signalSourceSetBuilder.b(this.P0);
        signalSourceSetBuilder.b(this.Q0);
        signalSourceSetBuilder.b(this.R0);
        signalSourceSetBuilder.b(this.S0);
        signalSourceSetBuilder.b(this.U0);
        // ki2 reads V0 together with W0, and X0 then feeds the root factory g31.
        this.V0 = signalSourceSetBuilder.c();
        // W0 wraps ey2. Static accessor e0 returns it, f() resolves it as dy2, and ki2, kv1, xt_2,
        // fv1, ox1 and t62 all receive it.
        this.W0 = y74.b(new ey2(tp0.z0(parent)));
        this.X0 = new ki2(tp0.y0(parent), iv2.a(), this.V0, this.W0, tp0.U(parent));
        // Y0 wraps p11 over x0, I, o and p. c11 here and b11 in the constructor both read it.
        this.Y0 = y74.b(new p11(tp0.x0(parent), tp0.I(parent), this.o, this.p));
        this.Z0 = y74.b(new c11(this.Y0));
        j84 cacheSetBuilder = l84.a(0, 1);
        cacheSetBuilder.a(this.Z0);
        l84 cacheSet = cacheSetBuilder.c();
        this.a1 = cacheSet;
        // b1 wraps r91 over the one-entry cache set and is the last input of g31, so N must finish
        // before g31 is built.
        this.b1 = y74.b(new r91(cacheSet));
    }

    /**
     * Static accessors let other classes read private fields. Each one returns a stored reference
     * without resolving it, except access$2700 and S.
     */
    static l31 O(kq0 component) {
        return component.c;
    }

    static y91 P(kq0 component) {
        return component.b;
    }

    /**
     * Each call resolves y with y(), casts the result to ps1, checks ch0.a with h84.b, and returns
     * a fresh xb1 that pairs the two.
     */
    static xb1 access$2700(kq0 component) {
        ps1 source = (ps1) component.y.y();
        vf3 sharedValue = ch0.a;
        h84.b(sharedValue);
        return new xb1(source, sharedValue);
    }

    static se1 R(kq0 component) {
        return component.d;
    }

    /**
     * Resolves v with y(), casts it to zq1, then asks pq1.d for a Set built from it and ch0.a.
     * Both the shared value and the result go through h84.b before the return.
     */
    static Set S(kq0 component) {
        zq1 source = (zq1) component.v.y();
        vf3 sharedValue = ch0.a;
        h84.b(sharedValue);
        Set result = pq1.d(source, sharedValue);
        h84.b(result);
        return result;
    }

    /**
     * Method names reuse field letters without matching them: T returns C3, not field T. Java
     * keeps methods and fields in separate namespaces.
     */
    static n84 T(kq0 component) {
        return component.C3;
    }

    /**
     * Returns o3, the c91 wrapper over the two-entry set.
     */
    static n84 U(kq0 component) {
        return component.o3;
    }

    static n84 V(kq0 component) {
        return component.Q2;
    }

    static n84 W(kq0 component) {
        return component.N2;
    }

    static n84 X(kq0 component) {
        return component.t3;
    }

    static n84 Y(kq0 component) {
        return component.V2;
    }

    static n84 Z(kq0 component) {
        return component.Z2;
    }

    static n84 a0(kq0 component) {
        return component.T2;
    }

    static n84 b0(kq0 component) {
        return component.P2;
    }

    static n84 c0(kq0 component) {
        return component.X2;
    }

    static n84 d0(kq0 component) {
        return component.f3;
    }

    /**
     * Returns W0, the same n84 that f() resolves.
     */
    static n84 e0(kq0 component) {
        return component.W0;
    }

    static n84 f0(kq0 component) {
        return component.H1;
    }

    static n84 g0(kq0 component) {
        return component.O2;
    }

    static n84 h0(kq0 component) {
        return component.v3;
    }

    /**
     * Returns y3, the unwrapped qs1 over y.
     */
    static n84 g(kq0 component) {
        return component.y3;
    }

    static n84 h(kq0 component) {
        return component.p3;
    }

    static n84 i(kq0 component) {
        return component.g3;
    }

    static n84 j(kq0 component) {
        return component.E3;
    }

    static n84 k(kq0 component) {
        return component.y1;
    }

    static n84 l(kq0 component) {
        return component.U2;
    }

    static n84 m(kq0 component) {
        return component.Y2;
    }

    static n84 n(kq0 component) {
        return component.h3;
    }

    /**
     * Returns U, so callers share the n31 wrapper that N created.
     */
    static n84 o(kq0 component) {
        return component.U;
    }

    static n84 p(kq0 component) {
        return component.i3;
    }

    static n84 q(kq0 component) {
        return component.W2;
    }

    static n84 r(kq0 component) {
        return component.r3;
    }

    static n84 s(kq0 component) {
        return component.a3;
    }

    static n84 t(kq0 component) {
        return component.R2;
    }

    static n84 u(kq0 component) {
        return component.u3;
    }

    static n84 v(kq0 component) {
        return component.x3;
    }

    static n84 w(kq0 component) {
        return component.k3;
    }

    static n84 x(kq0 component) {
        return component.b3;
    }

    static n84 y(kq0 component) {
        return component.e3;
    }

    static n84 z(kq0 component) {
        return component.s3;
    }

    /**
     * Returns p, the qu1 wrapper over o.
     */
    static n84 A(kq0 component) {
        return component.p;
    }

    static n84 B(kq0 component) {
        return component.c3;
    }

    static n84 C(kq0 component) {
        return component.z3;
    }

    static n84 D(kq0 component) {
        return component.j3;
    }

    static n84 E(kq0 component) {
        return component.D3;
    }

    static n84 F(kq0 component) {
        return component.d3;
    }

    static n84 G(kq0 component) {
        return component.S2;
    }

    static n84 H(kq0 component) {
        return component.w3;
    }

    static n84 I(kq0 component) {
        return component.I1;
    }

    static n84 J(kq0 component) {
        return component.j;
    }

    static n84 K(kq0 component) {
        return component.o;
    }

    static n84 L(kq0 component) {
        return component.q3;
    }

    /**
     * Returns C1, the ty2 wrapper that y52 and t62 also receive.
     */
    static n84 M(kq0 component) {
        return component.C1;
    }

    /**
     * Each call creates a new fq0 bound to parent e and to this component f with the given
     * modules; the trailing null fills its last constructor slot.
     */
    @Override
    public final ex0 a(yz0 requestModule, kx0 viewModule) {
        return new fq0(this.e, this.f, requestModule, viewModule, null);
    }

    /**
     * Works like a, but builds sq0 with an oy0 output module in place of kx0.
     */
    @Override
    public final ny0 b(yz0 requestModule, oy0 outputModule) {
        return new sq0(this.e, this.f, requestModule, outputModule, null);
    }

    /**
     * Resolves b2, the lz0 registry over the seven renderer names, and casts the result to kz0.
     */
    @Override
    public final kz0 c() {
        return (kz0) this.b2.y();
    }

    /**
     * Resolves M2, built from s01 and its fourteen inputs, and casts the result to q01.
     */
    @Override
    public final q01 d() {
        return (q01) this.M2.y();
    }

    /**
     * Resolves h1, the z91 hub over the seven-entry listener set.
     */
    @Override
    public final e41 e() {
        return (e41) this.h1.y();
    }

    /**
     * Resolves W0, the same n84 that static accessor e0 returns.
     */
    @Override
    public final dy2 f() {
        return (dy2) this.W0.y();
    }
}
