/*
 * Holds one answer option whose equality and hash use only the answer text, so changing selected
 * or count never changes set or map membership.
 */
package app.booking.selectedservices

data class AnswerOptionModel(
    val answer: String
) {
    var selected: Boolean = false
    var count: Int = 1
    override fun equals(other: Any?): Boolean {
        return  when {
            this === other -> true
            other !is AnswerOptionModel -> false
            else -> this.answer == other.answer
        }
    }

    override fun hashCode(): Int {

        return answer.hashCode()
    }
}
