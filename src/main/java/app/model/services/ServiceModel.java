/*
 * Describes one bookable service. Gson fills id, name, picture, description, type, min_quantity,
 * faqs and questions from the JSON keys in each @SerializedName. The unannotated fields below hold
 * selection state kept alongside it: whether the service was added, the list of
 * SelectedServiceModel picks, an expanded flag and a count. toString prints only the JSON-mapped
 * fields, so this state does not appear in its output.
 */
package app.model.services;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceModel {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("picture")
    private String picture;
    @SerializedName("description")
    private String description;
    @SerializedName("faqs")
    private List<ServiceFaqModel> faqs = null;
    @SerializedName("type")
    private String type;
    /**
     * Defaults to 0 when min_quantity is absent. Nothing here checks it against count or the
     * picked quantities, so callers must compare them themselves.
     */
    @SerializedName("min_quantity")
    private int minQuantity;
    @SerializedName("questions")
    private List<ServiceQuestionModel> questions = null;

    /**
     * Starts false and is changed through setAdded.
     */
    private boolean isAdded;
    /**
     * Has no initializer, so it starts null; callers adding a pick must create the list first.
     */
    private List<SelectedServiceModel> selectedServiceList;
    private boolean isExpanded;
    /**
     * Starts at 1 for an object built by the no-argument constructor, so a newly shown service
     * counts as one unit. setCount replaces the value with no lower bound and no check against
     * minQuantity.
     */
    private int count = 1;

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public List<ServiceFaqModel> getFaqs() {
        return faqs;
    }

    public int getId() {
        return id;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public List<ServiceQuestionModel> getQuestions() {
        return questions;
    }

    public List<SelectedServiceModel> getSelectedServiceList() {
        return selectedServiceList;
    }

    public String getType() {
        return type;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setFaqs(List<ServiceFaqModel> faqs) {
        this.faqs = faqs;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setQuestions(List<ServiceQuestionModel> questions) {
        this.questions = questions;
    }

    public void setSelectedServiceList(List<SelectedServiceModel> selectedServiceList) {
        this.selectedServiceList = selectedServiceList;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "ServiceModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", picture='" + picture + '\'' +
                ", description='" + description + '\'' +
                ", faqs=" + faqs +
                ", type='" + type + '\'' +
                ", minQuantity=" + minQuantity +
                ", questions=" + questions +
                '}';
    }
}
