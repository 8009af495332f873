/*
 * Serializable Gson model for a category with an ID, English and Bangla names and an image link,
 * exposed through read-only getters.
 */
package app.events;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {
    @SerializedName("CategoryId")
    private int mCategoryId;

    /**
     * The JSON key CategoryName is stored in mTitle, so getmTitle returns the category name.
     */
    @SerializedName("CategoryName")
    private String mTitle;

    @SerializedName("CategoryNameBangla")
    private String mBanglaTitle;

    @SerializedName("ImageLink")
    private String mImageLink;

    public int getmCategoryId() {
        return mCategoryId;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getmBanglaTitle() {
        return mBanglaTitle;
    }

    public String getmImageLink() {
        return mImageLink;
    }
}
