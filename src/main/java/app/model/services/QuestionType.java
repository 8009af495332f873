/*
 * Three question setups; SelectedServiceModel stores one as itemType.
 */
package app.model.services;

public enum QuestionType {
    NoQuestion,
    SingleQuestion,
    MultipleQuestion
}
