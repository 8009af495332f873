/*
 * Shows a picked district's name in the upload screen and stores its district id.
 */
package app.classified

import app.voucher.district.DistrictSelectFragment.DistrictPickerListener

class DistrictSelectListener(private val screen: DealUploadFragment) : DistrictPickerListener {

    override fun onDistrictSelected(id: Int, name: String?, districtId: Int) {
        districtId.toString()
        screen.etDistrict.setText(name)
        screen.districtId = districtId
    }

}
