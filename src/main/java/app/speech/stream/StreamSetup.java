/*
 * Holds an optional f.j.l.a header, a list of StreamSegment values and an int limit as fields 1, 2
 * and 4; no field 3 is handled, so its tags go to r during parsing. Writing and size calculation
 * both skip a null header and a zero limit and emit segments in list order, and c caches its total
 * in i_3. j dispatches on an ordinal to merge another setup, parse a stream into this instance, or
 * return the default instance, new instances, a builder or the lazily created parser.
 */
package app.speech.stream;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import f.j.k.l;
import f.j.k.p;
import f.j.k.q_2;
import f.j.k.r;
import f.j.k.s;

import java.io.IOException;

public final class StreamSetup extends l<StreamSetup, StreamSetup.SetupBuilder>
        implements q_2 {
    public static final StreamSetup DEFAULT_INSTANCE;
    public static volatile r<StreamSetup> PARSER;
    public int bitField0_;
    public int limit_;
    /**
     * Null means absent, and g and c then skip it; parsing builds on an existing header before
     * replacing it.
     */
    public f.j.l.a header_;
    public f.j.k.m.b<StreamSegment> segments_ = (f.j.k.m.b<StreamSegment>) (f.j.k.m.b) s.i;

    public StreamSetup() {
    }

    @Override
    public void g(CodedOutputStream codedOutputStream) throws IOException {
        if (this.header_ != null) {
            codedOutputStream.t(1, this.header_);
        }
        // Segments go between the header and the limit, one field-2 entry per element, so an empty
        // list writes nothing.
        for (int i = 0; i < ((s) this.segments_).size(); i++) {
            codedOutputStream.t(2, (p) ((s) this.segments_).get(i));
        }
        int i2 = this.limit_;
        if (i2 != 0) {
            // Zero is the default and is left out, so a setup with limit 0, no header and no
            // segments encodes to zero bytes.
            codedOutputStream.s(4, i2);
        }
    }

    @Override
    public final Object j(l.i method, Object obj, Object obj2) {
        // dispatch on the ordinal of the requested operation
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1:
                l.j visitor = (l.j) obj;
                StreamSetup streamSetup = (StreamSetup) obj2;
                // Both header references go to visitor.c, and its result is cast back to f.j.l.a.
                this.header_ = (f.j.l.a) visitor.c(this.header_, streamSetup.header_);
                this.segments_ = visitor.g(this.segments_, streamSetup.segments_);
                int limit = this.limit_;
                boolean hasLimit = limit != 0;
                int otherLimit = streamSetup.limit_;
                // The limit counts as set only when it is non-zero on each side, the same test g
                // uses.
                this.limit_ = visitor.l(hasLimit, limit, otherLimit != 0, otherLimit);
                if (visitor == l.h.a) {
                    this.bitField0_ |= streamSetup.bitField0_;
                }
                return this;
            case 2:
                boolean done = false;
                f.j.k.h codedInputStream = (f.j.k.h) obj;
                f.j.k.j extensionRegistry = (f.j.k.j) obj2;
                while (!done) {
                    try {
                        int tag = codedInputStream.o();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            l.b headerBuilder = null;
                            // A second field-1 entry does not simply replace the header: the
                            // existing header's builder from f() takes the new one through m(),
                            // and the result of k() is kept.
                            if (this.header_ != null) {
                                headerBuilder = this.header_.f();
                            }
                            f.j.l.a header = (f.j.l.a) codedInputStream.f(f.j.l.a.n.m(), extensionRegistry);
                            this.header_ = header;
                            if (headerBuilder != null) {
                                headerBuilder.m(header);
                                this.header_ = (f.j.l.a) headerBuilder.k();
                            }
                        } else if (tag != 18) {
                            // Tag 32 is field 4 as a varint and is read by j(); tag 18 (field 2,
                            // length-delimited) appends one StreamSegment.
                            if (tag == 32) {
                                this.limit_ = codedInputStream.j();
                            } else if (!codedInputStream.r(tag)) {
                                done = true;
                            }
                        } else {
                            // The segment list is replaced through l.p before adding whenever its
                            // g flag is false.
                            if (!((f.j.k.c) this.segments_).g) {
                                this.segments_ = l.p(this.segments_);
                            }
                            ((f.j.k.c) this.segments_).add(codedInputStream.f(StreamSegment.DEFAULT_INSTANCE.m(), extensionRegistry));
                        }
                    } catch (InvalidProtocolBufferException e1) {
                        throw new RuntimeException(e1);
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()));
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                // A finished parse falls out of the switch and returns DEFAULT_INSTANCE from the
                // end of j.
                break;
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                if (PARSER == null) {
                    synchronized (StreamSetup.class) {
                        if (PARSER == null) {
                            PARSER = new l.c<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case 3:
                ((f.j.k.c) this.segments_).g = false;
                return null;
            case 4:
                return new StreamSetup();
            case 5:
                return new SetupBuilder();
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        StreamSetup streamSetup = new StreamSetup();
        DEFAULT_INSTANCE = streamSetup;
        streamSetup.o();
    }

    @Override
    public int c() {
        int size;
        // Returns the cached size unless it is -1.
        size = this.i_3;
        if (size != -1) {
            return size;
        }
        int i = 0;
        if (this.header_ != null) {
            i = 0 + CodedOutputStream.i(1, this.header_);
        }
        for (int i2 = 0; i2 < ((s) this.segments_).size(); i2++) {
            i += CodedOutputStream.i(2, (p) ((s) this.segments_).get(i2));
        }
        int i3 = this.limit_;
        if (i3 != 0) {
            // The limit's size comes from d(4, limit), which pairs with the s(4, limit) call in g.
            i += CodedOutputStream.d(4, i3);
        }
        this.i_3 = i;
        return i;
    }

    public static final class SetupBuilder extends l.b<StreamSetup, SetupBuilder> implements q_2 {
        public SetupBuilder() {
            super(StreamSetup.DEFAULT_INSTANCE);
        }
    }
}
