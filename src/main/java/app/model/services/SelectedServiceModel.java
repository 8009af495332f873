/*
 * Records one service pick: the service id, a quantity and the chosen option ids. It can also hold
 * extra data: a combination string, a uid, a list index and the QuestionType of the item. The
 * shorter constructor leaves these extras at their defaults, which toString shows as null and 0.
 */
package app.model.services;

import java.util.List;

public class SelectedServiceModel {

    private int id;
    private int quantity;
    private List<Integer> option;
    private String combination;
    private String uid;
    private int listIndex;
    private QuestionType itemType;

    /**
     * Leaves combination and uid null, listIndex 0 and itemType null. Callers that switch on
     * getItemType() must handle that null, or the switch throws.
     */
    public SelectedServiceModel(int id, int quantity, List<Integer> option) {
        this.id = id;
        this.quantity = quantity;
        this.option = option;
    }

    /**
     * Fills all seven fields; the last parameter, named type, is stored as itemType. The option
     * list is kept as the same reference the caller passed in, so later changes to that list by
     * the caller show up here.
     */
    public SelectedServiceModel(int id, int quantity, List<Integer> option, String combination, String uid, int listIndex,
                                QuestionType type) {
        this.id = id;
        this.quantity = quantity;
        this.option = option;
        this.combination = combination;
        this.uid=uid;
        this.listIndex=listIndex;
        itemType=type;
    }


    public String getCombination() {
        return combination;
    }

    public int getId() {
        return id;
    }

    public QuestionType getItemType() {
        return itemType;
    }

    public int getListIndex() {
        return listIndex;
    }

    public List<Integer> getOption() {
        return option;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getUid() {
        return uid;
    }

    public void setCombination(String combination) {
        this.combination = combination;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(QuestionType itemType) {
        this.itemType = itemType;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    public void setOption(List<Integer> option) {
        this.option = option;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "SelectedServiceModel{" +
                "id=" + id +
                ", quantity=" + quantity +
                ", option=" + option +
                ", combination='" + combination + '\'' +
                ", uid='" + uid + '\'' +
                ", listIndex=" + listIndex +
                ", itemType=" + itemType +
                '}';
    }
}
