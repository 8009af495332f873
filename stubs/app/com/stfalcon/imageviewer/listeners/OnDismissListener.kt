// Stand-in for StfalconImageViewer 1.0.1 (com.github.stfalcon-studio), which the registry does not serve:
// called when the viewer is dismissed.
package com.stfalcon.imageviewer.listeners

fun interface OnDismissListener {
    fun onDismiss()
}
