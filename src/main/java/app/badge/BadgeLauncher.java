/*
 * Defines how a launcher-specific badge setter reports which handlers it covers and sets the app
 * icon's count, throwing ShortcutBadgeException on failure.
 */
package app.badge;

import android.content.ComponentName;
import android.content.Context;

import com.onesignal.shortcutbadger.ShortcutBadgeException;

import java.util.List;

public interface BadgeLauncher {

    public List getBadgeHandlers();

    public void setBadgeCount(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException;
}
