/*
 * View binding around one FrameLayout root; kind is stored, but every switch branch in getLayout
 * and getRoot returns that same layout, so kind never changes either result.
 */
package ui.bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding
{
    public final int kind;
    public FrameBinding(
        FrameLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }public FrameLayout getLayout() {switch (this.kind) {case 0:   return layout ;
case 1:   return layout ;
default: return layout ;}}public final FrameLayout layout;

    @Override
    public View getRoot() {switch (this.kind) {case 0:   return getLayout() ;
case 1:   return getLayout() ;
default: return getLayout() ;}}
}
