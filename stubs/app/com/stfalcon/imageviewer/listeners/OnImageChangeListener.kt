// Stand-in for StfalconImageViewer 1.0.1 (com.github.stfalcon-studio), which the registry does not serve:
// called when the shown image changes.
package com.stfalcon.imageviewer.listeners

fun interface OnImageChangeListener {
    fun onImageChange(position: Int)
}
