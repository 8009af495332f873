package app.home.adapter;

public interface CategoryListener {
}
