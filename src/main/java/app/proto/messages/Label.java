/*
 * Carries an optional title string (field 1) and an optional f.j.k.g data value (field 2) in
 * protobuf wire form. c() totals and caches the size of the present fields, g() writes them in
 * field order, and j() dispatches by ordinal to merge, parse, instance and builder creation, or
 * the lazily built PARSER; case 3 only returns null since there are no lists.
 */
package app.proto.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import f.j.k.l;
import f.j.k.q_2;
import f.j.k.r;

import java.io.IOException;

public final class Label extends l<Label, Label.Builder> implements q_2 {
    public static final Label DEFAULT_INSTANCE;
    public static volatile r<Label> PARSER;
    /**
     * Bit 1 marks title set and bit 2 marks data set, so 3 means both; a field whose bit is clear
     * is neither counted nor written.
     */
    public int bitField0_;
    public f.j.k.g data;
    public String title;

    public static final class Builder extends l.b<Label, Builder> implements q_2 {
        public Builder(ConstructorMarker constructorMarker) {
            super(Label.DEFAULT_INSTANCE);
        }
    }

    static {
        Label DEFAULT_INSTANCE2 = new Label();
        DEFAULT_INSTANCE = DEFAULT_INSTANCE2;
        DEFAULT_INSTANCE2.o();
    }

    public Label() {
        String str = "";
        this.title = str;
        this.data = f.j.k.g.h;
    }

    @Override
    public int c() {
        int size = this.i_3;
        if (size != -1) {
            return size;
        }
        int i = 0;
        if ((this.bitField0_ & 1) == 1) {
            i = 0 + CodedOutputStream.j(1, this.title);
        }
        // Tests mask 2, so with bitField0_ = 1 only title is counted; a default-constructed Label
        // has no bits set and its size is just the h_3.a() amount.
        if ((this.bitField0_ & 2) == 2) {
            i += CodedOutputStream.c(2, this.data);
        }
        this.i_3 = h_3.a() + i;
        return this.i_3;
    }

    @Override
    public void g(CodedOutputStream output) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            output.u(1, this.title);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.p(2, this.data);
        }
        h_3.d(output);
    }

    @Override
    public final Object j(l.i method, Object arg0, Object arg1) {
        f.j.k.j jVar;
        boolean z;
        String str;
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                l.j visitor = (l.j) arg0;
                Label other = (Label) arg1;
                // Each field goes to the visitor with both sides' presence flags, and the returned
                // value replaces this side's field.
                this.title = visitor.b((this.bitField0_ & 1) == 1, this.title, (other.bitField0_ & 1) == 1, other.title);
                this.data = visitor.i((this.bitField0_ & 2) == 2, this.data, (other.bitField0_ & 2) == 2, other.data);
                if (visitor == l.h.a) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case 2:
                z = false;
                f.j.k.h input = (f.j.k.h) arg0;
                jVar = (f.j.k.j) arg1;
                while (!z) {
                    try {
                        int tag = input.o();
                        if (tag != 0) {
                            // Tag 10 is field 1 and tag 18 is field 2, both length-delimited
                            // (field number times 8 plus 2); a repeated tag overwrites the value
                            // read earlier.
                            if (tag == 10) {
                                str = input.m();
                                this.bitField0_ |= 1;
                                this.title = str;
                            } else if (tag != 18) {
                                if (!r(tag, input)) {
                                    z = true;
                                }
                            } else {
                                this.bitField0_ |= 2;
                                this.data = input.d();
                            }
                        } else {
                            z = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // Both failure kinds surface as a RuntimeException wrapping
                        // InvalidProtocolBufferException, so case 2 throws nothing checked for bad
                        // input.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case 3:
                return null;
            case 4:
                return new Label();
            case 5:
                return new Builder((ConstructorMarker) null);
            case 6:
                break;
            case 7:
                if (PARSER == null) {
                    synchronized (Label.class) {
                        if (PARSER == null) {
                            PARSER = new l.c<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        // Cases 2 and 6 end here; parsing fills this instance in place, yet the return value is
        // the shared default.
        return DEFAULT_INSTANCE;
    }
}
