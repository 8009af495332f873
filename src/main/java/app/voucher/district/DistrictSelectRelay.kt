package app.voucher.district

import androidx.fragment.app.FragmentActivity

// Forwards a suggestion pick to the fragment's listener and closes the picker
class DistrictSelectRelay(val fragment: DistrictSelectFragment) :
    DistrictAdapter.OnDistrictSelectListener {
    /**
     * Uses the same order as the main list: notify the listener, hide the keyboard, then pop the
     * picker.
     */
    override fun onDistrictSelected(pos: Int, name: String, textId: Int) {
        if (fragment.listener != null) fragment.listener!!.onDistrictSelected(pos, name, textId)
        fragment.hideKeyboard()
        (DistrictSelectFragment.getAppContext(fragment) as FragmentActivity).supportFragmentManager
            .popBackStack()
    }
}
