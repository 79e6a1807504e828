package app.chargeback.details

/**
 * The factory that ChargeBackDetailsViewModel holds, registered as one shared instance by
 * SettingsSingletonDefinition. The details screen builds its header and rows itself, so nothing
 * is called on it yet.
 */
class SettingsStore
