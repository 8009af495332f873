package app.remote.model.suggestion;

public class CorrectionSuggestionModel {
}
