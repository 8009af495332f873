package app.remote.model;

public class OrderListRequest {
    @f.j.h.a0.b("Index")
    private int Index;

    @f.j.h.a0.b("Count")
    private int Count;

    public OrderListRequest(int index, int count) {
        Index = index;
        Count = count;
    }

    public int getCount() {
        return Count;
    }

    public int getIndex() {
        return Index;
    }
}
