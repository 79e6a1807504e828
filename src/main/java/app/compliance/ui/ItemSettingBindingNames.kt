package app.compliance.ui

import app.binding.ItemSettingBinding
import com.google.android.material.textview.MaterialTextView

/** A shareholder row's title: the setting row's title text. */
val ItemSettingBinding.title: MaterialTextView
    get() = tvwSettingTitle

/** The empty shareholder list's picture. */
val app.binding.ImageItemBinding.imv: android.widget.ImageView
    get() = image
