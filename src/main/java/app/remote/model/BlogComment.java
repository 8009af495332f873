/*
 * Mutable holder for one record with three integer ids, answer text, a customer name and an
 * insertion time, each read and written through its own getter and setter.
 */
package app.remote.model;

/**
 * With no constructor declared, Java supplies the no-argument one, so a new instance starts with
 * every int at 0 and every String at null until its setters run.
 */
public class BlogComment {

    private int Id;
    private int BlogId;
    private String BlogAnswer;
    private int BlogAnswerId;
    private String CustomerName;
    /**
     * Kept as raw text; nothing here parses it or checks its format.
     */
    private String InsertedOn;

    public String getBlogAnswer() {
        return BlogAnswer;
    }

    public int getBlogAnswerId() {
        return BlogAnswerId;
    }

    public int getBlogId() {
        return BlogId;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public int getId() {
        return Id;
    }

    public String getInsertedOn() {
        return InsertedOn;
    }

    public void setBlogAnswer(String blogAnswer) {
        BlogAnswer = blogAnswer;
    }

    public void setBlogAnswerId(int blogAnswerId) {
        BlogAnswerId = blogAnswerId;
    }

    public void setBlogId(int blogId) {
        BlogId = blogId;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setInsertedOn(String insertedOn) {
        InsertedOn = insertedOn;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and int fields are not, so an unset name
        // prints as CustomerName='null'.
        return "BlogCommentModel{" +
                "Id=" + Id +
                ", BlogId=" + BlogId +
                ", BlogAnswer='" + BlogAnswer + '\'' +
                ", BlogAnswerId=" + BlogAnswerId +
                ", CustomerName='" + CustomerName + '\'' +
                ", InsertedOn='" + InsertedOn + '\'' +
                '}';
    }
}
