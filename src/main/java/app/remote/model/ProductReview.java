/*
 * Holds one product review as Gson maps it: rating, rater id and name, profile image, review
 * images, date, comment text and a helpfulness flag. Each field is tied to a capitalized JSON key
 * by @SerializedName. The image array is shared, not copied: the constructor, getter and setter
 * all pass the same reference, so changing its elements through one holder shows in every other.
 */
package app.remote.model;

import java.util.Arrays;

import com.google.gson.annotations.SerializedName;

public class ProductReview {
    @SerializedName("Rating")
    private int rating;
    @SerializedName("RaterId")
    private int raterId;
    /**
     * May be null when the key is missing. toString still works then, because Arrays.toString
     * prints a null array as the text null.
     */
    @SerializedName("Images")
    private String[] images;
    /**
     * The date is kept as the raw string from JSON; nothing here parses it or checks its format.
     */
    @SerializedName("RatingDate")
    private String ratingDate;
    @SerializedName("ProfileImage")
    private String profileImage;
    @SerializedName("Comments")
    private String comments;
    @SerializedName("Rater")
    private String rater;
    /**
     * Kept as an int rather than a boolean, so any number in the JSON is stored unchanged.
     */
    @SerializedName("IsHelpful")
    private int isHelpful;

    /**
     * Leaves the ints at 0 and the Strings and the array at null until Gson or the setters fill
     * them.
     */
    public ProductReview(){
        
    }

    public ProductReview(int rating, int raterId, String[] images, String ratingDate, String profileImage, String comments, String rater, int isHelpful) {
        this.rating = rating;
        this.raterId = raterId;
        this.images = images;
        this.ratingDate = ratingDate;
        this.profileImage = profileImage;
        this.comments = comments;
        this.rater = rater;
        this.isHelpful = isHelpful;
    }

    public String getComments() {
        return comments;
    }

    public String[] getImages() {
        return images;
    }

    public int getIsHelpful() {
        return isHelpful;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getRater() {
        return rater;
    }

    public int getRaterId() {
        return raterId;
    }

    public int getRating() {
        return rating;
    }

    public String getRatingDate() {
        return ratingDate;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public void setIsHelpful(int isHelpful) {
        this.isHelpful = isHelpful;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setRater(String rater) {
        this.rater = rater;
    }

    public void setRaterId(int raterId) {
        this.raterId = raterId;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setRatingDate(String ratingDate) {
        this.ratingDate = ratingDate;
    }

    @Override
    public String toString() {
        return "ProductRatingDetails{" +
                "rating=" + rating +
                ", raterId=" + raterId +
                ", images=" + Arrays.toString(images) +
                ", ratingDate='" + ratingDate + '\'' +
                ", profileImage='" + profileImage + '\'' +
                ", comments='" + comments + '\'' +
                ", rater='" + rater + '\'' +
                ", isHelpful=" + isHelpful +
                '}';
    }
}
