/*
 * Models a message with eight strings, three longs, one int and a repeated list of Note values
 * under field 13. parseFrom turns a byte array into a Record. c() and g() compute and emit the
 * encoding, and j() dispatches instance creation, merging, parsing and the lazily created PARSER
 * by the ordinal of its argument. c() and g() visit fields in ascending field number with
 * identical skip rules, so a field added to one must be added to the other with the same number
 * and condition. notes_ starts as a shared static list and is replaced through l.p before a parsed
 * Note is added whenever its g flag is false.
 */
package app.model;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import f.j.k.l;
import f.j.k.m;
import f.j.k.p;
import f.j.k.q_2;
import f.j.k.r;
import f.j.k.s;

import java.io.IOException;

public final class Record extends l<Record, Record.Builder> implements q_2 {
    public static final Record DEFAULT_INSTANCE;
    public static volatile r<Record> PARSER;
    /**
     * Neither c(), g() nor parsing touches this field. Only the merge in j() ORs the other
     * record's bits into it.
     */
    public int bitField0_;
    public int count_;
    public long createdAt_;
    public String hash_ = "";
    public String mimeType_ = "";
    /**
     * This must always be an s instance, because c() and g() cast it to s. Parsing and case 3 also
     * cast it to f.j.k.c to reach the g flag and add.
     */
    public m.b<Note> notes_;
    public String owner_ = "";
    public String path_ = "";
    public long size_;
    public String subtitle_ = "";
    public String title_ = "";
    public String url_ = "";
    /**
     * This field is set to "" in the constructor rather than here. c(), g() and merge call
     * isEmpty() on it, so it must never be left null.
     */
    public String author_;
    public long updatedAt_;

    public static final class Builder extends l.b<Record, Builder> implements q_2 {
        public Builder(BuilderTag builderTag) {
            super(Record.DEFAULT_INSTANCE);
        }
    }

