/*
 * Forwards every value of one database location to a callback. listenAgentControllerData registers
 * this object as a persistent value listener; the callback then receives the current snapshot and
 * one more for each later change. A cancellation is only logged, under the chatDebug tag.
 */
package app.chat.agent

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import timber.log.Timber

class AgentController(
    private val controllerRef: DatabaseReference,
    private val onControllerData: (DataSnapshot) -> Unit
) : ValueEventListener {

    fun listenAgentControllerData() {
        controllerRef.addValueEventListener(this)
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        onControllerData(snapshot)
    }

    override fun onCancelled(error: DatabaseError) {
        Timber.tag("chatDebug").d("agentController valueEventListener ${error.message}")
    }
}
