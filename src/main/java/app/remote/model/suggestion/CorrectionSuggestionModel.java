/*
 * Pairs a boolean flag with a list of untyped Cword values, exposed through getters and setters;
 * SearchSuggestionResponse holds one as its CorrectionSuggestion part.
 */
package app.remote.model.suggestion;

import java.util.List;

public class CorrectionSuggestionModel {

    private boolean flag;
    /**
     * Elements are typed as Object, so callers must check or cast each entry before use.
     */
    private List<Object > Cword;

    public CorrectionSuggestionModel(boolean flag, List<Object> Cword){
        this.flag = flag;
        this.Cword = Cword;
    }

    public List<Object> getCword() {
        return Cword;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setCword(List<Object> Cword) {
        this.Cword = Cword;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "CorrectionSuggestionModel{" +
                "flag=" + flag +
                ", Cword=" + Cword +
                '}';
    }
}
