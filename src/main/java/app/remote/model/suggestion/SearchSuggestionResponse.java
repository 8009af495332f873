/*
 * Gathers four kinds of search suggestions into one object: a list of Category entries, an untyped
 * merchant list, a CorrectionSuggestionModel, and a ProductsThumbnail of Product. Two fields carry
 * Gson @SerializedName keys, so their JSON names stay fixed even though the Java field names
 * differ. Under Gson's default naming, the other two use their field names as spelled as their
 * keys. A no-arg constructor sits beside the full one, and toString joins every part for logging.
 */
package app.remote.model.suggestion;

import app.remote.model.Category;
import app.product.model.Product;
import app.product.model.ProductsThumbnail;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchSuggestionResponse {

    /**
     * The annotation pins the JSON key, so renaming categorySuggestion in Java does not change
     * which key it maps to.
     */
    @SerializedName("CategorySuggestion")
    private List<Category> categorySuggestion;
    private List<Object> MerchantSuggestion;
    private CorrectionSuggestionModel CorrectionSuggestion;
    /**
     * The JSON key ProductSuggestion differs from the field name productsThumbnailModel, so code
     * that reads the raw JSON must look for ProductSuggestion.
     */
    @SerializedName("ProductSuggestion")
    private ProductsThumbnail<Product> productsThumbnailModel;

    /**
     * With this constructor all four fields stay null until set, so callers must check each
     * getter's result before using it.
     */
    public SearchSuggestionResponse() {
    }

    public SearchSuggestionResponse(List<Category> categorySuggestion, List<Object> merchantSuggestion, CorrectionSuggestionModel correctionSuggestion, ProductsThumbnail<Product> productsThumbnailModel) {
        this.categorySuggestion = categorySuggestion;
        MerchantSuggestion = merchantSuggestion;
        CorrectionSuggestion = correctionSuggestion;
        this.productsThumbnailModel = productsThumbnailModel;
    }

    public List<Category> getCategorySuggestion() {
        return categorySuggestion;
    }

    public CorrectionSuggestionModel getCorrectionSuggestion() {
        return CorrectionSuggestion;
    }

    public List<Object> getMerchantSuggestion() {
        return MerchantSuggestion;
    }

    public ProductsThumbnail<Product> getProductsThumbnailModel() {
        return productsThumbnailModel;
    }

    public void setCategorySuggestion(List<Category> categorySuggestion) {
        this.categorySuggestion = categorySuggestion;
    }

    public void setCorrectionSuggestion(CorrectionSuggestionModel correctionSuggestion) {
        CorrectionSuggestion = correctionSuggestion;
    }

    public void setMerchantSuggestion(List<Object> merchantSuggestion) {
        MerchantSuggestion = merchantSuggestion;
    }

    public void setProductsThumbnailModel(ProductsThumbnail<Product> productsThumbnailModel) {
        this.productsThumbnailModel = productsThumbnailModel;
    }

    @Override
    public String toString() {
        return "SearchSuggestionResponse{" +
                "categorySuggestion=" + categorySuggestion +
                ", MerchantSuggestion=" + MerchantSuggestion +
                ", CorrectionSuggestion=" + CorrectionSuggestion +
                ", productsThumbnailModel=" + productsThumbnailModel +
                '}';
    }
}
