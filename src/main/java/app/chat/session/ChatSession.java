package app.chat.session;

/** The chat partner picked last, read by the one-to-one chat screen. */
public class ChatSession {

    public static String customerImgUrl;
}
