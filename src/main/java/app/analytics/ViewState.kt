/*
 * Closed set of screen states; every variant except Idle carries an Int type defaulting to 0.
 */
package app.analytics

sealed class ViewState {
    object Idle : ViewState()
    data class ShowMessage(val message: String?, val type: Int = 0) : ViewState()
    data class NextState(val type: Int = 0) : ViewState()
    data class ProgressState(val isShow: Boolean = false, val type: Int = 0) : ViewState()
    data class ErrorViewState(val type: Int = 0) : ViewState()

}
