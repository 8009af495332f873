/*
 * Pairs a boolean result flag with an image URL string, both set at construction and changeable
 * through setters.
 */
package app.remote.model;

public class ProfileImageResponse {
    /**
     * A boolean despite its name, read through isMessage rather than a getter that returns text.
     */
    private boolean Message;
    private String ImageUrl;

    public ProfileImageResponse(boolean message, String imageUrl) {
        Message = message;
        ImageUrl = imageUrl;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public boolean isMessage() {
        return Message;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setMessage(boolean message) {
        Message = message;
    }

    @Override
    public String toString() {
        // Prints under a label other than the class name.
        return "UploadProfileImage{" +
                "Message=" + Message +
                ", ImageUrl='" + ImageUrl + '\'' +
                '}';
    }
}
