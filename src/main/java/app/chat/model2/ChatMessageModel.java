/*
 * Carries one chat message as ten string values: sender details, text, date, attachment and image
 * links, a key and a deal id. Fields are public and also have getters and setters, so callers may
 * use either route and both see the same value. Nothing is validated, and any field may stay null.
 */
package app.chat.model2;

public class ChatMessageModel {
    public String id;
    public String name;
    public String message;
    public String date;
    public String email;
    public String imageUrl;
    public String fileAttached;
    public String userImgUrl;
    public String key;
    public String dealID;

    /**
     * The empty constructor leaves every field null, for code that creates an instance first and
     * fills it through setters or direct field access.
     */
    public ChatMessageModel() {

    }

    /**
     * Parameter order differs from field order: email comes third, before message, and userImgUrl,
     * key and dealID follow fileAttached. Because all ten are String, a misordered call still
     * compiles and silently stores values in the wrong fields.
     */
    public ChatMessageModel(String id, String name, String email, String message, String date, String imageUrl, String fileAttached, String userImgUrl, String key, String dealID) {
        this.id = id;
        this.name = name;
        this.message = message;
        this.date = date;
        this.email = email;
        this.imageUrl = imageUrl;
        this.fileAttached = fileAttached;
        this.userImgUrl = userImgUrl;
        this.key = key;
        this.dealID = dealID;
    }

    public String getDate() {
        return date;
    }

    public String getDealID() {
        return dealID;
    }

    public String getEmail() {
        return email;
    }

    public String getFileAttached() {
        return fileAttached;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDealID(String dealID) {
        this.dealID = dealID;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFileAttached(String fileAttached) {
        this.fileAttached = fileAttached;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    @Override
    public String toString() {
        // The output is labelled ChatModel2 rather than with the class name, and null fields print
        // as the text null inside quotes.
        return "ChatModel2{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", message='" + message + '\'' +
                ", date='" + date + '\'' +
                ", email='" + email + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", fileAttached='" + fileAttached + '\'' +
                ", userImgUrl='" + userImgUrl + '\'' +
                ", key='" + key + '\'' +
                ", dealID='" + dealID + '\'' +
                '}';
    }
}