    /**
     * Reads the whole array as one Record. An InvalidProtocolBufferException from input.b becomes
     * IllegalArgumentException. One from the later steps is rethrown unchanged through
     * sneakyThrow, even though parseFrom declares no checked exception.
     */
    public static Record parseFrom(byte[] bytes) {
        try {
            f.j.k.j registry = f.j.k.j.a();
            int length = bytes.length;
            f.j.k.h input = new f.j.k.h(bytes, 0, length, false);
            try {
                input.b(length);
            } catch (InvalidProtocolBufferException e) {
                throw new IllegalArgumentException(e);
            }
            l parsed = l.q(DEFAULT_INSTANCE, input, registry);
            input.a(0);
            l.a(parsed);
            return (Record) parsed;
        } catch (InvalidProtocolBufferException e) {
            // The throw keyword lets the compiler see that this path never returns normally.
            // sneakyThrow itself always throws.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure means the cast to T is not checked at runtime, and T is inferred as
        // RuntimeException at the call site. That lets a checked exception pass through without a
        // throws clause.
        throw (T) thrown;
    }

    static {
        // Assigning in the static block sets the final DEFAULT_INSTANCE exactly once, before o()
        // is called on it.
        Record record = new Record();
        DEFAULT_INSTANCE = record;
        record.o();
    }

    public Record() {
        // The other strings get "" from field initializers, which run before this constructor
        // body.
        this.author_ = "";
        // Every new Record starts out sharing s.i. Parsing swaps it for l.p(notes_) when its g
        // flag is false, and case 3 of j() sets that flag to false.
        this.notes_ = (m.b<Note>) (m.b) s.i;
    }

    @Override
    public int c() {
        // -1 marks the size as not yet computed. A stored size is returned unchanged even if
        // fields change afterwards.
        int memoized = this.i_3;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (!this.title_.isEmpty()) {
            size = 0 + CodedOutputStream.j(1, this.title_);
        }
        if (!this.subtitle_.isEmpty()) {
            size += CodedOutputStream.j(2, this.subtitle_);
        }
        // Numbers are skipped at 0 and strings when empty, which matches the presence flags passed
        // to the visitor in merge. A zero or empty value is therefore never encoded.
        long createdAt = this.createdAt_;
        if (createdAt != 0) {
            size += CodedOutputStream.g(3, createdAt);
        }
        if (!this.url_.isEmpty()) {
            size += CodedOutputStream.j(4, this.url_);
        }
        long updatedAt = this.updatedAt_;
        if (updatedAt != 0) {
            size += CodedOutputStream.g(5, updatedAt);
        }
        long byteSize = this.size_;
        if (byteSize != 0) {
            size += CodedOutputStream.g(6, byteSize);
        }
        if (!this.mimeType_.isEmpty()) {
            size += CodedOutputStream.j(7, this.mimeType_);
        }
        if (!this.hash_.isEmpty()) {
            size += CodedOutputStream.j(8, this.hash_);
        }
        if (!this.author_.isEmpty()) {
            size += CodedOutputStream.j(9, this.author_);
        }
        if (!this.path_.isEmpty()) {
            size += CodedOutputStream.j(10, this.path_);
        }
        if (!this.owner_.isEmpty()) {
            size += CodedOutputStream.j(11, this.owner_);
        }
        int count = this.count_;
        if (count != 0) {
            size += CodedOutputStream.d(12, count);
        }
        // Each Note adds its own field-13 entry, and an empty list adds nothing. Each element is
        // cast to p for the size call.
        for (int i = 0; i < ((s) this.notes_).size(); i++) {
            size += CodedOutputStream.i(13, (p) ((s) this.notes_).get(i));
        }
        this.i_3 = size;
        return size;
    }

    @Override
    public void g(CodedOutputStream codedOutputStream) throws IOException {
        // Writes in the same order and under the same conditions as c(), so the bytes written
        // should total c()'s result.
        if (!this.title_.isEmpty()) {
            codedOutputStream.u(1, this.title_);
        }
        if (!this.subtitle_.isEmpty()) {
            codedOutputStream.u(2, this.subtitle_);
        }
        long createdAt = this.createdAt_;
        if (createdAt != 0) {
            codedOutputStream.x(3, createdAt);
        }
        if (!this.url_.isEmpty()) {
            codedOutputStream.u(4, this.url_);
        }
        long updatedAt = this.updatedAt_;
        if (updatedAt != 0) {
            codedOutputStream.x(5, updatedAt);
        }
        long byteSize = this.size_;
        if (byteSize != 0) {
            codedOutputStream.x(6, byteSize);
        }
        if (!this.mimeType_.isEmpty()) {
            codedOutputStream.u(7, this.mimeType_);
        }
        if (!this.hash_.isEmpty()) {
            codedOutputStream.u(8, this.hash_);
        }
        if (!this.author_.isEmpty()) {
            codedOutputStream.u(9, this.author_);
        }
        if (!this.path_.isEmpty()) {
            codedOutputStream.u(10, this.path_);
        }
        if (!this.owner_.isEmpty()) {
            codedOutputStream.u(11, this.owner_);
        }
        int count = this.count_;
        if (count != 0) {
            codedOutputStream.s(12, count);
        }
        // Writes one field-13 entry per Note in list order. Parsing appends in read order, so a
        // round trip keeps that order.
        for (int i = 0; i < ((s) this.notes_).size(); i++) {
            codedOutputStream.t(13, (p) ((s) this.notes_).get(i));
        }
    }

    // Dispatches the message operation selected by the ordinal of method.
    @Override
    public final Object j(l.i method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 4:
                return new Record();
            case 0:
                return DEFAULT_INSTANCE;
            // Clears the g flag on the current notes_ list, so a later parse copies the list
            // through l.p before adding to it.
            case 3:
                ((f.j.k.c) this.notes_).g = false;
                return null;
            case 5:
                return new Builder((BuilderTag) null);
            // Each scalar passes a non-empty or non-zero presence flag for both sides, and the
            // visitor's result replaces this record's value. notes_ goes through visitor.g with
            // both lists.
            case 1:
                l.j visitor = (l.j) arg0;
                Record other = (Record) arg1;
                this.title_ = visitor.b(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                this.subtitle_ = visitor.b(!this.subtitle_.isEmpty(), this.subtitle_, !other.subtitle_.isEmpty(), other.subtitle_);
                this.createdAt_ = visitor.j(this.createdAt_ != 0, this.createdAt_, other.createdAt_ != 0, other.createdAt_);
                this.url_ = visitor.b(!this.url_.isEmpty(), this.url_, !other.url_.isEmpty(), other.url_);
                this.updatedAt_ = visitor.j(this.updatedAt_ != 0, this.updatedAt_, other.updatedAt_ != 0, other.updatedAt_);
                this.size_ = visitor.j(this.size_ != 0, this.size_, other.size_ != 0, other.size_);
                this.mimeType_ = visitor.b(!this.mimeType_.isEmpty(), this.mimeType_, !other.mimeType_.isEmpty(), other.mimeType_);
                this.hash_ = visitor.b(!this.hash_.isEmpty(), this.hash_, !other.hash_.isEmpty(), other.hash_);
                this.author_ = visitor.b(!this.author_.isEmpty(), this.author_, !other.author_.isEmpty(), other.author_);
                this.path_ = visitor.b(!this.path_.isEmpty(), this.path_, !other.path_.isEmpty(), other.path_);
                this.owner_ = visitor.b(!this.owner_.isEmpty(), this.owner_, !other.owner_.isEmpty(), other.owner_);
                this.count_ = visitor.l(this.count_ != 0, this.count_, other.count_ != 0, other.count_);
                this.notes_ = visitor.g(this.notes_, other.notes_);
                // Only when the visitor is the very object l.h.a are the other record's bits ORed
                // in. Any other visitor leaves bitField0_ unchanged.
                if (visitor == l.h.a) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case 2:
                f.j.k.h input = (f.j.k.h) arg0;
                f.j.k.j registry = (f.j.k.j) arg1;
                boolean done = false;
                while (!done) {
                    // InvalidProtocolBufferException is a subclass of IOException, so it has to be
                    // caught first. Other IOExceptions are converted into one carrying their
                    // message before being wrapped.
                    try {
                        int tag = input.o();
                        // A tag is the field number times eight plus the wire type. Strings and
                        // Notes use type 2 (field 1 gives 10, field 13 gives 106), and numbers use
                        // type 0 (field 3 gives 24, field 12 gives 96).
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.title_ = input.n();
                                // continue reads the next tag straight away. Only tag 0, or a
                                // false result from input.r, sets done and breaks out.
                                continue;
                            case 18:
                                this.subtitle_ = input.n();
                                continue;
                            case 24:
                                this.createdAt_ = input.k();
                                continue;
                            case 34:
                                this.url_ = input.n();
                                continue;
                            case 40:
                                this.updatedAt_ = input.k();
                                continue;
                            case 48:
                                this.size_ = input.k();
                                continue;
                            case 58:
                                this.mimeType_ = input.n();
                                continue;
                            case 66:
                                this.hash_ = input.n();
                                continue;
                            case 74:
                                this.author_ = input.n();
                                continue;
                            case 82:
                                this.path_ = input.n();
                                continue;
                            case 90:
                                this.owner_ = input.n();
                                continue;
                            case 96:
                                this.count_ = input.j();
                                continue;
                            case 106:
                                // Repeated field-13 entries accumulate, so input holding three
                                // such entries yields a three-element list. A later entry for any
                                // scalar field simply overwrites the earlier value.
                                if (!((f.j.k.c) this.notes_).g) {
                                    this.notes_ = l.p(this.notes_);
                                }
                                ((f.j.k.c<Note>) this.notes_).add((Note) input.f(Note.DEFAULT_INSTANCE.m(), registry));
                                continue;
                            default:
                                // Any unlisted tag keeps the loop going as long as input.r(tag)
                                // returns true.
                                if (!input.r(tag)) {
                                    done = true;
                                    break;
                                }
                                continue;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                // The parsed values are stored on the instance j() was called on, but the return
                // value is DEFAULT_INSTANCE.
                return DEFAULT_INSTANCE;
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // This is double-checked locking on Record.class. Because PARSER is volatile, a
                // thread that sees it non-null sees a fully built object, and only one thread
                // creates it.
                if (PARSER == null) {
                    synchronized (Record.class) {
                        if (PARSER == null) {
                            PARSER = new l.c<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
