package base

import analytics.AnalyticsTracker
import ui.base.AnalyticsViewModel

/**
 * Base of the movements view model: the analytics logging and shared UI state of
 * AnalyticsViewModel.
 */
abstract class BaseViewModel(analytics: AnalyticsTracker) : AnalyticsViewModel(analytics)
