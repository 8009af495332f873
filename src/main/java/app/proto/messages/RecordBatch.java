/*
 * Carries a repeated list of Envelope messages (field 1), an optional 64-bit timestamp (field 2,
 * presence bit 1) and a repeated list of f.j.k.g payloads (field 3) in protobuf wire form. c()
 * sums and caches the encoded size, g() writes the three fields in field order, and j() dispatches
 * by ordinal to merge, parse, list reset, instance and builder creation, or the lazily built
 * PARSER. Entries are parsed with the parser taken from Envelope.DEFAULT_INSTANCE.m(), and
 * getParser() returns m() on this class's shared default.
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

public final class RecordBatch extends l<RecordBatch, RecordBatch.Builder> implements q_2 {
    public static final RecordBatch DEFAULT_INSTANCE;
    public static volatile r<RecordBatch> PARSER;
    public int bitField0_;
    public m.b<Envelope> entries;
    public m.b<f.j.k.g> payloads;
    /**
     * Meaningful only when bit 1 of bitField0_ is set; otherwise it keeps the Java default of 0.
     */
    public long timestamp;


    public static final class Builder extends l.b<RecordBatch, Builder> implements q_2 {
        public Builder() {
            super(RecordBatch.DEFAULT_INSTANCE);
        }

        public Builder(ConstructorMarker constructorMarker) {
            super(RecordBatch.DEFAULT_INSTANCE);
        }
    }


    static {
        RecordBatch DEFAULT_INSTANCE2 = new RecordBatch();
        DEFAULT_INSTANCE = DEFAULT_INSTANCE2;
        DEFAULT_INSTANCE2.o();
    }

    public RecordBatch() {
        // Both lists start as the same static s.i object, shared by every new instance; parsing
        // replaces a list through l.p before appending while its g flag is false.
        this.entries = (m.b<Envelope>) (m.b) s.i;
        this.payloads = (m.b<f.j.k.g>) (m.b) s.i;
    }

    /**
     * Makes on this class's default the same m() call that the tag 10 branch of j makes on
     * Envelope's default to read nested entries.
     */
    public static r<RecordBatch> getParser() {
        return DEFAULT_INSTANCE.m();
    }

    @Override
    public int c() {
        int size = this.i_3;
        if (size != -1) {
            return size;
        }
        int iEntries = 0;
        // Repeated fields carry no presence bit: each entry is counted, and an empty list adds 0.
        for (int i = 0; i < ((s) this.entries).size(); i++) {
            iEntries += CodedOutputStream.i(1, (p) ((s) this.entries).get(i));
        }
        int iPayloads = iEntries;
        if ((this.bitField0_ & 1) == 1) {
            iPayloads += CodedOutputStream.e(2, this.timestamp);
        }
        int iPayloads2 = iPayloads;
        for (int i2 = 0; i2 < ((s) this.payloads).size(); i2++) {
            // Adds h of each payload's size; the next line adds one byte per payload for tag 26
            // (field 3, wire type 2), which fits in a single varint byte, so three payloads add 3.
            iPayloads2 += CodedOutputStream.h(((f.j.k.g) ((s) this.payloads).get(i2)).size());
        }
        int iPayloads3 = iPayloads2 + (1 * ((s) this.payloads).size());
        this.i_3 = h_3.a() + iPayloads3;
        return this.i_3;
    }

    @Override
    public void g(CodedOutputStream output) throws IOException {
        for (int i = 0; i < ((s) this.entries).size(); i++) {
            output.t(1, (p) ((s) this.entries).get(i));
        }
        if ((this.bitField0_ & 1) == 1) {
            // Written between the two lists so that output stays in field-number order 1, 2, 3.
            output.r(2, this.timestamp);
        }
        for (int i2 = 0; i2 < ((s) this.payloads).size(); i2++) {
            output.p(3, (f.j.k.g) ((s) this.payloads).get(i2));
        }
        h_3.d(output);
    }


    @Override
    public final Object j(l.i method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                l.j visitor = (l.j) arg0;
                RecordBatch other = (RecordBatch) arg1;
                // Lists go to visitor.g without flags, while timestamp goes to visitor.j with both
                // sides' presence flags.
                this.entries = visitor.g(this.entries, other.entries);
                this.timestamp = visitor.j((this.bitField0_ & 1) == 1, this.timestamp, (other.bitField0_ & 1) == 1, other.timestamp);
                this.payloads = visitor.g(this.payloads, other.payloads);
                if (visitor == l.h.a) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case 2:
                boolean z = false;
                f.j.k.h input = (f.j.k.h) arg0;
                f.j.k.j extensionRegistry = (f.j.k.j) arg1;
                while (!z) {
                    try {
                        // Tag 10 is field 1 length-delimited, 17 is field 2 as 64-bit fixed (2
                        // times 8 plus 1), and 26 is field 3 length-delimited; anything else goes
                        // to r, whose false result ends the loop.
                        int tag = input.o();
                        if (tag != 0) {
                            if (tag == 10) {
                                m.b<Envelope> tmp = this.entries;
                                // The same flag check guards both lists: a false g flag means the
                                // list is first replaced by the result of l.p before the element
                                // is added.
                                if (!((f.j.k.c) tmp).g) {
                                    this.entries = l.p(tmp);
                                }
                                ((f.j.k.c) this.entries).add((Envelope) input.f(Envelope.DEFAULT_INSTANCE.m(), extensionRegistry));
                            } else if (tag != 17) {
                                if (tag == 26) {
                                    m.b<f.j.k.g> tmp2 = this.payloads;
                                    if (!((f.j.k.c) tmp2).g) {
                                        this.payloads = l.p(tmp2);
                                    }
                                    ((f.j.k.c) this.payloads).add(input.d());
                                } else if (!r(tag, input)) {
                                    z = true;
                                }
                            } else {
                                this.bitField0_ |= 1;
                                this.timestamp = input.e();
                            }
                        } else {
                            z = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                break;
            // Clears g on both lists, so the next append in case 2 first replaces each list
            // through l.p.
            case 3:
                ((f.j.k.c) this.entries).g = false;
                ((f.j.k.c) this.payloads).g = false;
                return null;
            case 4:
                return new RecordBatch();
            case 5:
                return new Builder((ConstructorMarker) null);
            case 6:
                break;
            case 7:
                // Double-checked locking on the class keeps PARSER to a single instance even when
                // several threads reach case 7 at once.
                if (PARSER == null) {
                    synchronized (RecordBatch.class) {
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
