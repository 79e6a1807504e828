package compliance.upload

import app.binding.DocumentItemBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

/*
 * The preview card's views under the names the document list adapter gives them.
 */

/** The page or image label ("Imagen 1", "Página 2"). */
val DocumentItemBinding.title: MaterialTextView
    get() = txtTitleDocument

/** The uploaded file's name under the label. */
val DocumentItemBinding.subtitle: MaterialTextView
    get() = txtDocumentPreviewSubTitle

/** The thumbnail, which opens the preview. */
val DocumentItemBinding.image: ShapeableImageView
    get() = ivwImage

/** The file name, which also opens the preview. */
val DocumentItemBinding.name: MaterialTextView
    get() = tvDocName

/** Removes the document from its slot. */
val DocumentItemBinding.deleteButton: MaterialButton
    get() = btnDelete
