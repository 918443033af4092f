// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served. Only the
// members the project calls.
package com.bytedance.sdk.openadsdk.core;

import android.net.Uri;

/** Something that opens the URIs it accepts. */
public interface UriHandler {
    boolean canHandle(Uri uri);

    void handle(Uri uri);
}
