/*
 * Pairs a single BlogComment with a list of BlogComment items. With no @SerializedName, the JSON
 * keys are the field names "BlogCommentModel" and "BlogCommentModelList".
 */
package app.remote.model;

import java.util.List;

public class BlogCommentMainList {

   /**
    * No constructor is declared, so both fields start null and stay null until they are set or
    * filled from JSON.
    */
   private BlogComment BlogCommentModel;
   private List<BlogComment> BlogCommentModelList;

    public BlogComment getBlogCommentModel() {
        return BlogCommentModel;
    }

    public List<BlogComment> getBlogCommentModelList() {
        return BlogCommentModelList;
    }

    public void setBlogCommentModel(BlogComment blogCommentModel) {
        BlogCommentModel = blogCommentModel;
    }

    public void setBlogCommentModelList(List<BlogComment> blogCommentModelList) {
        BlogCommentModelList = blogCommentModelList;
    }

    @Override
    public String toString() {
        return "BlogCommentMainModelList{" +
                "BlogCommentModel=" + BlogCommentModel +
                ", BlogCommentModelList=" + BlogCommentModelList +
                '}';
    }
}
