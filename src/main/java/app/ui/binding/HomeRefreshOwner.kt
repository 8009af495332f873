/*
 * Lets an implementer expose the home page fragment it holds, read-only.
 */
package app.ui.binding

import com.belrirex.app.android.home.page_home.HomeNewFragment

interface HomeRefreshOwner {
    val homeFragment: HomeNewFragment
}
