package app.classified

import app.belrirex.ui.listeners.location.district.DistrictPickerListener

class DistrictSelectListener(private val screen: DealUploadFragment) : DistrictPickerListener {

    override fun onDistrictSelected(id: Int, name: String, districtId: Int) {
        districtId.toString()
        screen.etDistrict.setText(name)
        screen.districtId = districtId
    }

}
