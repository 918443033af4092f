/*
 * Handles zv3 key formats for cs3. c() validates a format, b() parses one from bytes, and a()
 * builds a wv3 key with v set to 0, the format's R() value, and bytes from jq3.b(L()).
 */
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

final class bs3 extends uo3 {
    final cs3 b;

    bs3(cs3 manager, Class keyType) {
        super(keyType);
        b = manager;
    }

    @Override
    public final o24 a(o24 key) {
        zv3 keyProto = (zv3) key;
        vv3 builder = wv3.M();
        builder.v(0);
        builder.t(keyProto.R());
        byte[] keyBytes = jq3.b(keyProto.L());
        builder.s(d04.P(keyBytes, 0, keyBytes.length));
        return (wv3) builder.l();
    }

    @Override
    public final o24 b(d04 input) {
        return zv3.Q(input, w04.a());
    }

    @Override
    public final void c(o24 key) throws GeneralSecurityException {
        zv3 keyProto = (zv3) key;
        // A length of 15 fails with "key too short" while 16 passes. Only then is R() handed to
        // cs3.k, which may throw as well.
        if (keyProto.L() < 16) {
            throw new GeneralSecurityException("key too short");
        }
        cs3.k(keyProto.R());
    }
}
