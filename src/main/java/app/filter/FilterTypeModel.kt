/*
 * Pairs a spinner label with its FilterSortType. Equality and hash use both fields, so changing
 * either var after the object is put in a hash-based set or map breaks lookup.
 */
package app.filter

class FilterTypeModel(var key: String, var value: FilterSortType) {
    override fun toString(): String {
        return "FilterTypeModel(key=$key, value=$value)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterTypeModel) return false
        return key == other.key && value == other.value
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }
}
