/*
 * Passes a choice from the classified category picker to the upload screen: it stores the category
 * id there and shows a breadcrumb in the screen's category field.
 */
package app.classified

class CategorySelectListener2(private val screen: DealUploadFragment) :
    ClassifiedCategoryFragment.CategorySelectListener {

    override fun onCategorySelected(
        categoryId: Int,
        subCategoryId: Int,
        subSubCategoryId: Int,
        catName: String,
        subCatName: String,
        subSubCatName: String,
        searchKey: String
    ) {

        screen.categoryId = categoryId

        // The deepest non-empty name sets the depth, so "Cars", "Used", "" gives "Cars >> Used".
        if (subSubCatName.length > 0)
            screen.etCategorySelect.setText(catName + " >> " + subCatName + " >> " + subSubCatName)
        else if (subCatName.length > 0)
            screen.etCategorySelect.setText(catName + " >> " + subCatName)
        else
            screen.etCategorySelect.setText(catName)
    }

}
