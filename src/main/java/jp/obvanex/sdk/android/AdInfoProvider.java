/*
 * Declares settings, app and game ids, title, version, size, orientation and cache-file lookup,
 * plus applyConfig, which accepts a JSONObject.
 */
package jp.obvanex.sdk.android;

import java.io.File;

import org.json.JSONObject;

interface AdInfoProvider {
    AdSettings getSettings();
    String getGameId();
    String getAppId();

    String getTitle();

    String getVersion();

    int getWidth();

    int getHeight();

    File getCacheFile(String filename);

    void applyConfig(JSONObject json);

    int getOrientation();
}
