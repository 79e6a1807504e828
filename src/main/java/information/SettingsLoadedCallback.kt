package information

/**
 * What the compliance information hub does with each settings event (loading, error, the rows).
 */
typealias SettingsLoadedCallback = app.compliance.settings.InformationItemObserver
