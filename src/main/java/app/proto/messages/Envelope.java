/*
 * Carries an optional name (field 1) and a repeated list of Label messages (field 2), and handles
 * their protobuf wire form. c() sums and caches the encoded size, g() writes the fields in
 * field-number order, and j() dispatches by ordinal to merge, parse, list reset, instance and
 * builder creation, or the lazily built PARSER. Bit 1 of bitField0_ records whether name was set.
 */
package app.proto.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import f.j.k.l;
import f.j.k.m;
import f.j.k.p;
import f.j.k.q_2;
import f.j.k.r;
import f.j.k.s;

import java.io.IOException;

public final class Envelope extends l<Envelope, Envelope.Builder> implements q_2 {
    public static final Envelope DEFAULT_INSTANCE;
    /**
     * Built at most once by case 7 of j; volatile, so a thread that sees it non-null also sees it
     * fully constructed.
     */
    public static volatile r<Envelope> PARSER;
    public int bitField0_;
    public m.b<Label> labels;
    public String name;

    public static final class Builder extends l.b<Envelope, Builder> implements q_2 {
        public Builder(ConstructorMarker constructorMarker) {
            super(Envelope.DEFAULT_INSTANCE);
        }
    }

    static {
        Envelope DEFAULT_INSTANCE2 = new Envelope();
        DEFAULT_INSTANCE = DEFAULT_INSTANCE2;
        DEFAULT_INSTANCE2.o();
    }

    public Envelope() {
        String str = "";
        this.name = str;
        // Every new instance starts with the same static s.i object as its labels list; parsing
        // swaps it for the result of l.p before appending whenever its g flag is false.
        this.labels = (m.b<Label>) (m.b) s.i;
    }

    @Override
    public int c() {
        // A cached size other than -1 is returned without recomputing, so field changes made after
        // the first call are not reflected in the result.
        int size = this.i_3;
        if (size != -1) {
            return size;
        }
        int i = 0;
        if ((this.bitField0_ & 1) == 1) {
            i = 0 + CodedOutputStream.j(1, this.name);
        }
        int i2 = i;
        for (int i3 = 0; i3 < ((s) this.labels).size(); i3++) {
            i2 += CodedOutputStream.i(2, (p) ((s) this.labels).get(i3));
        }
        this.i_3 = h_3.a() + i2;
        return this.i_3;
    }

    @Override
    public void g(CodedOutputStream output) throws IOException {
        if ((this.bitField0_ & 1) == 1) {
            output.u(1, this.name);
        }
        for (int i = 0; i < ((s) this.labels).size(); i++) {
            output.t(2, (p) ((s) this.labels).get(i));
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
                Envelope other = (Envelope) arg1;
                // Name goes to the visitor with both sides' presence flags; labels have no
                // presence bit, so only the two lists are passed to visitor.g.
                boolean z2 = (this.bitField0_ & 1) == 1;
                str = this.name;
                boolean z3 = (other.bitField0_ & 1) == 1;
                String otherStr = other.name;
                this.name = visitor.b(z2, str, z3, otherStr);
                this.labels = visitor.g(this.labels, other.labels);
                // Only for the visitor l.h.a are other's presence bits OR-ed in, so a field set on
                // either side stays marked afterward.
                if (visitor == l.h.a) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case 2:
                z = false;
                f.j.k.h input = (f.j.k.h) arg0;
                jVar = (f.j.k.j) arg1;
                // Reads until tag 0 or until r(tag, input) returns false; a tag is field number
                // times 8 plus wire type, so 10 is field 1 and 18 is field 2, both
                // length-delimited.
                while (!z) {
                    try {
                        int tag = input.o();
                        if (tag != 0) {
                            if (tag == 10) {
                                str = input.m();
                                this.bitField0_ |= 1;
                                this.name = str;
                            } else if (tag != 18) {
                                if (!r(tag, input)) {
                                    z = true;
                                }
                            } else {
                                m.b<Label> tmp = this.labels;
                                if (!((f.j.k.c) tmp).g) {
                                    this.labels = l.p(tmp);
                                }
                                ((f.j.k.c) this.labels).add((Label) input.f(Label.DEFAULT_INSTANCE.m(), jVar));
                            }
                        } else {
                            z = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        // A plain IOException becomes an InvalidProtocolBufferException with the
                        // same message and is then wrapped unchecked, like the branch above.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            case 3:
                ((f.j.k.c) this.labels).g = false;
                return null;
            case 4:
                return new Envelope();
            case 5:
                return new Builder((ConstructorMarker) null);
            case 6:
                break;
            case 7:
                // Double-checked locking: the outer check skips the lock once PARSER exists, and
                // the inner one stops two threads that both saw null from building two parsers.
                if (PARSER == null) {
                    synchronized (Envelope.class) {
                        if (PARSER == null) {
                            PARSER = new l.c<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }
}
