package app.customer.order.list

import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.group_buy.GroupBuyCreatedGroupListFragment
import com.belrirex.app.android.my_ajker_deal.UserPanelFrontFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyGroupFragmentTest : AppTest() {

    // "my groups" opens on the groups the signed-in user created, as the backend lists them
    @Test
    fun myGroupsListsCreatedGroups() {
        signIn(1)
        val home = startHome()
        (tapTab(home, 3) as UserPanelFrontFragment).myGroup.performClick()
        idle()
        val groups = home.supportFragmentManager.fragments.filterIsInstance<MyGroupFragment>().single()
        // Among the group list fragments, the one with groupType 2 holds the signed-in user's
        // created groups.
        val created = groups.childFragmentManager.fragments.filterIsInstance<GroupBuyCreatedGroupListFragment>().first { it.groupType == 2 }
        // Only group 1 was created by user 1 in the backend.
        assertEquals(listOf(1), created.groups.map { it.groupId })
    }
}
