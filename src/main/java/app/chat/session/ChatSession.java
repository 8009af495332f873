package app.chat.session;

/** The chat partner picked last, read by the one-to-one chat screen. */
public class ChatSession {

    public static String customerImgUrl;

    public static int userAuthId;

    public static String userImageUrl;

    public static String userName;

    public static String merchantImageUrl;

    public static String merchantLogoUrl;
}
