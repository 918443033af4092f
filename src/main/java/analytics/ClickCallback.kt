package analytics

import app.model.AnalyticsEvent

/**
 * Receives the analytics events a banner or list item reports (shown, clicked, failed to load).
 */
typealias ClickCallback = (AnalyticsEvent) -> Unit
