/*
 * A marker type for the deal store that declares no methods; the repository casts it to
 * ClassifiedDealDao to reach that class's fields.
 */
package app.classified.deal;

public interface ClassifiedDealStore {
}
