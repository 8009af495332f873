/*
 * Holds one brand's id, name, English name and image string as a mutable value object. The
 * constructor fills every field and each setter replaces one, with no checks, so null strings are
 * kept exactly as given.
 */
package app.category2;

public class BrandItem {
    private int BrandId;
    private String BrandName, BrandNameInEnglish, BrandImage;

    public BrandItem(int brandId, String brandName, String brandNameInEnglish, String brandImage) {
        BrandId = brandId;
        BrandName = brandName;
        BrandNameInEnglish = brandNameInEnglish;
        BrandImage = brandImage;
    }

    public int getBrandId() {
        return BrandId;
    }

    public String getBrandImage() {
        return BrandImage;
    }

    public String getBrandName() {
        return BrandName;
    }

    public String getBrandNameInEnglish() {
        return BrandNameInEnglish;
    }

    public void setBrandId(int brandId) {
        BrandId = brandId;
    }

    public void setBrandImage(String brandImage) {
        BrandImage = brandImage;
    }

    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public void setBrandNameInEnglish(String brandNameInEnglish) {
        BrandNameInEnglish = brandNameInEnglish;
    }

    /**
     * The output is labelled BrandPayload and wraps each string in single quotes, so a null name
     * prints as 'null'. Every field appears, so the text shows the whole state of the object.
     */
    @Override
    public String toString() {
        return "BrandPayload{" +
                "BrandId=" + BrandId +
                ", BrandName='" + BrandName + '\'' +
                ", BrandNameInEnglish='" + BrandNameInEnglish + '\'' +
                ", BrandImage='" + BrandImage + '\'' +
                '}';
    }
}
