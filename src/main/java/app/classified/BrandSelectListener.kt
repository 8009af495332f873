/*
 * Copies a picked brand's id and name into the upload screen's brand field.
 */
package app.classified

import brand.BrandModel

class BrandSelectListener(val screen: DealUploadFragment) : Function1<BrandModel, Unit> {
    override fun invoke(brandModel: BrandModel) {
        screen.brandId = brandModel.brandId
        screen.etBrandSelect.setText(brandModel.brandName)
    }

}
