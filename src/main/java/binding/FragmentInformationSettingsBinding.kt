package binding

/**
 * The compliance information hub's binding (app.binding), under the package its screen imports.
 */
typealias FragmentInformationSettingsBinding = app.binding.FragmentInformationSettingsBinding
