package app.model.services;

public class SubCategoryModel {
    @f.j.h.a0.b("icon")
    private String icon;

    @f.j.h.a0.b("id")
    private int id;

    @f.j.h.a0.b("name")
    private String name;

    @f.j.h.a0.b("slug")
    private String slug;

    @f.j.h.a0.b("picture")
    private String picture;

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getSlug() {
        return slug;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    @Override
    public String toString() {
        return "SubCategoryModelSheba{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", slug='" + slug + '\'' +
                ", icon='" + icon + '\'' +
                ", picture='" + picture + '\'' +
                '}';
    }
}
