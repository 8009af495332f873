/*
 * Once chat initialisation reports back, starts the agent controller listener, then the fragment's
 * message listener, regardless of success.
 */
package app.chat.shopping

import app.chat.agent.AgentController

class ChatInitCallback(
    private val chat: AgentChatFragment,
    private val agentController: AgentController
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        agentController.listenAgentControllerData()
        chat.setupMessageListener()
    }
}
