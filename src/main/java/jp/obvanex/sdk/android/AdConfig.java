/*
 * Declares read access to an ad's id, its metadata object and that metadata as JSON.
 */
package jp.obvanex.sdk.android;

import org.json.JSONObject;

interface AdConfig {
    AdMetadata getMetadata();
    String getId();

    JSONObject getMetadataJson();
}
