/*
 * Gson TypeToken subclass that captures List<CustomerChatHistory>, so JSON can be deserialized
 * into that generic list type.
 */
package app.chat2;

import app.chat.model2.CustomerChatHistory;

import com.belrirex.app.android.customer_chat.fragment_class.MessageFragmentUltimate;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ChatListTypeToken extends TypeToken<List<CustomerChatHistory>> {

    public ChatListTypeToken(MessageFragmentUltimate messageFragmentUltimate) {
    }
}
