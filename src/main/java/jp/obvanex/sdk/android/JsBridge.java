/*
 * Control surface for a script-driven view: URL, script execution, visibility, an Orientation
 * listener, title, alpha and keyed status values.
 */
package jp.obvanex.sdk.android;

interface JsBridge {
    void setUrl(String url);

    void runScript(String script);

    void setVisible(boolean visible);

    void setListener(Orientation listener);

    String getTitle();

    void setTitle(String title);

    void setAlpha(String ratio, boolean enabled, float X);

    int getStatus(String key);
}
